/*
 * Declares a public class that has no fields, constructors or methods of its own.
 */
package com.tsengvn.pcs.Util.SQLiteDatabase;

public class LoadDatabaseHelper  {
}
