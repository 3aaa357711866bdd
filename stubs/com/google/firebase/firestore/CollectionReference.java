// Stand-in for Cloud Firestore (a database service, not served here): a collection of documents.
package com.google.firebase.firestore;

public final class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        // The real one accepts slash-separated paths.
        return new DocumentReference(firestore, path + "/" + FirebaseFirestore.checkedId(documentPath));
    }
}
