/*
 * Holds three strings, lc, bq and gq, and flattens them into an Android Parcel so they can be
 * passed between components.
 */
package com.jalnolio.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveQualityBean implements Parcelable {

    private String lc;
    private String bq;
    private String gq;

    public String getLc() {
        return lc;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public String getBq() {
        return bq;
    }

    public void setBq(String bq) {
        this.bq = bq;
    }

    public String getGq() {
        return gq;
    }

    public void setGq(String gq) {
        this.gq = gq;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order lc, bq, gq must match the read order in the Parcel constructor; swapping
        // either side would put each value into the wrong field.
        dest.writeString(this.lc);
        dest.writeString(this.bq);
        dest.writeString(this.gq);
    }

    public LiveQualityBean() {
    }

    protected LiveQualityBean(Parcel in) {
        this.lc = in.readString();
        this.bq = in.readString();
        this.gq = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a Parcel, and
     * newArray supplies typed arrays of the requested size.
     */
    public static final Creator<LiveQualityBean> CREATOR = new Creator<LiveQualityBean>() {
        @Override
        public LiveQualityBean createFromParcel(Parcel source) {
            return new LiveQualityBean(source);
        }

        @Override
        public LiveQualityBean[] newArray(int size) {
            return new LiveQualityBean[size];
        }
    };
}
