/*
 * An immutable three-float vector, used for particle directions and velocities.
 */
package app.util;

/**
 * A direction in model space; its length is the speed of what moves along it.
 */
public class Vector {
    public final float x, y, z;

    public Vector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
