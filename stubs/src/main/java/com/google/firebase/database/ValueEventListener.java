// Stand-in for com.google.firebase.database.ValueEventListener (TODO)
package com.google.firebase.database;

public interface ValueEventListener {
}
