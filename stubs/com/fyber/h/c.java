// Stand-in for Fyber's offer wall request callback, under the name the app uses.
package com.fyber.h;

import android.content.Intent;

public interface c {
    /** Offers are there: the intent opens the wall. */
    void a(Intent intent);

    void a(d error);
}
