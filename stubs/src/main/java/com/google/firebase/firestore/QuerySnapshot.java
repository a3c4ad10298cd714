// Stand-in for com.google.firebase.firestore.QuerySnapshot (TODO)
package com.google.firebase.firestore;

public class QuerySnapshot {
}
