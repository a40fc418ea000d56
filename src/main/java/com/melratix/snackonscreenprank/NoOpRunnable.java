/*
 * A Runnable whose run method has an empty body; it holds the activity it was given.
 */
package com.melratix.snackonscreenprank;

class NoOpRunnable implements Runnable {
    final Particles_Activity activity;

    NoOpRunnable(Particles_Activity particles_activity) {
        this.activity = particles_activity;
    }

    @Override
    public void run() {
    }
}
