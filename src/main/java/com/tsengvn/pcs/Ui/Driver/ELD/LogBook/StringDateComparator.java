package com.tsengvn.pcs.ui.Driver.ELD.LogBook;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

//This comparator is used to compare string dates instead of date objects
class StringDateComparator implements Comparator<String> {
    /**
     * Both strings are parsed as MM/dd/yyyy so they order by date. Unparseable or null input
     * compares as equal.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    public int compare(String left, String right) {
        try {
            return dateFormat.parse(left).compareTo(dateFormat.parse(right));
        } catch (Exception e) {
            return 0;
        }
    }
}
