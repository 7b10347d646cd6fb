// Stand-in for Fyber's request error, under the name the app uses.
package com.fyber.h;

public class d {
    private final String description;

    public d(String description) {
        this.description = description;
    }

    /** Why the request failed. */
    public String a() {
        return description;
    }
}
