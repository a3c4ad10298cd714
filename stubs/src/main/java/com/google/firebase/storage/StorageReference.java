// Stand-in for Firebase com.google.firebase.storage.StorageReference: a file path in the in-process file store.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) { this.storage = storage; this.path = path; }

    public StorageReference child(String name) {
        StringBuilder sb = new StringBuilder(path);
        for (String s : name.split("/")) if (!s.isEmpty()) sb.append(sb.length() > 0 ? "/" : "").append(s);
        return new StorageReference(storage, sb.toString());
    }

    /** Uploads a file: URI (the app hands only those). */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        try {
            // Reads the whole file at once and returns a task that is already finished, where
            // Firebase uploads in the background and returns an UploadTask.
            byte[] bytes = Files.readAllBytes(new File(uri.getPath()).toPath());
            synchronized (storage.files) { storage.files.put(path, bytes); }
            return Tasks.forResult(new UploadTask.TaskSnapshot(bytes.length));
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    public Task<FileDownloadTask.TaskSnapshot> getFile(File destination) {
        byte[] bytes;
        synchronized (storage.files) { bytes = storage.files.get(path); }
        // A missing object fails here with FileNotFoundException, where Firebase fails with a
        // StorageException.
        if (bytes == null) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        try {
            Files.write(destination.toPath(), bytes);
            return Tasks.forResult(new FileDownloadTask.TaskSnapshot(bytes.length));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
