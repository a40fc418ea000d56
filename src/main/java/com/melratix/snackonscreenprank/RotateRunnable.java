package com.melratix.snackonscreenprank;

/**
 * Passes the drag distance to the renderer; queued onto the GL thread.
 */
@SuppressWarnings("WeakerAccess")
class RotateRunnable implements Runnable {

    private final TouchRotateListener owner;
    private final float drag;

    RotateRunnable(TouchRotateListener owner, float drag) {
        this.owner = owner;
        this.drag = drag;
    }
    @Override
    public void run() {
        // Rotation is horizontal only; the vertical drag passed is always 0.
        owner.renderer.onDrag(drag, 0);
    }
}
