// Stand-in for CityPicker (com.zaaach.citypicker, zaaach; the fork the app uses has setAllCities),
// which no registry serves.
// Holds only the members the app calls: collects the cities and the listener, then shows them in
// a CityPickerDialogFragment.
package com.zaaach.citypicker;

import android.support.v4.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

public class CityPicker {

    private final FragmentActivity activity;
    private final CityPickerDialogFragment fragment = new CityPickerDialogFragment();

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    /** Accepted; the dialog opens without an animation. */
    public CityPicker enableAnimation(boolean enable) {
        // The library's CityPicker plays an enter animation when this is true.
        return this;
    }

    public CityPicker setAllCities(List<City> cities) {
        fragment.allCities = cities;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        fragment.locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        fragment.hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        fragment.listener = listener;
        return this;
    }

    public void show() {
        fragment.show(activity.getSupportFragmentManager(), "CityPicker");
    }
}
