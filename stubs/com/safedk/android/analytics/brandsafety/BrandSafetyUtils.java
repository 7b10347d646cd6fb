// Stand-in for SafeDK's ad click monitor, an ad-monitoring SDK that is not rebuilt: nothing to do here.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackage) {
    }
}
