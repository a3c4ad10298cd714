// Stand-in for Firebase com.google.firebase.firestore.Query: the documents of a collection, ordered by fields and limited.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class Query {
    final FirebaseFirestore store;
    final String path;
    private final List<String> orderBy;
    private final long limit;

    Query(FirebaseFirestore store, String path, List<String> orderBy, long limit) {
        this.store = store; this.path = path; this.orderBy = orderBy; this.limit = limit;
    }

    public Query orderBy(String field) {
        List<String> o = new ArrayList<>(orderBy);
        o.add(field);
        return new Query(store, path, o, limit);
    }

    public Query limit(long limit) { return new Query(store, path, orderBy, limit); }

    public Task<QuerySnapshot> get() { return Tasks.forResult(run()); }

    /** The listener hears the first result and then each result that differs from the one before. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Object[] last = {null};
        return store.listen(() -> {
            QuerySnapshot now = run();
            List<Object> state = new ArrayList<>();
            for (DocumentSnapshot d : now.getDocuments()) { state.add(d.getId()); state.add(d.data()); }
            if (state.equals(last[0])) return;
            last[0] = state;
            listener.onEvent(now, null);
        });
    }

    /** As the store does: a document without an ordering field is left out; equal values keep the id order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private QuerySnapshot run() {
        List<DocumentSnapshot> docs = store.list(path);
        for (int i = orderBy.size() - 1; i >= 0; i--) {
            String f = orderBy.get(i);
            docs.removeIf(d -> d.get(f) == null);
            docs.sort((a, b) -> {
                Object x = a.get(f), y = b.get(f);
                if (x instanceof Number && y instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                if (x.getClass() == y.getClass() && x instanceof Comparable) return ((Comparable) x).compareTo(y);
                return x.getClass().getName().compareTo(y.getClass().getName());
            });
        }
        if (docs.size() > limit) docs = new ArrayList<>(docs.subList(0, (int) limit));
        return new QuerySnapshot(docs);
    }
}
