/*
 * An immutable three-float position, used as the particles' starting point.
 */
package app.util;

/**
 * A position in model space.
 */
public class Point {
    public final float x, y, z;

    public Point(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
