// Stand-in for Firebase com.google.firebase.firestore.CollectionReference: a collection of the in-process store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Map;

public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore store, String path) { super(store, path, new ArrayList<>(), Long.MAX_VALUE); }

    /**
     * The id goes unchecked: an empty one gives a path ending in "/", where Firestore throws
     * IllegalArgumentException.
     */
    public DocumentReference document(String id) { return new DocumentReference(store, path + "/" + FirebaseFirestore.normalize(id)); }

    /** A new document with a random 20-character id. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return document(id.toString());
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        DocumentReference ref = document();
        ref.set(data);
        return Tasks.forResult(ref);
    }
}
