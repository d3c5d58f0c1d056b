// Stand-in for the Google Mobile Ads SDK, an ad service not served here: an empty type for the
// callback that names it.
package com.google.android.gms.ads.nativead;

public class NativeAd {
}
