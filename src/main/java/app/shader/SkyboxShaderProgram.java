/*
 * Wraps the skybox shader program and caches its a_Position attribute and its matrix, sampler and
 * u_Occlusion uniform locations when constructed. setUniforms loads the view-projection matrix and
 * texture once useProgram has bound the program.
 */
package app.shader;

import android.content.Context;
import android.opengl.GLES20;

import com.melratix.snackonscreenprank.R;

public class SkyboxShaderProgram extends ShaderProgram {
    private final int matrixLocation;
    private final int textureUnitLocation;
    private final int positionLocation;

    private final int occlusionLocation;

    public SkyboxShaderProgram(Context context) {
        super(context, R.raw.skybox_vertex_shader,
                R.raw.skybox_fragment_shader);

        positionLocation = GLES20.glGetAttribLocation(program, "a_Position");


       occlusionLocation = GLES20.glGetUniformLocation(program, "u_Occlusion");
        matrixLocation = GLES20.glGetUniformLocation(program, "u_Matrix");
        textureUnitLocation = GLES20.glGetUniformLocation(program, "u_TextureUnit");
    }

    @Override
    public void useProgram() {
        super.useProgram();
    }

    /**
     * The texture is bound as GL_TEXTURE_2D on unit 0, and the sampler uniform is given 0 to match
     * that unit.
     */
    public void setUniforms(float[] viewProjectionMatrix, int textureId) {
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, viewProjectionMatrix, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureUnitLocation, 0);
    }

    public int getPositionLocation() {
        return positionLocation;
    }
}
