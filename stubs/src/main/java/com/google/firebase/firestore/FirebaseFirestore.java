// Stand-in for Firebase com.google.firebase.firestore.FirebaseFirestore: an in-process document store. It holds the documents that the app writes, in memory, answers queries on them and tells snapshot listeners of each change.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document path to its fields; sorted, so a collection's documents come in the order of their ids. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Runnable> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String path) { return new CollectionReference(this, normalize(path)); }

    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String s : path.split("/")) if (!s.isEmpty()) sb.append(sb.length() > 0 ? "/" : "").append(s);
        return sb.toString();
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    synchronized List<DocumentSnapshot> list(String collectionPath) {
        List<DocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.tailMap(prefix).entrySet()) {
            if (!e.getKey().startsWith(prefix)) break;
            if (e.getKey().indexOf('/', prefix.length()) >= 0) continue;
            result.add(new QueryDocumentSnapshot(new DocumentReference(this, e.getKey()), new LinkedHashMap<>(e.getValue())));
        }
        return result;
    }

    /** Writes the fields (merged into the document's when merge is set), or deletes the document for null. */
    void write(String path, Map<String, Object> fields, boolean merge) {
        synchronized (this) {
            if (fields == null) documents.remove(path);
            else {
                Map<String, Object> old = documents.get(path);
                Map<String, Object> data = merge && old != null ? new LinkedHashMap<>(old) : new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : fields.entrySet()) data.put(e.getKey(), value(e.getValue(), data.get(e.getKey())));
                documents.put(path, data);
            }
        }
        List<Runnable> copy;
        synchronized (listeners) { copy = new ArrayList<>(listeners); }
        for (Runnable r : copy) main.post(r);
    }

    ListenerRegistration listen(Runnable listener) {
        boolean[] removed = {false};
        Runnable r = () -> { if (!removed[0]) listener.run(); };
        synchronized (listeners) { listeners.add(r); }
        main.post(r);
        return () -> {
            removed[0] = true;
            synchronized (listeners) { listeners.remove(r); }
        };
    }

    /** Values are kept as the store keeps them: whole numbers as Long, decimals as Double, dates as Timestamp. */
    private static Object value(Object v, Object old) {
        if (v instanceof FieldValue) return ((FieldValue) v).apply(old);
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        if (v instanceof Date) return new Timestamp((Date) v);
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) l.add(value(o, null));
            return l;
        }
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), value(e.getValue(), null));
            return m;
        }
        return v;
    }
}
