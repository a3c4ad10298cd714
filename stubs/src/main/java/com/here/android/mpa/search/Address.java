// Stand-in for HERE SDK com.here.android.mpa.search.Address: the parts of a postal address.
package com.here.android.mpa.search;

public class Address {
    private String houseNumber = "", street = "", city = "", stateCode = "", state = "", postalCode = "";

    /** An address whose state is known by its code only. */
    Address(String houseNumber, String street, String city, String stateCode, String postalCode) {
        this.houseNumber = houseNumber; this.street = street; this.city = city; this.stateCode = stateCode; this.state = stateCode; this.postalCode = postalCode;
    }

    public String getHouseNumber() { return houseNumber; }
    public String getStreet() { return street; }
    public String getCity() { return city; }
    public String getState() { return state; }
    public String getStateCode() { return stateCode; }
    public String getPostalCode() { return postalCode; }
}
