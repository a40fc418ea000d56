/*
 * Runs ParticleRenderer's surface and frame callbacks without a device. A GLES20 shadow keeps the
 * texture parameters and the last float uniform, the GL10 argument is a proxy that does nothing,
 * and private renderer state is read through Fields. Preferences are written before surface() or a
 * frame, because the saved scene and the effect and rotate flags drive what these tests expect.
 */
package com.melratix.snackonscreenprank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ParticleRendererTest.RecordingGLES20.class)
public class ParticleRendererTest {
    /** Keeps the texture parameters and the last float uniform that Robolectric's GLES20 drops. */
    @Implements(GLES20.class)
    public static class RecordingGLES20 extends ShadowGLES20 {
        /**
         * These fields are static, so their values outlive a single test; the texture test clears
         * this set before it records.
         */
        static final Set<String> texParameters = new HashSet<>();
        static float lastUniform;

        @Implementation
        protected static void glTexParameterf(int target, int name, float value) {
            // Each parameter is stored as name=value with the value cast to int, so GL_LINEAR and
            // GL_CLAMP_TO_EDGE match their integer constants.
            texParameters.add(name + "=" + (int) value);
        }

        @Implementation
        protected static void glUniform1f(int location, float value) {
            // Overwritten on every call, so only the last glUniform1f of a frame remains.
            lastUniform = value;
        }
    }

