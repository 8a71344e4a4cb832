// Stand-in for CityPicker (com.zaaach.citypicker, zaaach; the fork the app uses has setAllCities),
// which no registry serves.
// Holds only what the app uses: the type of the city where the user is.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
