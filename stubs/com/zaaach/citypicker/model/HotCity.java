// Stand-in for CityPicker (com.zaaach.citypicker, zaaach; the fork the app uses has setAllCities),
// which no registry serves.
// Holds only the members the app calls: a city listed among the hot cities.
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
