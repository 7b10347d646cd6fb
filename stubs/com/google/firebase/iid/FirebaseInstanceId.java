// Stand-in for Firebase's instance id, under the names the app uses (the push service is not
// rebuilt): this install's token is made once, at random.
package com.google.firebase.iid;

import com.google.android.gms.f.h;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();

    /** The instance. */
    public static FirebaseInstanceId a() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** Asks for this install's token. */
    public h<a_2> d() {
        return new h<>(new a_2(token), null);
    }
}
