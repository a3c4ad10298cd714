// Stand-in for com.github.mikephil.charting.data.Entry (TODO)
package com.github.mikephil.charting.data;

public class Entry {
}
