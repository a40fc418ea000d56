/*
 * Builds a perspective projection by hand; GlRulesTest checks it against Android's
 * Matrix.perspectiveM.
 */
package app.util;

public class MatrixHelper {
    /**
     * Fills m (column-major, 16 floats) with a perspective projection whose vertical field of view
     * is yFovDegrees, looking down -z between the near and far planes.
     */
    public static void perspectiveM(float[] m, float yFovDegrees, float aspect, float near, float far) {
        // At 90 degrees tan(45°) is 1, so the focal length is 1; narrower views give larger
        // values.
        float focalLength = (float) (1.0 / Math.tan(Math.toRadians(yFovDegrees) / 2.0));
        java.util.Arrays.fill(m, 0f);
        m[0] = focalLength / aspect;
        m[5] = focalLength;
        m[10] = -(far + near) / (far - near);
        m[11] = -1f;
        // With near 1 and far 400, m[10] is -401/399 and m[14] is -800/399, about -1.005 and
        // -2.005.
        m[14] = -(2f * far * near) / (far - near);
    }
}
