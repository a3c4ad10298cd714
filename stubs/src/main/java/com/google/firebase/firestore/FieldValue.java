// Stand-in for com.google.firebase.firestore.FieldValue (TODO)
package com.google.firebase.firestore;

public class FieldValue {
}
