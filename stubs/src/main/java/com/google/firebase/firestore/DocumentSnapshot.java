// Stand-in for Firebase com.google.firebase.firestore.DocumentSnapshot: a document's fields as read at one moment.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) { this.reference = reference; this.data = data; }

    public String getId() { return reference.getId(); }
    public boolean exists() { return data != null; }
    Map<String, Object> data() { return data; }

    /**
     * This is a flat lookup; Firestore reads "a.b" as field b of map a.
     */
    public Object get(String field) { return data == null ? null : data.get(field); }
}
