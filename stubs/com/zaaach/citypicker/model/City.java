// Stand-in for CityPicker (com.zaaach.citypicker, zaaach; the fork the app uses has setAllCities),
// which no registry serves.
// Holds only the members the app calls: a city with its province and code.
package com.zaaach.citypicker.model;

public class City {
    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }
}
