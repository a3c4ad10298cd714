// Stand-in for Firebase com.google.firebase.firestore.DocumentReference: a document of the in-process store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) { this.store = store; this.path = path; }

    public String getId() { return path.substring(path.lastIndexOf('/') + 1); }

    public CollectionReference collection(String name) { return new CollectionReference(store, path + "/" + FirebaseFirestore.normalize(name)); }

    public Task<DocumentSnapshot> get() { return Tasks.forResult(snapshot()); }

    public Task<Void> set(Map<String, Object> data) {
        store.write(path, data, false);
        return Tasks.forResult(null);
    }

    /** Changes the given fields (name, value, name, value...); the document must exist. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (store.read(path) == null) return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path));
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        // A trailing name without a value is dropped here, where Firestore throws; a dotted name
        // stays one key, where Firestore writes the nested field.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        store.write(path, fields, true);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        store.write(path, null, false);
        return Tasks.forResult(null);
    }

    /** The listener hears the document as it is, and again each time it changes. */
    public void addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Object[] last = {null};
        boolean[] first = {true};
        // The registration is dropped, so this listener is never removed; Firestore returns a
        // ListenerRegistration.
        store.listen(() -> {
            DocumentSnapshot now = snapshot();
            if (!first[0] && java.util.Objects.equals(now.data(), last[0])) return;
            first[0] = false;
            last[0] = now.data();
            listener.onEvent(now, null);
        });
    }

    private DocumentSnapshot snapshot() { return new DocumentSnapshot(this, store.read(path)); }
}
