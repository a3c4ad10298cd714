/*
 * Mutable holder for a truck number, from and to city and state, and a distance, all public
 * strings; the no-argument constructor leaves each field empty (""), while the six-argument one
 * stores what it is given, nulls included.
 */
package com.tsengvn.pcs.bean;

public class SMLogFM {
    public String truckNumber = "";
    public String fromCity = "";
    public String fromState = "";
    public String toCity ="";
    public String toState ="";
    public String distance ="";


    public SMLogFM() {
    }

    public SMLogFM(String truckNumber, String fromCity, String fromState, String toCity, String toState, String distance) {
        this.truckNumber = truckNumber;
        this.fromCity = fromCity;
        this.fromState = fromState;
        this.toCity = toCity;
        this.toState = toState;
        this.distance = distance;
    }
}
