// Stand-in for com.google.firebase.firestore.EventListener (TODO)
package com.google.firebase.firestore;

public interface EventListener<T> {
}
