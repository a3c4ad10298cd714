// Stand-in for Firebase Realtime Database com.google.firebase.database.DatabaseReference: a path in the database. The database holds nothing, so a listener is told on the main thread that the read found no data.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) { this.path = path; }

    public DatabaseReference child(String name) { return new DatabaseReference(path.isEmpty() ? name : path + "/" + name); }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onCancelled(new DatabaseError("No data at " + path)));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onCancelled(new DatabaseError("No data at " + path)));
    }
}
