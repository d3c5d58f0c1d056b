/*
 * Robolectric tests that drive a real SplashActivity against the stub ad managers, which report no
 * fill and close interstitials at once, so toasts and dialogs appear synchronously. Each test
 * builds a fresh activity through setup(), acts on it, then idles the main looper before checking
 * fragments. The tests share the default EventBus and the static flags in AppConstant and
 * PhotoEditorApplication, which tearDown resets. Together they cover the Home back stack across
 * recreation, the exit dialog, AdDismissedEvent handling, once-only toasts, and receiver and
 * subscriber lifetimes.
 */
package com.dradebex.bestphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dradebex.bestphotoframes.app.PhotoEditorApplication;
import com.dradebex.bestphotoframes.eventbus.AdDismissedEvent;
import com.dradebex.bestphotoframes.fragments.HomeFragment;
import com.dradebex.bestphotoframes.mywork.AppConstant;

import java.util.ArrayList;
import java.util.List;

import monetisationframework.ads.InnerRecevier;
import monetisationframework.ads.NetworkChangeReceiver;
import monetisationframework.ads.applovinmax.NetworkChangeReceiverAppLovin;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * JUnit makes a new test-class instance per test, so each test gets its own activity, already
     * created, started and resumed.
     */
    private final ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
    /**
     * Not final, because launchShowsOneHomeAlsoAfterRecreation swaps in the recreated activity so
     * that tearDown unregisters the live one.
     */
    private SplashActivity activity = controller.get();

    @After
    public void tearDown() {
        // The default EventBus is a process-wide singleton, so an activity left registered would
        // receive the next test's events.
        EventBus.getDefault().unregister(activity);
        // Static fields outlive a test, so every flag is set back to false to keep tests
        // independent of their order.
        AppConstant.appOpenShowed = AppConstant.intOpened = AppConstant.saved = false;
        PhotoEditorApplication.onCreatedShowed = false;
    }

    /**
     * Idles the main looper so that pending fragment transactions commit, then checks the top
     * fragment and the back stack; for example, entries 3 checks three entries and that index 2 is
     * named "Home".
     */
    private void assertHomeOnTop(int entries) {
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.container) instanceof HomeFragment);
        assertEquals(entries, fragments.getBackStackEntryCount());
        assertEquals("Home", fragments.getBackStackEntryAt(entries - 1).getName());
    }

    @Test
    public void launchShowsOneHomeAlsoAfterRecreation() {
        assertHomeOnTop(1);
        // Recreation restores the saved back stack, so the activity must not push a second Home;
        // the count stays 1.
        activity = controller.recreate().get();
        assertHomeOnTop(1);
    }

    @Test
    public void backAboveHomePopsAndAtHomeExitDialogFinishes() {
        // Pushes a plain fragment named "Other" onto the back stack, giving two entries above the
        // start.
        activity.replaceFragment(R.id.container, new Fragment(), true, "Other");
        shadowOf(Looper.getMainLooper()).idle();
        // Above Home, back only pops, so Home is on top again with one entry and no dialog.
        activity.onBackPressed();
        assertHomeOnTop(1);
        assertNull(ShadowDialog.getLatestDialog());

        // At Home, back opens the exit dialog instead; its Exit button finishes the activity.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adDismissedEventPutsHomeInAgainUnlessItShows() {
        // Home is already on top, so the event only sets appOpenShowed and leaves one entry.
        EventBus.getDefault().post(new AdDismissedEvent());
        assertTrue(AppConstant.appOpenShowed);
        assertHomeOnTop(1);

        activity.replaceFragment(R.id.container, new Fragment(), true, "Other");
        shadowOf(Looper.getMainLooper()).idle();
        // With "Other" on top (two entries), the event pushes Home again, giving three.
        EventBus.getDefault().post(new AdDismissedEvent());
        assertHomeOnTop(3);
    }

    @Test
    public void interstitialCloseShowsSavedToastOncePerSave() {
        // intOpened is false here, so the immediate close callback shows no toast.
        activity.ShowInterstitial();
        assertEquals(0, ShadowToast.shownToastCount());

        activity.nativeInterstitialOpen();
        assertTrue(AppConstant.intOpened);
        AppConstant.saved = true;
        // The first call toasts and clears both flags; the second then finds saved false and
        // toasts nothing, so the count stays 1.
        activity.ShowInterstitial();
        activity.ShowInterstitial();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(AppConstant.saved || AppConstant.intOpened);
    }

    @Test
    public void startInterstitialShowsOnlyOnce() {
        AppConstant.saved = true;
        // The first call sets onCreatedShowed and toasts once for the pending save.
        activity.ShowStartInterstital();
        assertTrue(PhotoEditorApplication.onCreatedShowed);
        assertEquals(1, ShadowToast.shownToastCount());

        AppConstant.saved = true;
        // onCreatedShowed is now true, so a second pending save gives no new toast.
        activity.ShowStartInterstital();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void bannerShowsAndHides() {
        // The stub banner calls do nothing, so this only proves that the calls return without an
        // exception and the activity keeps running.
        activity.ShowBanner("DOWN");
        activity.HideBanner();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rewardedAndOfferwallReachTheAdManager() {
        // ShowVideo records the id in videoId; the other calls only have to return while the stubs
        // report nothing available.
        activity.ShowVideo("video1");
        assertEquals("video1", activity.videoId);
        activity.HaveVideo("video1");
        activity.ShowRewInterstitial();
        activity.HaveOfferWall("wall");
        activity.ShowOfferWall("wall");
    }

    @Test
    public void receiversAndSubscriberLiveFromCreateToDestroy() {
        // The order of registration matters: InnerRecevier first, then the two connectivity
        // receivers; each string is an action followed by the Class text "class ...".
        assertEquals(List.of(Intent.ACTION_CLOSE_SYSTEM_DIALOGS + InnerRecevier.class,
                ConnectivityManager.CONNECTIVITY_ACTION + NetworkChangeReceiver.class,
                ConnectivityManager.CONNECTIVITY_ACTION + NetworkChangeReceiverAppLovin.class), registered());
        assertTrue(EventBus.getDefault().isRegistered(activity));

        // Destroy must undo every registration made in create.
        controller.pause().stop().destroy();
        assertEquals(List.of(), registered());
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    private List<String> registered() {
        List<String> receivers = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // Reads only the first action of each filter, which is enough for these single-action
            // receivers.
            receivers.add(wrapper.intentFilter.getAction(0) + wrapper.broadcastReceiver.getClass());
        }
        return receivers;
    }
}
