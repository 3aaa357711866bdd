// Stand-in for Play Core in-app review (an app-store service, not served here): a review flow may always be
// shown, and showing it shows nothing and completes at once, as when the user has already rated.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public final class ReviewManager {
    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo(), null);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null, null);
    }
}
