// Stand-in for the ad SDK's MobileAds (com.google.android.gms.ads is not served here):
// initialising it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
