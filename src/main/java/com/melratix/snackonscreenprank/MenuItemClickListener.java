/*
 * Handles taps on a list by position: 0 calls the activity's showAdThenOpenBackground, 1 starts a
 * share chooser with a store link, 2 opens the store's market: page, 3 posts
 * ShowSpeedPanelRunnable, and 4 requests this app's live wallpaper and then finishes the activity.
 * After the intents for 1, 2 and 4 a runnable is posted through runOnUiThread, and positions above
 * 4 do nothing. The listed errors and exceptions are printed and swallowed, so a failed
 * startActivity skips the steps after it.
 */
package com.melratix.snackonscreenprank;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final Particles_Activity activity;

    MenuItemClickListener(Particles_Activity particles_activity) {
        this.activity = particles_activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            if (position == 0) {
                this.activity.showAdThenOpenBackground();
                return;
            }
            if (position == 1) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check  Live Wallpaper");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
                this.activity.startActivity(Intent.createChooser(shareIntent, "Share"));
                // Item clicks arrive on the UI thread, where runOnUiThread runs the runnable at
                // once, so it finishes before this method returns.
                this.activity.runOnUiThread(new HideMenuAfterShareRunnable(this));
            } else if (position == 2) {
                // Opening market: needs an app that handles it. Without one, startActivity throws
                // ActivityNotFoundException, the catch below handles it, and the hide runnable is
                // skipped.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
                this.activity.runOnUiThread(new HideMenuAfterRateRunnable(this));
            } else if (position == 3) {
                this.activity.runOnUiThread(new ShowSpeedPanelRunnable(this));
            } else if (position == 4) {
                // Runs before the intent is built, so it has already taken effect even if starting
                // the intent later fails.
                this.activity.prepareWallpaperChange();
                Intent wallpaperIntent = new Intent();
                // API 16 is the first level with CHANGE_LIVE_WALLPAPER, which opens the given
                // component directly; older levels get the general chooser.
                // A StackOverflowError while choosing the action is only logged; the intent is still sent.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        wallpaperIntent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        wallpaperIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this.activity.getPackageName(), "com.melratix.snackonscreenprank.GL_WallpaperService"));
                    } else {
                        wallpaperIntent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    }
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                // The component extra is added again here, after the try, so it is present
                // whichever action was chosen, including the older chooser action.
                wallpaperIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this.activity.getPackageName(), "com.melratix.snackonscreenprank.GL_WallpaperService"));
                this.activity.startActivity(wallpaperIntent);
                this.activity.runOnUiThread(new HideMenuAfterSetWallpaperRunnable(this));
                // Comes after startActivity, so it is skipped when the picker cannot be started.
                this.activity.finish();
            }
        } catch (OutOfMemoryError e9) {
            e9.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e10) {
            e10.printStackTrace();
        } catch (ActivityNotFoundException e11) {
            e11.printStackTrace();
        } catch (Resources.NotFoundException e12) {
            e12.printStackTrace();
        } catch (NullPointerException e13) {
            e13.printStackTrace();
        } catch (StackOverflowError e14) {
            e14.printStackTrace();
        }
    }
}
