/*
 * Copies the checked state of Change_Background_Activity's snowCheckBox into the "snow" boolean
 * preference whenever a checkbox change reaches this listener.
 */
package com.melratix.snackonscreenprank;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.widget.CompoundButton;

class SnowCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Change_Background_Activity activity;

    SnowCheckListener(Change_Background_Activity host) {
        activity = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The state is read from activity.snowCheckBox rather than the button argument, so the
        // stored value follows that box whichever view raised the event.
        boolean enabled = activity.snowCheckBox.isChecked();
        // Each listed error or exception is printed and swallowed. The checkbox keeps its new
        // state even when the preference was not written.
        try {
            if (enabled)
                activity.preferences.edit().putBoolean("snow", true).apply();
            else
                activity.preferences.edit().putBoolean("snow", false).apply();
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
