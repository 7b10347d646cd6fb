// Stand-in for Tapjoy: what the connection tells its app.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
