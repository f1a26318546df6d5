// Stand-in for the StartApp ad SDK: the ad service is not rebuilt here; it shows nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String developerId, String appId, boolean returnAds) {
    }
}
