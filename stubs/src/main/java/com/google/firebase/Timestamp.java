// Stand-in for Firebase com.google.firebase.Timestamp: a point in time in seconds and nanoseconds.
package com.google.firebase;

import java.util.Date;

/**
 * Floors milliseconds into seconds plus nanoseconds, so -1 ms gives -1 s and 999000000 ns.
 */
public class Timestamp implements Comparable<Timestamp> {
    private final long seconds;
    private final int nanoseconds;

    public Timestamp(Date date) {
        long ms = date.getTime();
        seconds = Math.floorDiv(ms, 1000L);
        nanoseconds = (int) Math.floorMod(ms, 1000L) * 1000000;
    }

    public long getSeconds() { return seconds; }

    @Override public int compareTo(Timestamp other) {
        return seconds != other.seconds ? Long.compare(seconds, other.seconds) : Integer.compare(nanoseconds, other.nanoseconds);
    }

    @Override public boolean equals(Object o) { return o instanceof Timestamp && compareTo((Timestamp) o) == 0; }

    @Override public int hashCode() { return Long.hashCode(seconds) * 31 + nanoseconds; }
}
