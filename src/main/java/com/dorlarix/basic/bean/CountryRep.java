/*
 * Plain country record holding a name, a dialling number, a simplified form of that number and a
 * letter. Every field has a getter and a setter.
 */
package com.dorlarix.basic.bean;

public class CountryRep {
    private String countryName;
    private String countryNum;
    private String simpleCountryNum;
    private String letter;

    /**
     * Unlike CountryBean, the simplified number is taken as given here rather than derived from
     * countryNum, so callers must keep the two consistent.
     */
    public CountryRep(String countryName, String countryNum, String simpleCountryNum, String letter) {
        this.countryName = countryName;
        this.countryNum = countryNum;
        this.simpleCountryNum = simpleCountryNum;
        this.letter = letter;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryNum() {
        return countryNum;
    }

    public String getLetter() {
        return letter;
    }

    public String getSimpleCountryNum() {
        return simpleCountryNum;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryNum(String countryNum) {
        this.countryNum = countryNum;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setSimpleCountryNum(String simpleCountryNum) {
        this.simpleCountryNum = simpleCountryNum;
    }

    /**
     * Leaves all four fields null, so callers must set them before reading values.
     */
    public CountryRep() {
    }
}
