/*
 * Decodes resource images at their own pixel size and uploads them into a new texture object,
 * either one 2D image or six cube faces. newTexture must run before the upload, because the image
 * goes to whatever texture is bound to the target. Each bitmap is recycled once its pixels are in
 * GL.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Uploads images from resources as GL textures. Must run on the GL thread; each method returns the
 * texture id, or 0 when an image can't be decoded.
 */
public class TextureHelper {
    public static int loadTexture(Context context, int resId) {
        Bitmap bitmap = decode(context, resId);
        if (bitmap == null) {
            return 0;
        }
        int id = newTexture(GLES20.GL_TEXTURE_2D);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        bitmap.recycle();
        return id;
    }

    /**
     * The six faces in GL's order: +x, -x, +y, -y, +z, -z.
     */
    public static int loadCubeMap(Context context, int[] sixResIds) {
        Bitmap[] faces = new Bitmap[6];
        // All six faces are decoded before any texture is created, so a face that fails to decode
        // returns 0 without generating a texture.
        for (int i = 0; i < 6; i++) {
            faces[i] = decode(context, sixResIds[i]);
            if (faces[i] == null) {
                return 0;
            }
        }
        int id = newTexture(GLES20.GL_TEXTURE_CUBE_MAP);
        for (int i = 0; i < 6; i++) {
            // GL's six face targets are consecutive constants, so adding i steps through +x, -x,
            // +y, -y, +z and -z in line with sixResIds.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_CUBE_MAP_POSITIVE_X + i, 0, faces[i], 0);
            faces[i].recycle();
        }
        return id;
    }

    /** Creates a texture, binds it to target and sets linear filtering. */
    private static int newTexture(int target) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(target, ids[0]);
        // Linear minification samples no mipmaps, so the single uploaded level makes the texture
        // complete.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        return ids[0];
    }

    private static Bitmap decode(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Textures keep the image's own pixel size.
        options.inScaled = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
