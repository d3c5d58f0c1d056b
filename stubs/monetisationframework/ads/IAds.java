// Stand-in for the monetisation framework's ad callbacks; the ad services behind it are not served here.
package monetisationframework.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public interface IAds {

    void nativeInterstitialOpen();

    void nativeInterstitialClose();

    void nativeListLoaded(List<NativeAd> mNativeAdslist);

    void onOfferwallAdCredited(int i, int i1, boolean b);

    void videoRewarded();

    void videoRewardedInterstitial();

    void sendNativeAdContent(String resonse);
}
