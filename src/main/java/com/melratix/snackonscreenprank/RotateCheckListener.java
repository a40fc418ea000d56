package com.melratix.snackonscreenprank;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.widget.CompoundButton;

/**
 * Copies rotateCheckBox into the "rotate" boolean preference each time its state changes.
 */
class RotateCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Change_Background_Activity activity;

    RotateCheckListener(Change_Background_Activity host) {
        activity = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        boolean enabled = activity.rotateCheckBox.isChecked();
        // apply() saves in the background without blocking the UI thread. A caught exception or
        // error is only printed, and the stored value stays unchanged.
        try {
            if (enabled)
                activity.preferences.edit().putBoolean("rotate", true).apply();
            else
                activity.preferences.edit().putBoolean("rotate", false).apply();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        }
    }
}