    /** The fixed-function calls onDrawFrame makes go nowhere, as GLES20's do here. */
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> null);
    /**
     * EFFECTS and SYSTEMS run in parallel: the preference at index i switches the ParticleSystem
     * field at index i.
     */
    private static final String[] EFFECTS = {"particle", "snow", "feather", "bubble"};
    private static final String[] SYSTEMS = {"flowerBuffer", "snowBuffer", "featherBuffer", "bubbleBuffer"};

    private SharedPreferences preferences;
    private ParticleRenderer renderer;

    @Before
    public void setUp() {
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Each test gets a fresh renderer, but statics such as bgTextureId and
        // Particles_Activity.rotationSpeed are not reset here.
        renderer = new ParticleRenderer(RuntimeEnvironment.getApplication());
    }

    private void surface() {
        renderer.onSurfaceCreated(GL, null);
        // 480 by 800 gives an aspect ratio of 0.6.
        renderer.onSurfaceChanged(GL, 480, 800);
    }

    private int particles(String system) throws Exception {
        // Reads currentParticleCount from the named ParticleSystem field of the renderer.
        return (int) Fields.get(Fields.get(renderer, system), "currentParticleCount");
    }

    @Test
    public void surfaceCreatedBuildsProgramsRingsSystemsEmittersAndTextures() throws Exception {
        RecordingGLES20.texParameters.clear();
        renderer.onSurfaceCreated(GL, null);
        // Both rings' textures are complete at any size: valid filters, edges clamped.
        assertEquals(new HashSet<>(Arrays.asList(GLES20.GL_TEXTURE_MIN_FILTER + "=" + GLES20.GL_LINEAR,
                GLES20.GL_TEXTURE_MAG_FILTER + "=" + GLES20.GL_LINEAR, GLES20.GL_TEXTURE_WRAP_S + "=" + GLES20.GL_CLAMP_TO_EDGE,
                GLES20.GL_TEXTURE_WRAP_T + "=" + GLES20.GL_CLAMP_TO_EDGE)), RecordingGLES20.texParameters);
        assertEquals(12, ParticleRenderer.assetList.length);
        for (String part : new String[]{"skyboxProgram", "skybox", "backdropA", "backdropB", "flowerParticles",
                "flowerBuffer", "flowerEmitter", "bubbleEmitter"}) {
            assertNotNull(part, Fields.get(renderer, part));
        }
        // Each backdrop keeps one texture id per asset, twelve in all.
        assertEquals(12, ((int[]) Fields.get(Fields.get(renderer, "backdropA"), "textureIds")).length);
        Set<Integer> textures = new HashSet<>();
        for (String texture : new String[]{"flowerTex", "snowTex", "featherTex", "bubbleTex"}) {
            textures.add((int) Fields.get(renderer, texture));
        }
        // A failed load yields 0, so 0 is dropped; four remaining ids mean four distinct textures
        // were loaded.
        textures.remove(0);
        assertEquals(4, textures.size());
    }

    @Test
    public void surfaceChangedSetsProjectionsAndLoadsTheSavedScene() throws Exception {
        preferences.edit().putString("scene", "3").commit();
        // bgTextureId is static, so it is cleared to see that this surface loads a texture.
        ParticleRenderer.bgTextureId = 0;
        surface();
        assertNotEquals(0, ParticleRenderer.bgTextureId);
        assertEquals(3, (int) Fields.get(renderer, "sceneIndex"));
        float[] expected = new float[16];
        // The expected projection has a 25-degree field of view, near plane 1 and far plane 100.
        Matrix.perspectiveM(expected, 0, 25, 480 / 800f, 1, 100);
        assertArrayEquals(expected, (float[]) Fields.get(renderer, "flowerProjection"), 1e-5f);
    }

    @Test
    public void eachFrameAddsParticlesToTheEnabledEffectsOnly() throws Exception {
        preferences.edit().putBoolean("particle", true).putBoolean("snow", false)
                .putBoolean("feather", true).putBoolean("bubble", false).commit();
        surface();
        renderer.onDrawFrame(GL);
        renderer.onDrawFrame(GL);
        for (int i = 0; i < EFFECTS.length; i++) {
            // Two frames give each enabled effect two particles, one per frame, and give the
            // others none.
            assertEquals(EFFECTS[i], preferences.getBoolean(EFFECTS[i], false) ? 2 : 0, particles(SYSTEMS[i]));
        }
    }

    @Test
    public void flowerShaderTimeIsTheClockItsParticlesStartOn() throws Exception {
        preferences.edit().putBoolean("particle", true).commit();
        surface();
        renderer.onDrawFrame(GL);
        FloatBuffer flowers = (FloatBuffer) Fields.get(Fields.get(renderer, "flowerBuffer"), "vertexData");
        // The first particle's start time is its tenth float.
        assertEquals(flowers.get(9), RecordingGLES20.lastUniform, 0f);
    }

    @Test
    public void rotateMovesTheRingsBySpeedTwiceAFrame() {
        surface();
        // rotationSpeed is a static on Particles_Activity that the renderer reads; it is set after
        // surface().
        Particles_Activity.rotationSpeed = 0.25f;
        preferences.edit().putBoolean("rotate", true).commit();
        renderer.onDrawFrame(GL);
        // 0.25 applied twice in one frame takes the z offset from 0 to -0.5.
        assertEquals(-0.5f, renderer.getZOffset(), 1e-6f);

        preferences.edit().putBoolean("rotate", false).commit();
        renderer.onDrawFrame(GL);
        // With rotate off, a frame leaves the offset where it was.
        assertEquals(-0.5f, renderer.getZOffset(), 1e-6f);
    }

    @Test
    public void dragTurnsTheSceneWithTheTiltClampedTo90() throws Exception {
        // Dragging needs no surface. A horizontal 32 turns angleY by 2, while the vertical 3200
        // goes far past the limit, so angleX stops at 90.
        renderer.onDrag(32, 16 * 200);
        assertEquals(2f, (float) Fields.get(renderer, "angleY"), 1e-6f);
        assertEquals(90f, (float) Fields.get(renderer, "angleX"), 0f);
        renderer.onDrag(0, -16 * 400);
        // The drag of -6400 carries the tilt past the other limit, so angleX stops at -90.
        assertEquals(-90f, (float) Fields.get(renderer, "angleX"), 0f);
    }
}
