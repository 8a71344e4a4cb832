package com.jalnolio.app.utils;

import android.content.Context;

import com.jalnolio.app.bean.JsonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The two-level (province, city) picker lists from the provinces the server sent
 * (/api/province/city/list). getCityList().get(p) are the city names of province p.
 */
public class CityAndGradeDataUtil1 {

    public static ArrayList<JsonBean> getProvinceList(Context context, List<JsonBean> list) {
        // The result is a new list, so later changes made by the caller do not reach the picker.
        return list == null ? new ArrayList<JsonBean>() : new ArrayList<JsonBean>(list);
    }

    public static ArrayList<ArrayList<String>> getCityList(Context context, List<JsonBean> list) {
        ArrayList<ArrayList<String>> cityList = new ArrayList<ArrayList<String>>();
        if (list == null) {
            return cityList;
        }
        for (JsonBean province : list) {
            ArrayList<String> names = new ArrayList<String>();
            // A province without cities still gets an empty entry, so the lists stay aligned by
            // position.
            if (province.getCityList() != null) {
                for (JsonBean.CityBean city : province.getCityList()) {
                    names.add(city.getName());
                }
            }
            cityList.add(names);
        }
        return cityList;
    }
}
