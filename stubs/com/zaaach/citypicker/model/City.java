// Stand-in for CityPicker (com.zaaach.citypicker, zaaach; the fork the app uses has setAllCities),
// which no registry serves.
// Holds only the members the app calls: a city with its code (the province it is made with is not shown).
package com.zaaach.citypicker.model;

public class City {
    private final String name;
    private final String code;

    /**
     * The province is ignored here; the library's City keeps it.
     */
    public City(String name, String province, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
