// Stand-in for com.google.firebase.storage.UploadTask (TODO)
package com.google.firebase.storage;

public class UploadTask {
}
