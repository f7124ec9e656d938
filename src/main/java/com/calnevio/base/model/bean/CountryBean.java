/*
 * A country entry with an id, a display name and a dialling number, plus a copy of the number with
 * separators removed.
 */
package com.calnevio.base.model.bean;

public class CountryBean {
    int id;
    public String countryName;
    public String countryNumber;
    public String simpleCountryNumber;

    public CountryBean(int id, String countryName, String countryNumber) {
        this.id = id;
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        if (countryNumber != null)
            simpleCountryNumber = countryNumber.replaceAll("\\-|\\s", "");
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public int getId() {
        return id;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    public void setId(int id) {
        this.id = id;
    }
}
