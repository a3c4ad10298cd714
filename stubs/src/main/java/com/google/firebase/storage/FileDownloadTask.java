// Stand-in for com.google.firebase.storage.FileDownloadTask (TODO)
package com.google.firebase.storage;

public class FileDownloadTask {
}
