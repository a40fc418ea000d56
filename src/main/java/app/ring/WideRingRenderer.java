/*
 * Loads one texture per name in ParticleRenderer.assetList and draws them as a spinning ring of
 * alpha-blended quads around the vertical axis. The quads here are larger and are placed by
 * ringRadius. The constructor prepares the quad buffers and shader program, loadTextures fills
 * textureIds from the "god/" assets, and draw positions and draws each quad in turn. The
 * constructor and loadTextures must both run with the GL context current before draw is called,
 * since draw binds the texture names that loadTextures generates.
 */
package app.ring;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.melratix.snackonscreenprank.ParticleRenderer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class WideRingRenderer {
    private final int program;
    /**
     * Must stay above bitmaps and textureIds, because both arrays are sized from it during field
     * initialization and would be empty if declared first.
     */
    private final int textureCount = ParticleRenderer.assetList.length;
    // tan of 67.5 degrees (angle given in radians)
    private final float ringRadius = (float) Math.tan(1.1780972450961724);

    private FloatBuffer texCoordBuffer;
    /**
     * Reused for every quad of every frame to avoid per-frame allocation.
     */
    float[] mvpMatrix = new float[16];
    float[] modelMatrix = new float[16];
    float[] vertexCoords;
    float[] texCoords;
    private FloatBuffer vertexBuffer;
    private final String vertexShaderCode =
            "uniform mat4 uMVPMatrix;" +
                    "attribute vec3 vPosition;" +
                    "attribute vec2 a_TexCoordinate;" +
                    "varying vec2 v_TexCoordinate;" +
                    "void main() {" +
                    "  gl_Position = uMVPMatrix * vec4(vPosition, 1);" +
                    "  v_TexCoordinate = a_TexCoordinate;" +
                    "}";
    private final String fragmentShaderCode =
            "precision mediump float;" +
                    "uniform sampler2D u_Texture;" +
                    "varying vec2 v_TexCoordinate;" +
                    "void main() {" +
                    "  gl_FragColor = texture2D(u_Texture, v_TexCoordinate);" +
                    "}";
    private int positionHandle;
    private int textureHandle;
    private int texCoordHandle;
    private int mvpMatrixHandle;
    private Bitmap[] bitmaps = new Bitmap[textureCount];

    private Context context;
    private String[] imageNames = ParticleRenderer.assetList;

    public WideRingRenderer(Context context) {
        this.context = context;

        // Quad for texturing
        vertexCoords = new float[]{
                -1f, -0.8f, 0f,
                1f, -0.8f, 0f,
                -1f, 0.8f, 0f,
                1f, 0.8f, 0f,
        };

        // Texture coordinates (flipped Y for correct orientation)
        texCoords = new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

        // A direct, native-order buffer at four bytes per float, as glVertexAttribPointer needs
        // for client-side data.
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertexCoords.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer = vbb.asFloatBuffer();
        vertexBuffer.put(vertexCoords);
        // Rewinds after put so GL reads from the first vertex.
        vertexBuffer.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(texCoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        texCoordBuffer = tbb.asFloatBuffer();
        texCoordBuffer.put(texCoords);
        texCoordBuffer.position(0);

        // Compile OpenGL shaders
        int vertexShader = ParticleRenderer.compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
        int fragmentShader = ParticleRenderer.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);

        // Link shader program
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        // The program id is kept for every later draw call.
        GLES20.glLinkProgram(program);
    }

    /**
     * Keeps the aspect ratio and fills whichever bound limits first, enlarging small images too,
     * with results truncated by integer division. Against 720x1280, a 1000x500 image gives
     * fitHeight 360 and becomes 720x360; a 900x1000 image gives fitWidth 1152, which is over 720,
     * so its height becomes 1280 × 720 / 1152 = 800.
     */
    public static Bitmap scaleToFit(Bitmap src, int maxWidth, int maxHeight) {
        int width = src.getWidth();
        int height = src.getHeight();

        int newWidth = maxWidth, newHeight = maxHeight;

        if (width >= height) { // landscape
            // For landscape images and the bounds loadTextures passes, fitHeight cannot exceed
            // 720, so the next branch only applies to callers with a taller-than-wide aspect
            // limit.
            int fitHeight = height * maxWidth / width;
            if (fitHeight > maxHeight) { // still too tall
                newWidth = maxWidth * maxHeight / fitHeight;
            } else {
                newHeight = fitHeight;
            }
        } else { // portrait
            int fitWidth = width * maxHeight / height;
            if (fitWidth > maxWidth) { // still too wide
                newHeight = maxHeight * maxWidth / fitWidth;
            } else {
                newWidth = fitWidth;
            }
        }

        return Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
    }

    public void loadTextures() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Half-resolution decoding cuts the pixel count by four before the resize.
        options.inSampleSize = 2;

        int maxWidth = 720;
        int maxHeight = 1280;
        for (int i = 0; i < textureCount; i++) {
            try {
                // If opening or closing the stream throws, the image is skipped silently and its
                // bitmaps slot is not set.
                InputStream istr = context.getAssets().open("god/" + imageNames[i]);
                Bitmap originalBitmap = BitmapFactory.decodeStream(istr, null, options);
                bitmaps[i] = scaleToFit(originalBitmap, maxWidth, maxHeight);
                istr.close();
            } catch (IOException ignored) {
            }
        }

        // Texture i is uploaded from image i, and draw uses the same index.
        GLES20.glGenTextures(textureCount, textureIds, 0);

        for (int i = 0; i < textureCount; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            // Clamp-to-edge wrapping with non-mipmap filters keeps textures whose sizes are not
            // powers of two usable under OpenGL ES 2.0.
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmaps[i], 0);
            // Only GL's copy of the pixels is needed after the upload, so the Java bitmap is
            // recycled at once.
            bitmaps[i].recycle();
        }
    }

    private final int texCoordSize = 2;

    /**
     * Draws all quads with vpMatrix as view-projection; rotationAngle is in degrees and turns the
     * whole ring about the y axis.
     */
    public void draw(float[] vpMatrix, float rotationAngle) {
        // Keeps transparent quads from hiding quads drawn after them; the depth mask is restored
        // at the end.
        GLES20.glDepthMask(false); // Disable depth writing

        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        GLES20.glUseProgram(program);

        // Attribute pointers and handles are set once per frame, because every quad shares the
        // same vertex and texture-coordinate buffers.
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);

        textureHandle = GLES20.glGetUniformLocation(program, "u_Texture");

        texCoordHandle = GLES20.glGetAttribLocation(program, "a_TexCoordinate");
        GLES20.glVertexAttribPointer(texCoordHandle, texCoordSize, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");

        // Quads are spaced 30 degrees apart from rotationAngle, so index 12 would land on index
        // 0's angle.
        for (int i = 0; i < textureCount; i++) {
            Matrix.setIdentityM(modelMatrix, 0);
            // A scale of 1.5 makes each quad 3 units wide and 2.4 tall.
            Matrix.scaleM(modelMatrix, 0, 1.5f, 1.5f, 1.5f);
            Matrix.rotateM(modelMatrix, 0, rotationAngle + i * 30f, 0f, 1f, 0f);
            // Applied first to each vertex, since the transforms post-multiply. Pushing by
            // ringRadius (about 2.414) and then scaling by 1.5 puts the quads on a circle of
            // roughly 3.62, each facing outward.
            Matrix.translateM(modelMatrix, 0, 0f, 0f, ringRadius);
            Matrix.multiplyMM(mvpMatrix, 0, vpMatrix, 0, modelMatrix, 0);

            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            // Uses texture unit 0, where the bind above lands while GL_TEXTURE0 is active.
            GLES20.glUniform1i(textureHandle, 0);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }

        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glDepthMask(true); // Reenable depth writing when done
    }

    /**
     * Holds zeros until loadTextures generates the names.
     */
    private int[] textureIds = new int[textureCount];
}
