// Stand-in for Play Core's Task (the Play Core library is not available here): the result of an
// asynchronous Play Store call.
package com.google.android.play.core.tasks;

public abstract class Task<T> {

    /**
     * Registers a listener for the task's result and returns this task. The tasks made by this
     * stand-in are already complete, so the listener is called immediately, on the calling thread.
     */
    public abstract Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener);
}
