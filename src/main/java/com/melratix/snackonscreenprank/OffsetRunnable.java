/*
 * Carries two offsets captured at construction and, when run, passes them to the GL engine's
 * renderer through setAngleX.
 */
package com.melratix.snackonscreenprank;

class OffsetRunnable implements Runnable {
    final GL_WallpaperService.GLEngine engine;
    final float offsetX;
    final float offsetY;

    OffsetRunnable(GL_WallpaperService.GLEngine host, float x, float y) {
        this.engine = host;
        this.offsetX = x;
        this.offsetY = y;
    }

    @Override
    public void run() {
        engine.renderer.setAngleX(offsetX, offsetY);
    }
}
