// Stand-in for Tapjoy's purchase or reward request, as a placement's listener is given it.
package com.tapjoy;

public interface TJActionRequest {
}
