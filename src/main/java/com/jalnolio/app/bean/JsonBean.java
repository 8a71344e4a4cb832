package com.jalnolio.app.bean;

import java.util.List;

/**
 * A province for the region pickers: its name (the text the picker shows), its code and its cities.
 */
public class JsonBean {

    private String name;
    /**
     * province_code and city_code stay 0 if never set.
     */
    private int province_code;
    private List<CityBean> cityList;

    /**
     * Returns the same value as getName, so the picker text changes if name changes. It is null
     * until set.
     */
    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProvince_code() {
        return province_code;
    }

    public void setProvince_code(int province_code) {
        this.province_code = province_code;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * Only two levels are held here, province and city; a city carries no list below it.
     */
    public static class CityBean {

        private int city_code;
        private String name;

        public int getCity_code() {
            return city_code;
        }

        public void setCity_code(int city_code) {
            this.city_code = city_code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
