// Stand-in for Firebase com.google.firebase.firestore.ListenerRegistration: the registration of a snapshot listener, which removes it.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** The listener hears no more snapshots, also none that were already on their way. */
    void remove();
}
