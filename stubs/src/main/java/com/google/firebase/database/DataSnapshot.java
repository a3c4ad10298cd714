// Stand-in for com.google.firebase.database.DataSnapshot (TODO)
package com.google.firebase.database;

public class DataSnapshot {
}
