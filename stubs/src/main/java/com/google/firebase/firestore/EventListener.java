// Stand-in for Firebase com.google.firebase.firestore.EventListener: told each new snapshot of a document or query.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
