// Stand-in for com.google.firebase.firestore.DocumentSnapshot (TODO)
package com.google.firebase.firestore;

public class DocumentSnapshot {
}
