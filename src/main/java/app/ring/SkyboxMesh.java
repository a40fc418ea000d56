/*
 * Keeps a cube's eight corners and 36 triangle indices in direct buffers, built once in the
 * constructor. bindData feeds the corners to the skybox program's position attribute, and draw
 * then issues one indexed triangle draw, so bindData must run first.
 */
package app.ring;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.shader.SkyboxShaderProgram;

/**
 * A cube of side 2 centred on the eye, drawn from the inside for the background.
 */
public class SkyboxMesh {
    /**
     * Corners 0 to 3 lie on z = +1 and corners 4 to 7 on z = -1, each stored as x, y, z.
     */
    private static final float[] CORNERS = {
            -1, 1, 1, 1, 1, 1, -1, -1, 1, 1, -1, 1,
            -1, 1, -1, 1, 1, -1, -1, -1, -1, 1, -1, -1,
    };
    /**
     * Two triangles a face: front, back, left, right, top, bottom.
     */
    private static final byte[] INDICES = {
            1, 3, 0, 0, 3, 2,
            4, 6, 5, 5, 6, 7,
            0, 2, 4, 4, 2, 6,
            5, 7, 1, 1, 7, 3,
            5, 1, 4, 4, 1, 0,
            6, 2, 7, 7, 2, 3,
    };
    private final FloatBuffer vertexData;
    private final ByteBuffer indexData;

    public SkyboxMesh() {
        vertexData = ByteBuffer.allocateDirect(CORNERS.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // put advances the position, so it is reset to 0; GL reads from the current position.
        vertexData.put(CORNERS).position(0);
        // One byte per index is enough because no index exceeds 7, and byte order does not matter
        // for single bytes.
        indexData = ByteBuffer.allocateDirect(INDICES.length);
        indexData.put(INDICES).position(0);
    }

    public void bindData(SkyboxShaderProgram program) {
        GLES20.glVertexAttribPointer(program.getPositionLocation(), 3, GLES20.GL_FLOAT, false, 0, vertexData);
        GLES20.glEnableVertexAttribArray(program.getPositionLocation());
    }

    public void draw() {
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, INDICES.length, GLES20.GL_UNSIGNED_BYTE, indexData);
    }
}
