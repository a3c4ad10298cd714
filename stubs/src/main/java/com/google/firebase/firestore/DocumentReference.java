// Stand-in for com.google.firebase.firestore.DocumentReference (TODO)
package com.google.firebase.firestore;

public class DocumentReference {
}
