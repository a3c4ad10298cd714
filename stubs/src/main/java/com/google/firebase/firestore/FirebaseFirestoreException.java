// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (TODO)
package com.google.firebase.firestore;

public class FirebaseFirestoreException {
}
