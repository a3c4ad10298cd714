// Stand-in for Firebase com.google.firebase.firestore.FieldValue: a change that the store applies to a field's value.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
    abstract Object apply(Object old);

    /** Adds to the field's array each element that it does not hold yet. */
    public static FieldValue arrayUnion(Object... elements) {
        List<Object> add = Arrays.asList(elements);
        return new FieldValue() {
            @Override Object apply(Object old) {
                List<Object> list = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
                for (Object e : add) if (!list.contains(e)) list.add(e);
                return list;
            }
        };
    }

    /** Removes from the field's array every element equal to one given; a field that is no array becomes an empty one. */
    public static FieldValue arrayRemove(Object... elements) {
        List<Object> remove = Arrays.asList(elements);
        return new FieldValue() {
            @Override Object apply(Object old) {
                List<Object> list = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
                list.removeAll(remove);
                return list;
            }
        };
    }
}
