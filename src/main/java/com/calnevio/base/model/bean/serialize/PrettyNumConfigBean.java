/*
 * Holds a list of exchange entries plus a version string, filled from JSON through Gson's
 * SerializedName keys and passed between Android components as a Parcelable. Only version and
 * listConfig cross a Parcel: writeToParcel writes them in that order and the Parcel constructor
 * reads them back in the same order, so the two must change together. Each list entry is an Xchs,
 * a plain Serializable holder whose fields Gson fills by the annotated keys. The nested CREATOR is
 * what rebuilds an instance from a Parcel.
 */
package com.calnevio.base.model.bean.serialize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrettyNumConfigBean implements Parcelable {

    /**
     * Gson fills this from the JSON key "xchs", not from the field name.
     */
    @SerializedName("xchs")
    private List<Xchs> listConfig;

    @SerializedName("version")
    private String version;

    public List<Xchs> getListConfig() {
        return listConfig;
    }

    public String getVersion() {
        return version;
    }

    public void setListConfig(List<Xchs> listConfig) {
        this.listConfig = listConfig;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class Xchs implements Serializable{

        /**
         * No SerializedName here, so Gson reads it from the key "cap", the field name itself.
         */
        private int cap;
        @SerializedName("cost")
        private long cost;
        @SerializedName("count")
        private int count;
        /**
         * The field is spelled with a capital N, but the JSON key is the lowercase "name".
         */
        @SerializedName("name")
        private String Name;
        @SerializedName("xchable")
        private boolean exchangeAble;
        @SerializedName("grade")
        private int grade;
        @SerializedName("sort")
        private int sort;
        /**
         * Starts at 1; Gson keeps that value when the JSON has no "hidden" key, because the
         * implicit no-argument constructor runs and applies this initializer.
         */
        private int hidden = 1;

        public int getCap() {
            return cap;
        }

        public long getCost() {
            return cost;
        }

        public int getCount() {
            return count;
        }

        public int getGrade() {
            return grade;
        }

        public int getHidden() {
            return hidden;
        }

        public String getName() {
            return Name;
        }

        public int getSort() {
            return sort;
        }

        public boolean isExchangeAble() {
            return exchangeAble;
        }

        public void setCap(int cap) {
            this.cap = cap;
        }

        public void setCost(long cost) {
            this.cost = cost;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setExchangeAble(boolean exchangeAble) {
            this.exchangeAble = exchangeAble;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setHidden(int hidden) {
            this.hidden = hidden;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    public PrettyNumConfigBean() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Version goes first and the list second; the Parcel constructor reads in exactly this
        // order, so reordering either side corrupts the read.
        dest.writeString(this.version);
        dest.writeList(this.listConfig);
    }

    protected PrettyNumConfigBean(Parcel in) {
        this.version = in.readString();
        // readList appends into the list it is given, so a fresh list must exist first; the Xchs
        // class loader lets the entries be resolved when they are read back.
        this.listConfig = new ArrayList<Xchs>();
        in.readList(this.listConfig, Xchs.class.getClassLoader());
    }

    /**
     * Android looks this field up by name to recreate the bean from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<PrettyNumConfigBean> CREATOR = new Parcelable.Creator<PrettyNumConfigBean>() {
        @Override
        public PrettyNumConfigBean createFromParcel(Parcel source) {
            return new PrettyNumConfigBean(source);
        }

        @Override
        public PrettyNumConfigBean[] newArray(int size) {
            return new PrettyNumConfigBean[size];
        }
    };
}
