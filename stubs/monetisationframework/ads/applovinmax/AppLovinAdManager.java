// Stand-in for the monetisation framework's AppLovin manager; the AppLovin SDK is not served here,
// so it answers as an ad network with no fill.
package monetisationframework.ads.applovinmax;

import android.app.Activity;

public class AppLovinAdManager {

    private static AppLovinAdManager instance;
    private AppLovinMaxInterface ads;

    public static AppLovinAdManager getInstance() {
        if (instance == null) {
            instance = new AppLovinAdManager();
        }
        return instance;
    }

    public void createAppLovinAds(Activity activity, AppLovinMaxInterface ads) {
        this.ads = ads;
    }

    public boolean haveAppLovinIntestitial() {
        return false;
    }

    public boolean haveAppLovinBanner() {
        return false;
    }

    // No interstitial to show: the caller goes on as after a closed ad.
    public void showInterstitial(boolean show) {
        ads.nativeInterstitialClose();
    }

    public void showBanner() {
    }

    public void hideBanner() {
    }
}
