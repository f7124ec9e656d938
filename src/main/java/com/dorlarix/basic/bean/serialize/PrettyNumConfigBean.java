/*
 * Carries a version string and a list of Xchs entries, which Gson fills from the JSON keys
 * "version" and "xchs", and passes between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, version first and then the
 * list. CREATOR is what the platform calls to rebuild an instance from a Parcel. Each Xchs entry
 * is a getter/setter record whose annotated fields map to JSON keys through SerializedName.
 */
package com.dorlarix.basic.bean.serialize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrettyNumConfigBean implements Parcelable {

    @SerializedName("version")
    private String version;
    @SerializedName("xchs")
    private List<Xchs> listConfig;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        // writeList writes each Xchs as a Serializable value, and writes a null list as length -1.
        dest.writeList(this.listConfig);
    }

    public PrettyNumConfigBean() {
    }

    protected PrettyNumConfigBean(Parcel in) {
        this.version = in.readString();
        // readList appends into an existing list, so the list must be created first; a list
        // written as null comes back empty, not null.
        this.listConfig = new ArrayList<PrettyNumConfigBean.Xchs>();
        in.readList(this.listConfig, Xchs.class.getClassLoader());
    }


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

    public class Xchs implements Serializable{

        @SerializedName("grade")
        private int grade;
        @SerializedName("count")
        private int count;
        @SerializedName("cost")
        private long cost;
        /**
         * Declared with initial value 1, unlike the other fields, which start at Java defaults.
         */
        private int hidden = 1;
        @SerializedName("xchable")
        private boolean exchangeAble;
        /**
         * The capitalized field still maps to the JSON key "name" through SerializedName; cap and
         * hidden carry no annotation.
         */
        @SerializedName("name")
        private String Name;
        private int cap;
        @SerializedName("sort")
        private int sort;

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

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<PrettyNumConfigBean> CREATOR = new Creator<PrettyNumConfigBean>() {
        @Override
        public PrettyNumConfigBean createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the fields in write
            // order.
            return new PrettyNumConfigBean(source);
        }

        @Override
        public PrettyNumConfigBean[] newArray(int size) {
            return new PrettyNumConfigBean[size];
        }
    };
}
