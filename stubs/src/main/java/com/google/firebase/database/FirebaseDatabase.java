// Stand-in for Firebase Realtime Database com.google.firebase.database.FirebaseDatabase: no server here and nothing in this app writes to it, so it holds no data.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() { return new DatabaseReference(""); }
}
