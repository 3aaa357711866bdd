// Stand-in for Cloud Firestore (a database service, not served here): one document; set() replaces its data.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<Void> set(Map<String, ?> data) {
        synchronized (firestore.documents) {
            firestore.documents.put(path, new HashMap<>(data));
        }
        return Tasks.forResult(null);
    }

    /** The document's data as last set, or null when it was never written (for tests). */
    public Map<String, Object> getData() {
        synchronized (firestore.documents) {
            return firestore.documents.get(path);
        }
    }
}
