/*
 * Turns one base direction into many particle velocities and hands each to a ParticleSystem with a
 * fixed position, colour and start time. For each particle, addParticles draws a random rotation,
 * applies it to the stored direction and scales the result. The same matrix and vector arrays are
 * reused on every call, so nothing is allocated per particle.
 */
package app.ring;

import android.opengl.Matrix;

import java.util.Random;

import app.util.Point;
import app.util.Vector;

/**
 * Emits particles from one position. Each goes along the given direction turned by a random angle
 * of at most half the angle variance, about a random axis, and scaled by a random factor within
 * 1 ± half the speed variance.
 */
public class ParticleEmitter {
    private final Point position;
    private final int color;
    private final float angleVariance;
    private final float speedVariance;
    private final Random random = new Random();
    private final float[] rotationMatrix = new float[16];
    /**
     * The fourth component stays 0, as a direction's w should; only x, y and z are read back from
     * result.
     */
    private final float[] direction = new float[4];
    private final float[] result = new float[4];

    public ParticleEmitter(Point position, Vector direction, int color, float angleVarianceInDegrees,
                           float speedVariance) {
        this.position = position;
        this.color = color;
        this.angleVariance = angleVarianceInDegrees;
        this.speedVariance = speedVariance;
        this.direction[0] = direction.x;
        this.direction[1] = direction.y;
        this.direction[2] = direction.z;
    }

    public void addParticles(ParticleSystem particleSystem, float currentTime, int count) {
        for (int i = 0; i < count; i++) {
            // The angle is in degrees, within [-angleVariance/2, angleVariance/2), and each axis
            // component lies in [-0.5, 0.5); with 30 degrees a particle turns at most 15 degrees.
            Matrix.setRotateM(rotationMatrix, 0, (random.nextFloat() - 0.5f) * angleVariance,
                    random.nextFloat() - 0.5f, random.nextFloat() - 0.5f, random.nextFloat() - 0.5f);
            Matrix.multiplyMV(result, 0, rotationMatrix, 0, direction, 0);
            // With speedVariance 1 the factor lies in [0.5, 1.5), so a base direction of length
            // 0.5 gives speeds from 0.25 to 0.75.
            float speed = 1f + (random.nextFloat() - 0.5f) * speedVariance;
            particleSystem.addParticle(position, color,
                    new Vector(result[0] * speed, result[1] * speed, result[2] * speed), currentTime);
        }
    }
}
