// Stand-in for Google Play services' task, under the name the app uses: listeners hear the outcome
// later, on the main looper.
package com.google.android.gms.f;

import android.os.Handler;
import android.os.Looper;

public class h<T> {
    private final T result;
    private final Exception exception;

    public h(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Adds a listener for the outcome. */
    public h<T> a(final c<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(h.this);
            }
        });
        return this;
    }

    /** Whether the task succeeded. */
    public boolean b() {
        return exception == null;
    }

    /** The result. */
    public T d() {
        return result;
    }

    /** Why the task failed. */
    public Exception e() {
        return exception;
    }
}
