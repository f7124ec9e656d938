/*
 * Holds a country's code, name and phone, and derives phoneDigits from phone once, at
 * construction.
 */
package com.dorlarix.basic.bean;

public class CountryBean{
    public String name;
    public String phone;
    // phone without dashes and whitespace
    public String phoneDigits;
    int code;

    public CountryBean(int code, String name, String phone) {
        this.code = code;
        this.name = name;
        this.phone = phone;
        // A null phone leaves phoneDigits null; for example "+1 234-5" gives "+12345".
        if (phone != null) {
            phoneDigits = phone.replaceAll("\\-|\\s", "");
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
