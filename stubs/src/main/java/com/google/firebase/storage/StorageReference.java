// Stand-in for com.google.firebase.storage.StorageReference (TODO)
package com.google.firebase.storage;

public class StorageReference {
}
