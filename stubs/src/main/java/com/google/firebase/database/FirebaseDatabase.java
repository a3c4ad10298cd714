// Stand-in for com.google.firebase.database.FirebaseDatabase (TODO)
package com.google.firebase.database;

public class FirebaseDatabase {
}
