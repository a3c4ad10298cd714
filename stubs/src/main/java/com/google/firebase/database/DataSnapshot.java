// Stand-in for Firebase Realtime Database com.google.firebase.database.DataSnapshot: the value at a path and its children.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) { this.value = value; }

    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(name) : null);
    }

    public Object getValue() { return value; }
}
