/*
 * Drives Change_Background_Activity under Robolectric and checks it against the default
 * SharedPreferences. The tests cover the defaults written on first launch and the checkbox states
 * being restored and saved. They also cover the scene picker grid, the store and share intents
 * with their toast when nothing handles them, and the home button. Each test launches its own
 * activity with setup(), which runs it to the resumed state.
 */
package com.melratix.snackonscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeBackgroundActivityTest {
    /**
     * BOXES and KEYS run in parallel: the box at index i is stored under the key at index i.
     */
    private static final int[] BOXES = {R.id.rot_id, R.id.flower_id, R.id.snow_id, R.id.feather_id, R.id.bubble_id};
    private static final String[] KEYS = {"rotate", "particle", "snow", "feather", "bubble"};

    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // These are the preferences the assertions below expect the activity to read and write.
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private Change_Background_Activity launch() {
        return Robolectric.buildActivity(Change_Background_Activity.class).setup().get();
    }

    private boolean checked(Change_Background_Activity activity, int box) {
        return ((CheckBox) activity.findViewById(box)).isChecked();
    }

    @Test
    public void firstLaunchWritesDefaultsAndLaterLaunchesRestoreEveryBox() {
        Change_Background_Activity first = launch();
        assertTrue(preferences.getBoolean("locked", false));
        assertEquals("1", preferences.getString("scene", null));
        for (int i = 0; i < KEYS.length; i++) {
            boolean rotate = i == 0;
            // The default is the opposite of the expected value, so the assertion passes only if
            // the activity really wrote the key: rotate true and the four effects false.
            assertEquals(KEYS[i], rotate, preferences.getBoolean(KEYS[i], !rotate));
            assertEquals(KEYS[i], rotate, checked(first, BOXES[i]));
        }

        // commit() writes synchronously, so the next launch sees the flipped values.
        preferences.edit().putBoolean("rotate", false).putBoolean("particle", true).putBoolean("snow", true)
                .putBoolean("feather", true).putBoolean("bubble", true).commit();
        Change_Background_Activity later = launch();
        for (int i = 0; i < KEYS.length; i++) {
            // Now only rotate is expected unchecked, which shows the boxes follow the stored
            // values rather than the defaults.
            assertEquals(KEYS[i], i != 0, checked(later, BOXES[i]));
        }
    }

    @Test
    public void eachBoxWritesItsOwnPreference() {
        Change_Background_Activity activity = launch();
        // Each box is ticked and unticked, so it must write both states while the others stay put.
        for (int i = 0; i < KEYS.length; i++) {
            for (int click = 0; click < 2; click++) {
                activity.findViewById(BOXES[i]).performClick();
                // As above, the opposite default makes a missing key fail instead of matching by
                // chance.
                assertEquals(KEYS[i], checked(activity, BOXES[i]), preferences.getBoolean(KEYS[i], !checked(activity, BOXES[i])));
            }
        }
    }

    @Test
    public void pickerShowsScenesMarksTheSavedOneAndSavesTheTappedOne() {
        Change_Background_Activity activity = launch();
        View picker = activity.findViewById(R.id.bg_change);
        assertEquals(View.GONE, picker.getVisibility());
        activity.findViewById(R.id.chng_bg).performClick();
        assertEquals(View.VISIBLE, picker.getVisibility());

        GridView grid = activity.findViewById(R.id.grid);
        // There are fifteen scenes, and only the saved one, "1" from the first launch, shows the
        // iv_download mark.
        assertEquals(15, grid.getAdapter().getCount());
        for (int i = 0; i < 15; i++) {
            View thumbnail = grid.getAdapter().getView(i, null, grid);
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, thumbnail.findViewById(R.id.iv_download).getVisibility());
        }

        // Tapping the thumbnail at index 7 saves the string "7" and closes the picker.
        grid.getAdapter().getView(7, null, grid).findViewById(R.id.ivpip_tiny).performClick();
        assertEquals("7", preferences.getString("scene", null));
        assertEquals(View.GONE, picker.getVisibility());

        activity.findViewById(R.id.chng_bg).performClick();
        activity.findViewById(R.id.cancle).performClick();
        assertEquals(View.GONE, picker.getVisibility());
    }

    @Test
    public void rateUsAndMenuOpenLinksOrToastWhenNothingHandlesThem() {
        Change_Background_Activity activity = launch();
        activity.findViewById(R.id.moreapp).performClick();
        // getNextStartedActivity removes the intent it returns, so later calls do not see it
        // again.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(AppConstants.appStoreUrl, rate.getDataString());

        shadowOf(activity).clickMenuItem(R.id.share_app);
        assertEquals(AppConstants.shareMessage + AppConstants.appStoreUrl,
                shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(activity).clickMenuItem(R.id.moreapp);
        assertEquals(AppConstants.moreAppsUrl, shadowOf(activity).getNextStartedActivity().getDataString());

        // From here on, startActivity throws ActivityNotFoundException when no activity matches,
        // so the click must fall back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.moreapp).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeUpReturnsToThePreview() {
        Change_Background_Activity activity = launch();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(Particles_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Returning to the preview also finishes this activity.
        assertTrue(activity.isFinishing());
    }
}
