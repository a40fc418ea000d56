/*
 * Wraps a GL ES 2.0 program built from the particle vertex and fragment raw resources. It looks up
 * its uniform and attribute locations once, at construction, and hands the attribute locations to
 * callers so they can bind their vertex data. A draw calls useProgram before setUniforms, because
 * glUniform calls act on whichever program is currently bound.
 */
package app.shader;

import android.content.Context;
import android.opengl.GLES20;

import com.melratix.snackonscreenprank.R;

public class ParticleShaderProgram extends ShaderProgram {
    private final int matrixLocation;
    private final int textureUnitLocation;
    private final int timeLocation;

    private final int particleStartTimeLocation;
    private final int directionVectorLocation;
    private final int positionLocation;

    private final int colorLocation;

    /**
     * Every lookup is a GLES20 call, so this needs a current GL context on the calling thread. A
     * name that the linked program does not use as an active variable yields -1.
     */
    public ParticleShaderProgram(Context context) {
        super(context, R.raw.particle_vertex, R.raw.particle_fragment);

        matrixLocation = GLES20.glGetUniformLocation(program, "u_Matrix");
        textureUnitLocation = GLES20.glGetUniformLocation(program, "u_TextureUnit");

        timeLocation = GLES20.glGetUniformLocation(program, "u_Time");
        colorLocation = GLES20.glGetAttribLocation(program, "a_Color");
        particleStartTimeLocation = GLES20.glGetAttribLocation(program, "a_ParticleStartTime");
        directionVectorLocation = GLES20.glGetAttribLocation(program, "a_DirectionVector");
        positionLocation = GLES20.glGetAttribLocation(program, "a_Position");
    }

    @Override
    public void useProgram() {
        super.useProgram();
    }

    /**
     * Binds textureId to unit 0 and sets the sampler uniform to 0. The active unit and the sampler
     * index must change together, or the shader samples whatever else is bound on the unit it
     * points at.
     */
    public void setUniforms(float[] matrix, float elapsedTime, int textureId) {
        // Pass in the combined matrix.
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, matrix, 0);

        // Pass in the elapsed time.
        GLES20.glUniform1f(timeLocation, elapsedTime);

        // Tell the texture uniform sampler to use this texture in the shader by binding
        // the texture to texture unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureUnitLocation, 0);
    }

    public int getColorLocation() {
        return colorLocation;
    }

    public int getDirectionVectorLocation() {
        return directionVectorLocation;
    }

    public int getParticleStartTimeLocation() {
        return particleStartTimeLocation;
    }

    public int getPositionLocation() {
        return positionLocation;
    }
}
