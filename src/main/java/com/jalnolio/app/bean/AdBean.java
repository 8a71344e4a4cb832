package com.jalnolio.app.bean;

/**
 * Common view of an ad slot (banner, center ad, promotion ad) for AppJumpRuleUtil: each AdBeanInfo
 * list item declares its own fields, so this base holds none (Gson would see the names twice).
 */
public abstract class AdBean {

    /**
     * Each subclass declares the field behind every pair itself; a field added here would repeat a
     * name Gson already sees in the subclass, and Gson rejects that.
     */
    public abstract String getAdv_code();
    public abstract void setAdv_code(String adv_code);

    public abstract int getAdv_id();
    public abstract void setAdv_id(int adv_id);

    public abstract int getAp_id();
    public abstract void setAp_id(int ap_id);

    public abstract String getAdv_title();
    public abstract void setAdv_title(String adv_title);

    public abstract String getAdv_type();
    public abstract void setAdv_type(String adv_type);

    public abstract String getAdv_typedate();
    public abstract void setAdv_typedate(String adv_typedate);

    /**
     * Dates are ints as the reply sends them.
     */
    public abstract int getAdv_startdate();
    public abstract void setAdv_startdate(int adv_startdate);

    public abstract int getAdv_enddate();
    public abstract void setAdv_enddate(int adv_enddate);

    public abstract int getAdv_sort();
    public abstract void setAdv_sort(int adv_sort);

    public abstract int getAdv_enabled();
    public abstract void setAdv_enabled(int adv_enabled);
}
