// Stand-in for Firebase com.google.firebase.storage.FileDownloadTask: a download, and what it reports when done.
package com.google.firebase.storage;

public class FileDownloadTask {
    public static class TaskSnapshot {
        private final long totalByteCount;

        TaskSnapshot(long totalByteCount) { this.totalByteCount = totalByteCount; }
    }
}
