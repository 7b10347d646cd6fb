// Stand-in for Google Play services' task listener, under the name the app uses.
package com.google.android.gms.f;

public interface c<T> {
    void onComplete(h<T> task);
}
