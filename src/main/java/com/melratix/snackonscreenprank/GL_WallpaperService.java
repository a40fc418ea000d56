package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.widget.Toast;

public class GL_WallpaperService extends WallpaperService {
    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new GLEngine();
    }

    public class GLEngine extends WallpaperService.Engine {
        private boolean glSupported;
        private GLSurfaceHolder glView;

        ParticleRenderer renderer;

        public GLEngine() {

        }

        @Override
        @SuppressLint({"NewApi", "WrongConstant"})
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            this.glView = new GLSurfaceHolder(GL_WallpaperService.this);
            boolean supported = ((ActivityManager) GL_WallpaperService.this.getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().reqGlEsVersion >= 131072;
            if (!supported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86")) {
                    supported = true;
                } else {
                    supported = false;
                }
            }
            renderer = new ParticleRenderer(GL_WallpaperService.this);
            if (supported) {
                this.glView.setEGLContextClientVersion(2);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    this.glView.setPreserveEGLContextOnPause(true);
                }
                this.glView.setRenderer(renderer);
                this.glSupported = true;
                return;
            }
            Toast.makeText(GL_WallpaperService.this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            this.glView.detachFromWindow();
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            if (!this.glSupported)
                return;
            this.glView.queueEvent(new OffsetRunnable(this, xOffset, yOffset));
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (!this.glSupported)
                return;
            try {
                if (visible)
                    this.glView.onResume();
                else
                    this.glView.onPause();
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            } catch (Resources.NotFoundException ex) {
                ex.printStackTrace();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            } catch (StackOverflowError ex) {
                ex.printStackTrace();
            }
        }

        class GLSurfaceHolder extends GLSurfaceView {
            GLSurfaceHolder(Context context) {
                super(context);
            }

            @Override
            public SurfaceHolder getHolder() {
                return GLEngine.this.getSurfaceHolder();
            }

            public void detachFromWindow() {
                super.onDetachedFromWindow();
            }
        }
    }
}
