/*
 * Hosts the home screen in R.id.container and routes every ad request from its fragments to one of
 * two ad managers. onCreate adds HomeFragment on a fresh start, registers with the EventBus,
 * creates the AdManager and AppLovinAdManager singletons and registers three broadcast receivers;
 * onDestroy undoes the bus registration and the receivers. Banner and interstitial calls try
 * AppLovin first and fall back to AdManager, while exit dialogs, video, rewarded and offerwall
 * calls go only to AdManager. Static flags in AppConstant and PhotoEditorApplication carry ad
 * state between these callbacks, and an AdDismissedEvent makes sure Home is shown and the banner
 * appears.
 */
package com.dradebex.bestphotoframes;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dradebex.bestphotoframes.app.PhotoEditorApplication;
import com.dradebex.bestphotoframes.eventbus.AdDismissedEvent;
import com.dradebex.bestphotoframes.fragments.HomeFragment;
import com.dradebex.bestphotoframes.interfaces.MainInterface;
import com.dradebex.bestphotoframes.mywork.AppConstant;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import monetisationframework.ads.AdManager;
import monetisationframework.ads.IAds;
import monetisationframework.ads.InnerRecevier;
import monetisationframework.ads.NetworkChangeReceiver;
import monetisationframework.ads.applovinmax.AppLovinAdManager;
import monetisationframework.ads.applovinmax.AppLovinMaxInterface;
import monetisationframework.ads.applovinmax.NetworkChangeReceiverAppLovin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends AppCompatActivity implements MainInterface, IAds, AppLovinMaxInterface {


    /**
     * Both are fetched in onCreate; the Show and Hide methods below use them directly, so they
     * rely on onCreate having run first.
     */
    AppLovinAdManager appLovinAdManager;
    AdManager adManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_chnges);

        // The bundle is null only on first creation; after recreation the fragment manager
        // restores the existing Home, so adding it again would stack a duplicate entry.
        if (savedInstanceState == null) {
            replaceFragment(R.id.container, HomeFragment.newInstance(), true,"Home");
        }


        // Any failure here, such as registering an already registered subscriber, is swallowed so
        // startup continues without event delivery.
        try {
            EventBus.getDefault().register(this);
        } catch (Throwable e) {
        }


        adManager = AdManager.getInstance();
        adManager.createAds(this, this);

        Log.e("initAds", "InitAppLovin");

        // Created after adManager; the ad-control methods consult this manager first.
        appLovinAdManager = AppLovinAdManager.getInstance();
        appLovinAdManager.createAppLovinAds(this, this);
        // Each receiver registered here has a matching unregister call in onDestroy.
        registerInnerReceiver();
        registerNetworkChanges();
        registerNetworkChangesAppLovin();



    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PhotoEditorApplication.onResumeFlag) {

        }
        // Only adManager is forwarded resume and pause; the AppLovin manager receives no lifecycle
        // calls from this activity.
        adManagerResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        adManagerPause();

    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable e) {
        }

        unregisterInnerReceiver();
        unregisterNetworkChanges();
        unregisterNetworkChangesAppLovin();

    }

    /**
     * With the default EventBus thread mode the event arrives on the posting thread, so the body
     * hops to the UI thread before touching fragments and views.
     */
    @Subscribe
    public void onAdDismissed(AdDismissedEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppConstant.appOpenShowed=true;
                // onCreate has already put Home in; a second one would need an extra back press.
                if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment))
                    replaceFragment(R.id.container, HomeFragment.newInstance(), true,"Home");
                // "DOWN" reaches only AdManager; the AppLovin branch of ShowBanner ignores the
                // position.
                ShowBanner("DOWN");
            }
        });

    }

    @Override
    public void onBackPressed() {
        // This acts on the framework fragment manager, which is separate from the support manager
        // whose back stack is counted below.
        getFragmentManager().popBackStack();
        // With only the Home entry left (count 1), the exit panel is shown instead of popping Home
        // and leaving an empty container. For example, with Home and one more screen (count 2),
        // one press pops back to Home and the next shows the panel.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            ShowExitPanel();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * setPrimaryNavigationFragment lets the new fragment's child fragment manager take part in
     * back handling. commit is asynchronous, so findFragmentById right after this call does not
     * yet see the fragment; stackName names the back stack entry.
     */
    public void replaceFragment(int containerViewId, Fragment fragment, boolean addToBackStack,String stackName) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.setPrimaryNavigationFragment(fragment);
        if (addToBackStack)
            transaction.addToBackStack(stackName);
        transaction.replace(containerViewId, fragment).commit();
    }

    /**
     * Shows the deferred save confirmation once the interstitial closes, then clears saved so the
     * toast appears once per save.
     */
    @Override
    public void nativeInterstitialClose() {

        AppConstant.intOpened = false;
        //saved image toast after close interstitial ad
        if (!AppConstant.intOpened && AppConstant.saved) {
            Toast.makeText(this, "Image Saved Successfully", Toast.LENGTH_SHORT).show();
            AppConstant.saved = false;
        }

    }

    @Override
    public void nativeInterstitialOpen() {
        // Stays true while an interstitial is on screen, until nativeInterstitialClose clears it.
        AppConstant.intOpened = true;

    }


    @Override
    public void nativeListLoaded(List<NativeAd> mNativeAdslist) {

    }

    /**
     * ShowVideo records the requested id here before asking adManager to play.
     */
    public String videoId = "";

    private Uri selectedImageUri;
    String mCurrentPhotoPath;
    protected static final int SELECT_FILE = 2;
    protected static final int REQUEST_CAMERA = 1;


    private AdLoader adLoader;
    private List<UnifiedNativeAd> nativeAds;


    /**
     * Network connection change
     */
    BroadcastReceiver mNetworkReceiver;

    /**
     * The receiver is registered only on API 23 and above; below that it is created but never
     * registered, and the unregister call then throws, which is caught there.
     */
    private void registerNetworkChanges() {
        try {
            mNetworkReceiver = new NetworkChangeReceiver();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Throwable e) {

        }

    }
    /**
     * Exception catches the IllegalArgumentException raised when the receiver was never
     * registered; Error is swallowed silently.
     */
    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
        }
    }


    @Override
    public void onOfferwallAdCredited(int i, int i1, boolean b) {

    }


    BroadcastReceiver mNetworkReceiverAppLovin;

    /**
     * Same version-gated pattern as registerNetworkChanges, for the AppLovin manager's receiver.
     */
    private void registerNetworkChangesAppLovin() {
        try {
            mNetworkReceiverAppLovin = new NetworkChangeReceiverAppLovin();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                registerReceiver(mNetworkReceiverAppLovin, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Throwable e) {

        }

    }


    @Override
    public void videoRewardedInterstitial() {

    }

    @Override
    public void videoRewarded() {

    }

    protected void unregisterNetworkChangesAppLovin() {
        try {
            unregisterReceiver(mNetworkReceiverAppLovin);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
        }
    }
    //inner receiver
    InnerRecevier innerReceiver;

    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs close, for example on a Home or
     * Recents press; unlike the other two, this registration has no try block.
     */
    private void registerInnerReceiver() {
        innerReceiver = new InnerRecevier();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(innerReceiver, filter);

    }

    /**
     * The null check covers an onCreate that failed before this receiver was created.
     */
    protected void unregisterInnerReceiver() {
        if (innerReceiver != null) {
            try {
                unregisterReceiver(innerReceiver);
            } catch (Exception | Error e) {
            }
        }
    }


    /**************************************************************
     **************************************************************
     **
     **           managing the ads managers
     **
     **************************************************************
     **************************************************************/
    private void adManagerResume() {
        // adManager is set in onCreate, so the null guard matters only if creation did not reach
        // that point.
        if (adManager != null) {
            adManager.onResume();
        }
    }

    private void adManagerPause() {
        if (adManager != null) {
            adManager.onPause();
        }
    }


    /**************************************************************
     **************************************************************
     **
     **           managing the ads controles
     **
     **************************************************************
     **************************************************************/
    @Override
    public void ShowInterstitial() {

        // A loaded AppLovin interstitial takes priority; otherwise AdManager is asked, with the
        // same true argument passed to both.
        if (appLovinAdManager.haveAppLovinIntestitial()) {
            appLovinAdManager.showInterstitial(true);
            Log.e("whatAdType", "appLoovin true");
        } else {
            adManager.showInterstitial(true);
            Log.e("whatAdType", "admob true");
        }
    }

    @Override
    public void ShowStartInterstital() {
        // The static flag survives activity recreation, so the start interstitial is shown at most
        // once per process; it is set before showing, so a repeated call does not show a second
        // one.
        if (!PhotoEditorApplication.onCreatedShowed) {
            PhotoEditorApplication.onCreatedShowed = true;
            if (appLovinAdManager.haveAppLovinIntestitial()) {
                appLovinAdManager.showInterstitial(true);
                Log.e("whatAdType", "appLoovin true");
            } else {
                adManager.showInterstitial(true);
                Log.e("whatAdType", "admob true");
            }
        }
    }


    @Override
    public void ShowBanner(String pos) {


        // The choice is made on each call, so a banner shown here may come from a different
        // manager than an earlier one.
        if (appLovinAdManager.haveAppLovinBanner()) {
            appLovinAdManager.showBanner();
            Log.e("whatAdType", "appLoovin Banner true");
        } else {
            adManager.showBanner(pos);
            Log.e("whatAdType", "adMob Banner true");
        }
    }



    @Override
    public void HideBanner() {


        // The same test as in ShowBanner is evaluated again now, so the hide goes to whichever
        // manager currently reports a banner.
        if (appLovinAdManager.haveAppLovinBanner()) {
            appLovinAdManager.hideBanner();
            Log.e("whatAdType", "appLoovin HideBanner true");
        } else {
            adManager.hideBanner();
            Log.e("whatAdType", "adMob HideBanner true");
        }

    }


    /**
     * Picks the exit dialog with an ad if one is available and the plain one otherwise; neither is
     * shown while an interstitial is open, and any failure is swallowed so a back press cannot
     * crash.
     */
    public void ShowExitPanel() {

        try {
            if (adManager.haveExitAd()) {
                if (!adManager.isInterstitialOpened())
                    adManager.showExitDialog();
            } else {
                if (!adManager.isInterstitialOpened())
                    adManager.showNoAdExitDialog();

            }
        } catch (Exception e) {
        } catch (Error e) {
        }

    }


    @Override
    public void sendNativeAdContent(String resonse) {

    }


    public void ShowVideo(String id) {

        videoId = id;
        adManager.showVideo();
    }

    public void HaveVideo(String id) {
        // The id argument is not used; only adManager's own check runs.
        adManager.haveVideo();
    }

    public void ShowRewInterstitial() {
        adManager.showRewardedInterstitial();
    }

    public void HaveOfferWall(String id) {

        adManager.haveOfferWall();
    }

    public void ShowOfferWall(String id) {
        // Unlike HaveOfferWall, this method passes the id through to the manager.
        adManager.showOfferWall(id);
    }


}
