// Stand-in for Firebase's instance id result.
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    /** The push token. */
    public String getToken() {
        return token;
    }
}
