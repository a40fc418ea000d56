/*
 * Packs particles into a fixed-size direct float buffer used as a ring. addParticle writes one
 * record at nextParticle and advances it, wrapping to 0, while currentParticleCount grows until it
 * reaches capacity. bindData points the particle shader's four attributes into that buffer, and
 * draw renders the first currentParticleCount records as points. bindData must come after the
 * program is in use and before draw.
 */
package app.ring;

import android.graphics.Color;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.shader.ParticleShaderProgram;
import app.util.Point;
import app.util.Vector;

/**
 * Holds up to maxParticleCount particles in one interleaved vertex array: position, colour,
 * direction and start time. Once full, each new particle overwrites the oldest.
 */
public class ParticleSystem {
    private static final int POSITION_COMPONENTS = 3;
    private static final int COLOR_COMPONENTS = 3;
    private static final int DIRECTION_COMPONENTS = 3;
    private static final int START_TIME_COMPONENTS = 1;
    /**
     * Ten floats per particle: position at 0 to 2, colour at 3 to 5, direction at 6 to 8 and start
     * time at 9.
     */
    static final int COMPONENTS = POSITION_COMPONENTS + COLOR_COMPONENTS + DIRECTION_COMPONENTS
            + START_TIME_COMPONENTS;
    /**
     * Bytes from the start of one particle to the next: 10 floats times 4 bytes, so 40.
     */
    private static final int STRIDE = COMPONENTS * 4;

    final int maxParticleCount;
    final FloatBuffer vertexData;
    int currentParticleCount;
    int nextParticle;

    public ParticleSystem(int maxParticleCount) {
        this.maxParticleCount = maxParticleCount;
        // GL reads the floats in native byte order; the capacity is maxParticleCount times 40
        // bytes.
        vertexData = ByteBuffer.allocateDirect(maxParticleCount * STRIDE)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
    }

    void addParticle(Point position, int color, Vector direction, float startTime) {
        // The slot is taken before nextParticle moves on, so with capacity 3 the fourth particle
        // lands in slot 0 and leaves nextParticle at 1. maxParticleCount must be above zero,
        // because the modulo divides by it.
        int offset = nextParticle * COMPONENTS;
        nextParticle = (nextParticle + 1) % maxParticleCount;
        if (currentParticleCount < maxParticleCount) {
            currentParticleCount++;
        }
        // Absolute puts leave the buffer's position untouched. Colour channels are scaled from 0
        // to 255 down to 0 to 1, so red 255 becomes 1.
        vertexData.put(offset, position.x).put(offset + 1, position.y).put(offset + 2, position.z)
                .put(offset + 3, Color.red(color) / 255f).put(offset + 4, Color.green(color) / 255f)
                .put(offset + 5, Color.blue(color) / 255f)
                .put(offset + 6, direction.x).put(offset + 7, direction.y).put(offset + 8, direction.z)
                .put(offset + 9, startTime);
    }

    public void bindData(ParticleShaderProgram program) {
        int offset = 0;
        offset = bindAttribute(offset, program.getPositionLocation(), POSITION_COMPONENTS);
        offset = bindAttribute(offset, program.getColorLocation(), COLOR_COMPONENTS);
        offset = bindAttribute(offset, program.getDirectionVectorLocation(), DIRECTION_COMPONENTS);
        bindAttribute(offset, program.getParticleStartTimeLocation(), START_TIME_COMPONENTS);
    }

    private int bindAttribute(int offset, int location, int count) {
        // glVertexAttribPointer reads from the buffer's current position, so moving it to offset
        // makes the attribute start at that float of the first record. The 40-byte stride then
        // steps to each next record.
        vertexData.position(offset);
        GLES20.glVertexAttribPointer(location, count, GLES20.GL_FLOAT, false, STRIDE, vertexData);
        GLES20.glEnableVertexAttribArray(location);
        return offset + count;
    }

    public void draw() {
        // Slots past currentParticleCount are never drawn; once the buffer is full, all slots are
        // drawn in slot order, not by age.
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, currentParticleCount);
    }
}
