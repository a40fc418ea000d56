package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Hides the activity's menu panel.
 * <p>
 */
@SuppressWarnings("WeakerAccess")
class HideBannerRunnable implements Runnable {

    private final MenuItemClickListener holder;

    HideBannerRunnable(MenuItemClickListener holder) {
        this.holder = holder;
    }
    @SuppressLint("WrongConstant")
    @Override
    public void run() {


        // Despite the class name, only the menu panel changes and the speed panel is left as it
        // is.
        holder.activity.menuLayout.setVisibility(View.GONE);
    }
}
