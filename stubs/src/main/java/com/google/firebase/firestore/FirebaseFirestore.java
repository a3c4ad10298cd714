// Stand-in for com.google.firebase.firestore.FirebaseFirestore (TODO)
package com.google.firebase.firestore;

public class FirebaseFirestore {
}
