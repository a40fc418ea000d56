/*
 * Builds a GL program in the constructor from two raw-resource shader sources compiled through
 * ParticleRenderer.compileShader, then links it. The handle is kept for subclasses, and useProgram
 * makes it current before drawing.
 */
package app.shader;

import android.content.Context;
import android.opengl.GLES20;

import com.melratix.snackonscreenprank.ParticleRenderer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Compiles a vertex and a fragment shader from raw resources and links them into program. Needs a
 * current GL context.
 */
public abstract class ShaderProgram {
    protected final int program;

    protected ShaderProgram(Context context, int vertexShaderResourceId, int fragmentShaderResourceId) {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, ParticleRenderer.compileShader(GLES20.GL_VERTEX_SHADER,
                readText(context, vertexShaderResourceId)));
        GLES20.glAttachShader(program, ParticleRenderer.compileShader(GLES20.GL_FRAGMENT_SHADER,
                readText(context, fragmentShaderResourceId)));
        GLES20.glLinkProgram(program);
    }

    public void useProgram() {
        GLES20.glUseProgram(program);
    }

    private static String readText(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId);
             Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // resource as one token; an empty resource makes next() throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        } catch (IOException e) {
            // Read failures, including failures when closing the stream, surface as an unchecked
            // exception that carries the resource id.
            throw new RuntimeException("Could not read shader resource " + resourceId, e);
        }
    }
}
