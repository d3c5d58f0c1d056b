// Stand-in for the Google Mobile Ads SDK, an ad service not served here: an empty type for the
// fields that name it.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
}
