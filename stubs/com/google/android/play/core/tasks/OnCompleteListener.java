// Stand-in for Play Core tasks (an app-store library, not served here): told when a task is done.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
