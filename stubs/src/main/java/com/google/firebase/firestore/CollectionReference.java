// Stand-in for com.google.firebase.firestore.CollectionReference (TODO)
package com.google.firebase.firestore;

public class CollectionReference {
}
