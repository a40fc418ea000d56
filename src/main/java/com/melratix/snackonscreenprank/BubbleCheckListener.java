/*
 * Saves the bubble checkbox toggle into Change_Background_Activity's shared preferences, writing
 * the box's current state to the "bubble" key on every change.
 */
package com.melratix.snackonscreenprank;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.widget.CompoundButton;

/**
 * Copies the bubble box, the button it is given, into the "bubble" boolean preference each time
 * its state changes.
 */
class BubbleCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Change_Background_Activity activity;

    BubbleCheckListener(Change_Background_Activity host) {
        activity = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The state is read from the button that raised the event, not from a field on the
        // activity, so the value stored always matches the box that was tapped.
        boolean enabled = button.isChecked();
        // apply() writes in the background. Each listed error or exception is only printed, so a
        // failed write leaves the checkbox toggled and the preference not written.
        try {
            if (enabled)
                activity.preferences.edit().putBoolean("bubble", true).apply();
            else
                activity.preferences.edit().putBoolean("bubble", false).apply();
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
