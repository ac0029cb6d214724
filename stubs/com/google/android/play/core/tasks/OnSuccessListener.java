// Stand-in for Play Core's OnSuccessListener (the Play Core library is not available here): called
// with a Task's result.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
