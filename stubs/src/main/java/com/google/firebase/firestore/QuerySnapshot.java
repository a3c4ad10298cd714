// Stand-in for Firebase com.google.firebase.firestore.QuerySnapshot: the documents a query found, in order.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) { this.documents = documents; }

    public List<DocumentSnapshot> getDocuments() { return new ArrayList<>(documents); }
    public int size() { return documents.size(); }

    @Override public Iterator<QueryDocumentSnapshot> iterator() {
        List<QueryDocumentSnapshot> list = new ArrayList<>();
        for (DocumentSnapshot d : documents) list.add((QueryDocumentSnapshot) d);
        return list.iterator();
    }
}
