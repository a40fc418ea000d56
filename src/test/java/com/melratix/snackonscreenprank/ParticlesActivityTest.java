/*
 * Drives Particles_Activity under Robolectric the way a user would and checks what follows. Each
 * test builds a fresh activity, opens the menu and clicks a list row by position through
 * openMenuAndClickRow, then checks menu and panel visibility, isFinishing, and the intents the
 * shadow recorded, which nextStarted takes one at a time. Rows are addressed by index 0 to 4, so
 * reordering the menu list changes which test each row answers. The speed test reads the static
 * rotationSpeed, and the drag test reaches the renderer through the touch listener's renderer
 * field.
 */
package com.melratix.snackonscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParticlesActivityTest {
    private Particles_Activity activity;

    @Before
    public void setUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Particles_Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached and clicks reach their listeners.
        activity = Robolectric.buildActivity(Particles_Activity.class, intent).setup().get();
    }

    /**
     * The menu button is clicked first so the row is picked from an open menu; with a null view,
     * position and id are both row, so the list's listener sees the same index whichever it reads.
     */
    private void openMenuAndClickRow(int row) {
        activity.findViewById(R.id.image_button).performClick();
        ((ListView) activity.findViewById(R.id.lv)).performItemClick(null, row, row);
    }

    private Intent nextStarted() {
        // Pops the oldest intent passed to startActivity, or null if none is left; the share test
        // calls it twice and gets the chooser first, then the rate intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuButtonShowsMenuAndBackHidesItThenFinishes() {
        View menu = activity.findViewById(R.id.menu);
        assertEquals(View.GONE, menu.getVisibility());
        activity.findViewById(R.id.image_button).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());

        // The first back press only closes the open menu; the second, with nothing open, finishes
        // the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, menu.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeBackgroundRowOpensItAndFinishes() {
        openMenuAndClickRow(0);
        assertEquals(Change_Background_Activity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareAndRateRowsSendTheStoreLinkAndHideTheMenu() {
        openMenuAndClickRow(1);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent under EXTRA_INTENT, which is how
        // Intent.createChooser builds it.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.melratix.snackonscreenprank",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(View.GONE, activity.findViewById(R.id.menu).getVisibility());

        openMenuAndClickRow(2);
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.melratix.snackonscreenprank", rate.getDataString());
        assertEquals(View.GONE, activity.findViewById(R.id.menu).getVisibility());
    }

    @Test
    public void speedRowShowsPanelWhoseButtonsSetTheSpeed() {
        openMenuAndClickRow(3);
        View panel = activity.findViewById(R.id.speedlay);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.menu).getVisibility());

        int[] buttons = {R.id.low, R.id.medium, R.id.heigh, R.id.vheigh, R.id.eheigh};
        // Paired with buttons by index, so clicking heigh (index 2) must set 0.25; the zero delta
        // below demands exact float equality.
        float[] speeds = {0.05f, 0.09f, 0.25f, 0.55f, 0.95f};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(speeds[i], Particles_Activity.rotationSpeed, 0f);
        }
        activity.findViewById(R.id.apply).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void setWallpaperRowOpensTheSystemPreviewOfTheService() {
        openMenuAndClickRow(4);
        Intent intent = nextStarted();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        assertEquals(new ComponentName(activity, GL_WallpaperService.class),
                intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dragOnTheGlViewTurnsTheRenderer() throws Exception {
        View glView = activity.findViewById(R.id.gl_surface_view);
        ParticleRenderer renderer = ((TouchRotateListener) shadowOf(glView).getOnTouchListener()).renderer;

        glView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        glView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 10, 0));
        assertEquals(50 * 0.36f, renderer.getZOffset(), 1e-4f);
        // onDrag runs on the view's GL thread: a 50 px drag turns the scene by 50 / 16 degrees.
        assertEquals(50 / 16f, Fields.awaitChange(renderer, "angleY", 0f), 1e-4f);
    }
}
