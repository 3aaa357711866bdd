// Stand-in for Firebase Cloud Messaging (a push service, not served here): topic subscriptions, kept in memory.
// A topic name outside the allowed characters [a-zA-Z0-9-_.~%] fails the task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (!topic.matches("[a-zA-Z0-9\\-_.~%]{1,900}")) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        topics.add(topic);
        return Tasks.forResult(null);
    }

    /** The topics subscribed to so far (for tests). */
    public Set<String> getTopics() {
        return topics;
    }
}
