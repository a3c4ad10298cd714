// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (TODO)
package com.google.firebase.firestore;

public class QueryDocumentSnapshot {
}
