package com.jalnolio.app.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnolio.app.bean.JsonBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Provinces, cities and districts for the three-level region picker, read from
 * assets/province.json ([{"name", "city": [{"name", "area": [...]}]}]). The three lists are
 * parallel: getCityList().get(p) are the cities of province p, getAreaCityList().get(p).get(c)
 * the districts of its city c.
 */
public class CityAndGradeDataUtil {

    private static final String FILE = "province.json";

    public static ArrayList<JsonBean> getProvinceList(Context context) {
        ArrayList<JsonBean> provinces = new ArrayList<JsonBean>();
        // The asset is read and parsed again on every call.
        for (Province p : read(context)) {
            JsonBean bean = new JsonBean();
            bean.setName(p.name);
            List<JsonBean.CityBean> cities = new ArrayList<JsonBean.CityBean>();
            for (City c : p.city) {
                JsonBean.CityBean city = new JsonBean.CityBean();
                city.setName(c.name);
                cities.add(city);
            }
            bean.setCityList(cities);
            provinces.add(bean);
        }
        return provinces;
    }

    public static ArrayList<ArrayList<String>> getCityList(Context context) {
        // The cities are built from the same parsed list, so position p matches province p here.
        return CityAndGradeDataUtil1.getCityList(context, getProvinceList(context));
    }

    /**
     * A city without districts gets one empty entry, so every picker column has a row.
     */
    public static ArrayList<ArrayList<ArrayList<String>>> getAreaCityList(Context context) {
        ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<ArrayList<ArrayList<String>>>();
        for (Province p : read(context)) {
            ArrayList<ArrayList<String>> cityAreas = new ArrayList<ArrayList<String>>();
            for (City c : p.city) {
                ArrayList<String> areas = new ArrayList<String>();
                // The "" entry keeps index c valid in the third column even for a city with no
                // districts.
                if (c.area == null || c.area.isEmpty()) {
                    areas.add("");
                } else {
                    areas.addAll(c.area);
                }
                cityAreas.add(areas);
            }
            areaList.add(cityAreas);
        }
        return areaList;
    }

    private static List<Province> read(Context context) {
        Reader reader = null;
        try {
            InputStream in = context.getAssets().open(FILE);
            reader = new InputStreamReader(in, "UTF-8");
            // Gson reads the file with its UTF-8 charset, so the Chinese names decode correctly.
            List<Province> provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
            // An empty or "null" file parses to null, and an empty list replaces it.
            return provinces == null ? new ArrayList<Province>() : provinces;
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset gives empty pickers rather than an exception.
            return new ArrayList<Province>();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static class Province {
        String name;
        List<City> city = new ArrayList<City>();
    }

    private static class City {
        String name;
        List<String> area;
    }
}
