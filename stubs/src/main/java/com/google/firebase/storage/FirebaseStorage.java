// Stand-in for com.google.firebase.storage.FirebaseStorage (TODO)
package com.google.firebase.storage;

public class FirebaseStorage {
}
