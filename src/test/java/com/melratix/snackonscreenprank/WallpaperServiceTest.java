/*
 * Checks GL_WallpaperService's registration in the manifest and how its GLEngine behaves with and
 * without OpenGL ES 2.0. createEngine fakes the device's reqGlEsVersion, starts the service and
 * creates an engine, so each test picks its path by the version it passes. A shadow of
 * GLSurfaceView counts onPause and onResume in static counters that setUp zeroes before every
 * test. Internals of the engine and of GLSurfaceView (glView, mRenderer, mGLThread) are read by
 * name through Fields, so renaming them breaks these tests.
 */
package com.melratix.snackonscreenprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperServiceTest.CountingGLSurfaceView.class)
public class WallpaperServiceTest {
    /** Counts the pauses and resumes that Robolectric's GLSurfaceView otherwise drops. */
    @Implements(GLSurfaceView.class)
    public static class CountingGLSurfaceView extends ShadowGLSurfaceView {
        /**
         * Static, so the counts add up over every GLSurfaceView created in a test; that is why the
         * visibility test checks the engine without GL before it creates the one with GL.
         */
        static int pauses, resumes;

        @Implementation
        protected void onPause() {
            pauses++;
        }

        @Implementation
        protected void onResume() {
            resumes++;
        }
    }

    @Before
    public void setUp() {
        CountingGLSurfaceView.pauses = CountingGLSurfaceView.resumes = 0;
    }

    /**
     * reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 is 2.0 and 0x10000
     * is 1.0; it is set before the service starts so the engine sees it.
     */
    private GL_WallpaperService.GLEngine createEngine(int glEsVersion) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = glEsVersion;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(info);
        GL_WallpaperService service = Robolectric.setupService(GL_WallpaperService.class);
        GL_WallpaperService.GLEngine engine = (GL_WallpaperService.GLEngine) service.onCreateEngine();
        // onCreateEngine only constructs the engine; calling onCreate with the engine's own holder
        // plays the framework's attach step.
        engine.onCreate(engine.getSurfaceHolder());
        return engine;
    }

    @Test
    public void registeredForTheWallpaperPickerWithSettingsActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        assertEquals(Manifest.permission.BIND_WALLPAPER, found.get(0).serviceInfo.permission);
        // Parses the service's wallpaper meta-data and throws if it is missing or malformed, hence
        // the throws Exception.
        WallpaperInfo info = new WallpaperInfo(context, found.get(0));
        assertEquals(GL_WallpaperService.class.getName(), info.getServiceName());
        assertEquals(Setting_Activity.class.getName(), info.getSettingsActivity());
    }

    @Test
    public void engineDrawsWithTheRendererOnlyWhereGlEs2IsThere() throws Exception {
        GL_WallpaperService.GLEngine engine = createEngine(0x20000);
        // mRenderer is set by GLSurfaceView.setRenderer, so identity with engine.renderer shows
        // the engine installed its own renderer.
        assertSame(engine.renderer, Fields.get(Fields.get(engine, "glView"), "mRenderer"));
        assertNull(ShadowToast.getTextOfLatestToast());

        GL_WallpaperService.GLEngine without = createEngine(0x10000);
        assertNull(Fields.get(Fields.get(without, "glView"), "mRenderer"));
        assertEquals("This device does not support OpenGL ES 2.0.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offsetChangeReachesTheRendererOnTheGlThread() throws Exception {
        GL_WallpaperService.GLEngine engine = createEngine(0x20000);
        engine.onOffsetsChanged(0.75f, 0f, 0.25f, 0f, 0, 0);
        // The 0.75 x offset must reach angleX unchanged; the read has to wait because the engine
        // hands it to the GL thread.
        assertEquals(0.75f, Fields.awaitChange(engine.renderer, "angleX", 0f), 0f);

        // Without GL ES 2.0 there is no GL thread, and the offset is dropped.
        createEngine(0x10000).onOffsetsChanged(0.75f, 0f, 0.25f, 0f, 0, 0);
    }

    @Test
    public void visibilityResumesAndPausesOnlyWithGlAndDestroyDetaches() throws Exception {
        GL_WallpaperService.GLEngine without = createEngine(0);
        without.onVisibilityChanged(true);
        without.onVisibilityChanged(false);
        assertEquals(0, CountingGLSurfaceView.resumes + CountingGLSurfaceView.pauses);

        GL_WallpaperService.GLEngine engine = createEngine(0x20000);
        engine.onVisibilityChanged(true);
        assertEquals(1, CountingGLSurfaceView.resumes);
        engine.onVisibilityChanged(false);
        assertEquals(1, CountingGLSurfaceView.pauses);

        // mGLThread is GLSurfaceView's render thread; the assertion right after onDestroy relies
        // on the thread having already exited, not merely being asked to.
        Thread glThread = (Thread) Fields.get(Fields.get(engine, "glView"), "mGLThread");
        assertTrue(glThread.isAlive());
        engine.onDestroy();
        assertFalse(glThread.isAlive());
    }
}
