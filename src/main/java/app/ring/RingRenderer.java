/*
 * Draws a ring of alpha-blended, textured quads that spins around the vertical axis, with one quad
 * per image name in ParticleRenderer.assetList. The constructor builds the shared quad geometry
 * and links a texturing shader program. loadTextures decodes each image from the "god/" asset
 * folder, resizes it and uploads it as a GL texture. draw then gives every quad its own model
 * matrix and issues one draw call per texture. All three make GL calls, so they belong on the
 * thread that owns the GL context, and draw relies on textureIds, which only loadTextures fills.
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

public class RingRenderer {
    private final int program;
    private FloatBuffer texCoordBuffer;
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
    /**
     * Field initializers run top to bottom, so this non-constant value is set before bitmaps and
     * textureIds are sized from it; declaring either array above this line would give it length
     * zero.
     */
    private final int textureCount = ParticleRenderer.assetList.length;
    private Bitmap[] bitmaps = new Bitmap[textureCount];
    // tan of 67.5 degrees (angle given in radians)
    private final float ringRadius = (float) Math.tan(1.1780972450961724);

    private Context context;
    private String[] imageNames = ParticleRenderer.assetList;


    /**
     * Scratch matrices are reused for every quad in every frame so draw allocates nothing;
     * afterwards they hold only the last quad's values.
     */
    float[] mvpMatrix = new float[16];
    float[] modelMatrix = new float[16];
    float[] vertexCoords;
    float[] texCoords;

    public RingRenderer(Context context) {
        this.context = context;

        // The quad is in triangle-strip order (bottom-left, bottom-right, top-left, top-right), 2
        // wide and 1.6 tall, a 1.25:1 shape before any scaling.
        vertexCoords = new float[]{
                -1f, -0.8f, 0f,
                1f, -0.8f, 0f,
                -1f, 0.8f, 0f,
                1f, 0.8f, 0f,
        };

        // Each (u, v) pair matches the vertex above; v is 1 on the bottom edge and 0 on the top
        // because uploaded bitmap rows start at the image's top.
        texCoords = new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
        // Four bytes per float, in a direct buffer with native byte order so GL can read it
        // straight from memory.
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertexCoords.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer = vbb.asFloatBuffer();
        vertexBuffer.put(vertexCoords);
        // put left the position at the end; rewinding makes glVertexAttribPointer start at the
        // first vertex.
        vertexBuffer.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(texCoords.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        texCoordBuffer = tbb.asFloatBuffer();
        texCoordBuffer.put(texCoords);
        texCoordBuffer.position(0);

        int vertexShader = ParticleRenderer.compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
        int fragmentShader = ParticleRenderer.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
    }

    /**
     * Resizes src to fit inside maxWidth by maxHeight while keeping its aspect ratio, using
     * truncating integer math, and it enlarges small images as well as shrinking big ones. With
     * 720x1280 bounds, a 200x100 image becomes 720x360, and a 900x1000 image first gets fitWidth
     * 1152, which is too wide, so the result is 720x800.
     */
    public static Bitmap scaleToFit(Bitmap src, int maxWidth, int maxHeight) {
        int width = src.getWidth();
        int height = src.getHeight();

        int newWidth = maxWidth, newHeight = maxHeight;

        if (width >= height) { // landscape
            int fitHeight = height * maxWidth / width;
            // With the 720x1280 bounds used by loadTextures, width >= height keeps fitHeight at
            // 720 or less, so that call always takes the else branch.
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
        // Decodes each image at half width and half height (a quarter of the pixels) before
        // scaleToFit resizes it.
        options.inSampleSize = 2;

        int maxWidth = 720;
        int maxHeight = 1280;
        for (int i = 0; i < textureCount; i++) {
            try {
                // An IOException from open or close is swallowed, which leaves that bitmaps slot
                // as it was.
                InputStream istr = context.getAssets().open("god/" + imageNames[i]);
                Bitmap originalBitmap = BitmapFactory.decodeStream(istr, null, options);
                bitmaps[i] = scaleToFit(originalBitmap, maxWidth, maxHeight);
                istr.close();
            } catch (IOException ignored) {
            }
        }

        // Creates one texture name per asset; draw binds them by the same index as the image list.
        GLES20.glGenTextures(textureCount, textureIds, 0);

        for (int i = 0; i < textureCount; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            // Linear filtering with edge clamping and no mipmaps lets OpenGL ES 2.0 sample sizes
            // that are not powers of two, such as 720x360.
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // texImage2D copies the pixels into GL, so the bitmap can be recycled right after; the
            // bitmaps array is then left holding recycled bitmaps.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmaps[i], 0);
            bitmaps[i].recycle();
        }
    }

    private final int texCoordSize = 2;

    /**
     * Renders one frame of the ring. vpMatrix is the combined view-projection matrix, and
     * rotationAngle is in degrees, as Matrix.rotateM expects.
     */
    public void draw(float[] vpMatrix, float rotationAngle) {
        // With depth writes off, quads drawn later are not rejected behind the transparent parts
        // of earlier ones.
        GLES20.glDepthMask(false); // Disable depth writing

        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        GLES20.glUseProgram(program);

        // The handles are looked up again each frame; both attributes read client-side buffers
        // that every quad shares.
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);

        textureHandle = GLES20.glGetUniformLocation(program, "u_Texture");

        texCoordHandle = GLES20.glGetAttribLocation(program, "a_TexCoordinate");
        GLES20.glVertexAttribPointer(texCoordHandle, texCoordSize, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");

        // Quad i sits at rotationAngle + 30·i degrees, so with rotationAngle 10, quad 3 sits at
        // 100 degrees; twelve steps make a full circle.
        for (int i = 0; i < textureCount; i++) {
            // scaleM, rotateM and translateM post-multiply, giving S·R·T: each vertex is first
            // pushed 3 units along +z, then turned about y, then scaled. The quads therefore face
            // outward on a circle of radius 3 × 1.2 = 3.6.
            Matrix.setIdentityM(modelMatrix, 0);
            Matrix.scaleM(modelMatrix, 0, 1.2f, 1.2f, 1.2f);
            Matrix.rotateM(modelMatrix, 0, rotationAngle + i * 30f, 0f, 1f, 0f);
            Matrix.translateM(modelMatrix, 0, 0f, 0f, 3f);
            Matrix.multiplyMM(mvpMatrix, 0, vpMatrix, 0, modelMatrix, 0);

            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            // Points the sampler at texture unit 0, the unit the bind above targets while the
            // active texture unit is GL_TEXTURE0.
            GLES20.glUniform1i(textureHandle, 0);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }

        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glDepthMask(true); // Reenable depth writing when done
    }

    /**
     * Stays all zeros until loadTextures runs glGenTextures.
     */
    private int[] textureIds = new int[textureCount];
}
