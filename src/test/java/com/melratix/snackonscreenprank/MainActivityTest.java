/*
 * Launches Main_Activity under Robolectric before every test and checks where its taps and menu
 * items lead by reading the intents it starts. It also checks the toast shown when no app can
 * handle a store link.
 */
package com.melratix.snackonscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Main_Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Main_Activity.class).setup().get();
    }

    private Intent nextStarted() {
        // Removes the intent it returns, so each call sees a start not yet checked.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tapOnWallpaperAreaOpensLivePreview() {
        activity.findViewById(R.id.rlwallpaper).performClick();
        assertEquals(Particles_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void settingsIconOpensChangeBackgroundThroughSettingActivity() {
        activity.findViewById(R.id.setting).performClick();
        Intent settings = nextStarted();
        assertEquals(Setting_Activity.class.getName(), settings.getComponent().getClassName());

        // Setting_Activity gets the very intent Main_Activity sent; it is expected to forward to
        // Change_Background_Activity and finish itself at once.
        Setting_Activity setting = Robolectric.buildActivity(Setting_Activity.class, settings).setup().get();
        assertTrue(setting.isFinishing());
        assertEquals(Change_Background_Activity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likeIconOpensStoreOrToastsWhenNothingHandlesIt() {
        activity.findViewById(R.id.like).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppConstants.appStoreUrl, view.getDataString());

        // From here on, a start with no matching activity throws, so the like icon must fall back
        // to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.like).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSharesAndOpensLinks() {
        shadowOf(activity).clickMenuItem(R.id.share_app);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the message followed directly by the store URL, with nothing between
        // them.
        assertEquals(AppConstants.shareMessage + AppConstants.appStoreUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.moreapp);
        assertEquals(AppConstants.moreAppsUrl, nextStarted().getDataString());
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        // rate_us opens the same store URL as the like icon.
        assertEquals(AppConstants.appStoreUrl, nextStarted().getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // moreapp shows the same toast once nothing handles its link.
        shadowOf(activity).clickMenuItem(R.id.moreapp);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
