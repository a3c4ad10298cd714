// Stand-in for com.google.firebase.database.DatabaseError (TODO)
package com.google.firebase.database;

public class DatabaseError {
}
