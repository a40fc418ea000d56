/*
 * On a thumbnail tap, hides Change_Background_Activity's static backgroundLayout, saves the tapped
 * index as a string under "scene", then calls the activity's static showInterstitialAd().
 */
package com.melratix.snackonscreenprank;

import android.view.View;

class SceneClickListener implements View.OnClickListener {
    final SceneAdapter owner;
    final int position;

    SceneClickListener(SceneAdapter adapter, int index) {
        owner = adapter;
        position = index;
    }

    @Override
    public void onClick(View v) {
        Change_Background_Activity.backgroundLayout.setVisibility(View.GONE);
        owner.preferences.edit().putString("scene", String.valueOf(position)).apply();
        Change_Background_Activity.showInterstitialAd();
    }
}
