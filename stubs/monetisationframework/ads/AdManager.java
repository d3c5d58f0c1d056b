// Stand-in for the monetisation framework's AdMob manager; the Google Mobile Ads SDK is not served
// here, so it answers as an ad network with no fill and shows only a plain exit dialog.
package monetisationframework.ads;

import android.app.Activity;
import android.app.AlertDialog;

public class AdManager {

    private static AdManager instance;
    private Activity activity;
    private IAds ads;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void createAds(Activity activity, IAds ads) {
        this.activity = activity;
        this.ads = ads;
    }

    // No interstitial to show: the caller goes on as after a closed ad.
    public void showInterstitial(boolean show) {
        ads.nativeInterstitialClose();
    }

    public boolean haveExitAd() {
        return false;
    }

    public boolean isInterstitialOpened() {
        return false;
    }

    public boolean haveVideo() {
        return false;
    }

    public boolean haveOfferWall() {
        return false;
    }

    public void showBanner(String pos) {
    }

    public void hideBanner() {
    }

    public void showVideo() {
    }

    public void showRewardedInterstitial() {
    }

    public void showOfferWall(String id) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void showExitDialog() {
        showNoAdExitDialog();
    }

    public void showNoAdExitDialog() {
        new AlertDialog.Builder(activity)
                .setMessage("Exit?")
                .setPositiveButton("Exit", (dialog, which) -> activity.finish())
                .setNegativeButton("Cancel", null)
                .show();
    }
}
