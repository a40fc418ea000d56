/*
 * Checks the particle ring buffer, the emitter's spread and the projection helper under
 * Robolectric, which supplies Color and Matrix off the device. The tests share ParticleSystem's
 * package, so they read its count, next index and vertex buffer directly.
 */
package app.ring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.opengl.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.util.MatrixHelper;
import app.util.Point;
import app.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class GlRulesTest {
    @Test
    public void fullParticleSystemOverwritesTheOldest() {
        ParticleSystem system = new ParticleSystem(3);
        for (int i = 1; i <= 4; i++) {
            system.addParticle(new Point(i, 0, 0), Color.WHITE, new Vector(0, -1, 0), i);
        }
        assertEquals(3, system.currentParticleCount);
        // Slots fill in the order 0, 1, 2, then 0 again, so the next write goes to slot 1 while
        // the count stops at 3.
        assertEquals(1, system.nextParticle);
        // Slot 0 now holds the fourth particle; slot 1 still the second.
        assertEquals(4f, system.vertexData.get(0), 0f);
        // Index 9 is slot 0's start time, which the fourth add set to 4.
        assertEquals(4f, system.vertexData.get(ParticleSystem.COMPONENTS - 1), 0f);
        // Index 10 is slot 1's x, still 2 from the second add.
        assertEquals(2f, system.vertexData.get(ParticleSystem.COMPONENTS), 0f);
    }

    @Test
    public void emitterTurnsAndScalesDirectionsWithinTheVariance() {
        int count = 500;
        ParticleSystem system = new ParticleSystem(count);
        // The base direction has length 0.5 and points straight down, with 30 degrees of angle
        // variance and speed variance 1. Every velocity should lie within 15 degrees of -y and be
        // 0.25 to 0.75 long.
        new ParticleEmitter(new Point(1, 2, 3), new Vector(0, -0.5f, 0), Color.rgb(255, 0, 0), 30f, 1f)
                .addParticles(system, 7f, count);
        assertEquals(count, system.currentParticleCount);
        Set<Float> speeds = new HashSet<>();
        for (int i = 0; i < count; i++) {
            int at = i * ParticleSystem.COMPONENTS;
            float[] particle = new float[ParticleSystem.COMPONENTS];
            system.vertexData.position(at);
            system.vertexData.get(particle);
            // The first six floats are the emitter's position, then red 255 scaled to 1, 0, 0.
            assertArrayEquals(new float[]{1, 2, 3, 1, 0, 0}, java.util.Arrays.copyOf(particle, 6), 0f);
            assertEquals(7f, particle[9], 0f);
            float x = particle[6], y = particle[7], z = particle[8];
            float speed = (float) Math.sqrt(x * x + y * y + z * z);
            assertTrue("speed " + speed, speed >= 0.25f - 1e-5f && speed <= 0.75f + 1e-5f);
            // The cosine to -y is -y divided by the length, because the base direction points
            // along (0, -1, 0).
            double angle = Math.toDegrees(Math.acos(-y / speed));
            assertTrue("angle " + angle, angle <= 15 + 1e-3);
            speeds.add(speed);
        }
        // More than 250 distinct speeds among 500 particles shows that the scale really varies per
        // particle.
        assertTrue(speeds.size() > count / 2);
    }

    @Test
    public void perspectiveMatchesAndroidsOwn() {
        float[] ours = new float[16];
        float[] android = new float[16];
        // Filling the array with 9 first checks that perspectiveM clears the entries it does not
        // set.
        java.util.Arrays.fill(ours, 9f);
        MatrixHelper.perspectiveM(ours, 75, 0.6f, 1, 400);
        Matrix.perspectiveM(android, 0, 75, 0.6f, 1, 400);
        assertArrayEquals(android, ours, 1e-5f);
    }
}
