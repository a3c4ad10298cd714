// Stand-in for Firebase com.google.firebase.firestore.FirebaseFirestoreException: why a store operation failed.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    FirebaseFirestoreException(String message) { super(message); }
}
