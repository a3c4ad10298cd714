// Stand-in for Firebase com.google.firebase.storage.UploadTask: an upload, and what it reports when done.
package com.google.firebase.storage;

public class UploadTask {
    public static class TaskSnapshot {
        private final long totalByteCount;

        TaskSnapshot(long totalByteCount) { this.totalByteCount = totalByteCount; }

        public long getTotalByteCount() { return totalByteCount; }
    }
}
