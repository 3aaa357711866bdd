// Stand-in for Play Core in-app review (an app-store service, not served here): leave to show a review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
