// Stand-in for Cloud Firestore (a database service, not served here): keeps the documents written in memory,
// by their "collection/document" path.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        // The real one accepts slash-separated collection paths.
        return new CollectionReference(this, checkedId(collectionPath));
    }

    /** A path segment must be non-empty and hold no '/'. */
    static String checkedId(String id) {
        if (id.isEmpty() || id.contains("/")) {
            throw new IllegalArgumentException("Invalid path segment: '" + id + "'");
        }
        return id;
    }
}
