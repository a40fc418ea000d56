/*
 * Turns horizontal finger drags into rotation of the particle scene: each move event shifts the
 * renderer's Z offset directly and queues a RotateRunnable with the drag distance onto the GL
 * thread, with lastX and previousX carried between events.
 */
package com.melratix.snackonscreenprank;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listens for touch events in application area to
 * rotate particles system depending on finger movement
 */
@SuppressWarnings("WeakerAccess")
class TouchRotateListener implements View.OnTouchListener {
    /**
     * The activity context.
     */
    final Particles_Activity activity;
    /**
     * The renderer.
     */
    final ParticleRenderer renderer;

    TouchRotateListener(Particles_Activity activity, ParticleRenderer renderer) {
        this.activity = activity;
        this.renderer = renderer;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event == null) {
            return false;
        }
        float x = event.getX();
        float dragX;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Distance since the last event, e.g. lastX 100 and x 130 gives 30.
            dragX = event.getX() - lastX;
            lastX = event.getX();
            // Adds 0.36 per pixel moved, so a 30 pixel move adds 10.8.
            renderer.setZOffset(renderer.getZOffset() + (x - previousX) * 0.36f);
            activity.glSurfaceView.queueEvent(new RotateRunnable(this, dragX));
        }
        previousX = x;
        // Returning true on ACTION_DOWN keeps later move events coming to this listener.
        return true;
    }

    private float previousX;
    float lastX;
}
