package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.ring.ParticleEmitter;
import app.ring.ParticleSystem;
import app.ring.RingRenderer;
import app.ring.SkyboxMesh;
import app.ring.WideRingRenderer;
import app.shader.ParticleShaderProgram;
import app.shader.SkyboxShaderProgram;
import app.util.MatrixHelper;
import app.util.Point;
import app.util.TextureHelper;
import app.util.Vector;

public class ParticleRenderer implements GLSurfaceView.Renderer {
    public static int bgTextureId;
    static int[] bgResIdsA = {R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4, R.mipmap.bg5, R.mipmap.bg6, R.mipmap.bg7, R.mipmap.bg8,
            R.mipmap.bg9, R.mipmap.bg10, R.mipmap.bg11, R.mipmap.bg12, R.mipmap.bg13, R.mipmap.bg14, R.mipmap.bg15};
    static int[] bgResIdsB = {R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4, R.mipmap.bg5, R.mipmap.bg6, R.mipmap.bg7, R.mipmap.bg8,
            R.mipmap.bg9, R.mipmap.bg10, R.mipmap.bg11, R.mipmap.bg12, R.mipmap.bg13, R.mipmap.bg14, R.mipmap.bg15};
    public static String[] assetList;
    static int[] bgResIdsC = {R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4, R.mipmap.bg5, R.mipmap.bg6, R.mipmap.bg7, R.mipmap.bg8,
            R.mipmap.bg9, R.mipmap.bg10, R.mipmap.bg11, R.mipmap.bg12, R.mipmap.bg13, R.mipmap.bg14, R.mipmap.bg15};
    private static Context appContext = null;
    private float angleX;
    private SkyboxShaderProgram skyboxProgram;
    private WideRingRenderer backdropA;
    private RingRenderer backdropB;
    private boolean particleEnabled;
    private boolean snowEnabled;
    private boolean featherEnabled;
    private boolean bubbleEnabled;
    private float angleY;
    private float zOffset;
    private boolean rotateEnabled;
    private long startTime;
    private ParticleSystem flowerBuffer;
    private ParticleSystem snowBuffer;
    private ParticleSystem featherBuffer;
    private ParticleSystem bubbleBuffer;
    private ParticleEmitter flowerEmitter;
    private ParticleEmitter snowEmitter;
    private ParticleEmitter featherEmitter;
    private ParticleEmitter bubbleEmitter;
    private ParticleShaderProgram flowerParticles;
    private ParticleShaderProgram snowParticles;
    private ParticleShaderProgram featherParticles;
    private ParticleShaderProgram bubbleParticles;
    private int flowerTex;
    private int snowTex;
    private int featherTex;
    private int bubbleTex;
    private float spinAngle;
    private SkyboxMesh skybox;
    private final float[] frontMvp = new float[16];
    private final float[] backMvp = new float[16];
    private final float[] viewMatrix = new float[16];
    private final float[] skyboxProjection = new float[16];
    private final float[] flowerProjection = new float[16];
    private final float[] modelMatrix = new float[16];
    private final float[] mvpMatrix = new float[16];
    private final float[] frontView = new float[16];
    private final float[] backView = new float[16];
    private final float[] frontProjection = new float[16];
    private final float[] backProjection = new float[16];
    SharedPreferences preferences;
    private int sceneIndex;

    public ParticleRenderer(Context context) {
        this.appContext = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);

        try {
            assetList = appContext.getAssets().list("god");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static int compileShader(int type, String shaderCode) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);

        return shader;
    }


    public static void loadSceneTexture(int index) {
        bgTextureId = TextureHelper.loadCubeMap(appContext, new int[]{bgResIdsA[index], bgResIdsA[index], bgResIdsB[index], bgResIdsC[index], bgResIdsA[index], bgResIdsA[index]});

    }

    public float getZOffset() {
        return zOffset;
    }

    public void setZOffset(float zOffset) {
        this.zOffset = zOffset;
    }

    public void setAngleX(float angleX, float threshold) {
        this.angleX = angleX;
    }

    public void onDrag(float dx, float dy) {
        this.angleY = angleY + dx / 16;
        this.angleX = angleX + dy / 16;
        if (angleX < -90) {
            angleX = -90;
        } else if (angleX > 90) {
            angleX = 90;
        }
    }

    private void drawSkybox() {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.rotateM(modelMatrix, 0, -angleX, 1, 0, 0);
        Matrix.rotateM(modelMatrix, 0, -angleY, 0, 1, 0);
        Matrix.rotateM(modelMatrix, 0, -0.004f * (int) (SystemClock.uptimeMillis() % 90000L), 0, 1, 0);
        Matrix.multiplyMM(mvpMatrix, 0, skyboxProjection, 0, modelMatrix, 0);
        skyboxProgram.useProgram();
        skyboxProgram.setUniforms(mvpMatrix, bgTextureId);
        skybox.bindData(skyboxProgram);
        skybox.draw();
    }

    private void drawBackdropA() {
        Matrix.setLookAtM(frontView, 0, 0, 0, 7, 0, 0, 0, 0, 1, 0);
        Matrix.multiplyMM(frontMvp, 0, frontProjection, 0, frontView, 0);
        backdropA.draw(frontMvp, zOffset);
        if (rotateEnabled) {
            zOffset -= Particles_Activity.rotationSpeed;
        }
    }

    private void drawBackdropB() {
        Matrix.setLookAtM(backView, 0, 0, 0, 7, 0, 0, 0, 0, 20, 0);
        Matrix.multiplyMM(backMvp, 0, backProjection, 0, backView, 0);
        backdropB.draw(backMvp, zOffset);
        if (rotateEnabled) {
            zOffset -= Particles_Activity.rotationSpeed;
        }
    }


    private void drawFlowers() {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, 0, 10, 1);
        Matrix.rotateM(modelMatrix, 0, -angleX, 0, 1, 0);
        Matrix.rotateM(modelMatrix, 0, -angleY, 0, 1, 0);
        Matrix.rotateM(modelMatrix, 0, 0.003f * (int) (SystemClock.uptimeMillis() % 120000L), 0, 1, 0);
        Matrix.multiplyMM(mvpMatrix, 0, flowerProjection, 0, modelMatrix, 0);

        float currentTime = (System.nanoTime() - startTime) / 1000000000f;

        flowerEmitter.addParticles(flowerBuffer, 3 * currentTime, 1);

        GLES20.glDepthMask(false);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
        flowerParticles.useProgram();
        flowerParticles.setUniforms(mvpMatrix, 3 * currentTime, flowerTex);
        flowerBuffer.bindData(flowerParticles);
        flowerBuffer.draw();
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glDepthMask(true);
    }

    private void drawSnow() {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, 0, 10, 1);
        Matrix.rotateM(modelMatrix, 0, -angleX, 0, 1, 0);
        Matrix.rotateM(modelMatrix, 0, -angleY, 0, 1, 0);
        Matrix.rotateM(modelMatrix, 0, 0.003f * (int) (SystemClock.uptimeMillis() % 120000L), 0, 1, 0);
        Matrix.multiplyMM(mvpMatrix, 0, flowerProjection, 0, modelMatrix, 0);

        float currentTime = (System.nanoTime() - startTime) / 1000000000f;

        snowEmitter.addParticles(snowBuffer, 3 * currentTime, 1);

        GLES20.glDepthMask(false);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
        snowParticles.useProgram();
        snowParticles.setUniforms(mvpMatrix, 3 * currentTime, snowTex);
        snowBuffer.bindData(snowParticles);
        snowBuffer.draw();
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glDepthMask(true);
    }


    private void drawFeathers() {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, 0, 10, 1);
        Matrix.rotateM(modelMatrix, 0, -angleX, 0, 1, 0);
        Matrix.rotateM(modelMatrix, 0, -angleY, 0, 1, 0);
        Matrix.rotateM(modelMatrix, 0, 0.003f * (int) (SystemClock.uptimeMillis() % 120000L), 0, 1, 0);
        Matrix.multiplyMM(mvpMatrix, 0, flowerProjection, 0, modelMatrix, 0);

        float currentTime = (System.nanoTime() - startTime) / 1000000000f;

        featherEmitter.addParticles(featherBuffer, 3 * currentTime, 1);

        GLES20.glDepthMask(false);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
        featherParticles.useProgram();
        featherParticles.setUniforms(mvpMatrix, 3 * currentTime, featherTex);
        featherBuffer.bindData(featherParticles);
        featherBuffer.draw();
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glDepthMask(true);
    }

    private void drawBubbles() {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, 0, 10, 1);
        Matrix.rotateM(modelMatrix, 0, -angleX, 0, 1, 0);
        Matrix.rotateM(modelMatrix, 0, -angleY, 0, 1, 0);
        Matrix.rotateM(modelMatrix, 0, 0.003f * (int) (SystemClock.uptimeMillis() % 120000L), 0, 1, 0);
        Matrix.multiplyMM(mvpMatrix, 0, flowerProjection, 0, modelMatrix, 0);

        float currentTime = (System.nanoTime() - startTime) / 1000000000f;

        bubbleEmitter.addParticles(bubbleBuffer, 3 * currentTime, 1);

        GLES20.glDepthMask(false);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
        bubbleParticles.useProgram();
        bubbleParticles.setUniforms(mvpMatrix, 3 * currentTime, bubbleTex);
        bubbleBuffer.bindData(bubbleParticles);
        bubbleBuffer.draw();
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glDepthMask(true);
    }


    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        rotateEnabled = preferences.getBoolean("rotate", true);
        particleEnabled = preferences.getBoolean("particle", false);
        featherEnabled = preferences.getBoolean("feather", false);
        snowEnabled = preferences.getBoolean("snow", false);
        bubbleEnabled = preferences.getBoolean("bubble", false);

        gl.glLoadIdentity();

        gl.glTranslatef(0, 0, -10.0f);
        gl.glRotatef(spinAngle, 1, 1, 1);

        drawSkybox();
        drawBackdropB();
        drawBackdropA();

        spinAngle -= 0.15f;
        if (particleEnabled)
            drawFlowers();
        if (snowEnabled)
            drawSnow();
        if (featherEnabled)
            drawFeathers();
        if (bubbleEnabled)
            drawBubbles();
    }

    @SuppressLint("NewApi")
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);

        float ratio = (float) width / height;
        float radius = 1;

        Matrix.frustumM(skyboxProjection, 0, -ratio, ratio, -radius, radius, radius, 20);
        Matrix.frustumM(frontProjection, 0, -ratio, ratio, -radius, radius, 3, 5);
        Matrix.frustumM(backProjection, 0, -ratio, ratio, -radius, radius, 5, 20);

        MatrixHelper.perspectiveM(flowerProjection, 25, ratio, 1, 100);
        MatrixHelper.perspectiveM(skyboxProjection, 75, ratio, 1, 400);

        sceneIndex = Integer.valueOf(preferences.getString("scene", "0"));
        loadSceneTexture(sceneIndex);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0, 0, 0, 0f);
        skyboxProgram = new SkyboxShaderProgram(appContext);

        skybox = new SkyboxMesh();

        backdropB = new RingRenderer(appContext);
        backdropB.loadTextures();

        backdropA = new WideRingRenderer(appContext);
        backdropA.loadTextures();

        flowerParticles = new ParticleShaderProgram(appContext);
        snowParticles = new ParticleShaderProgram(appContext);
        featherParticles = new ParticleShaderProgram(appContext);
        bubbleParticles = new ParticleShaderProgram(appContext);

        flowerBuffer = new ParticleSystem(10000);
        snowBuffer = new ParticleSystem(10000);
        featherBuffer = new ParticleSystem(10000);
        bubbleBuffer = new ParticleSystem(10000);

        startTime = System.nanoTime();
        final Point flowerCenterVector = new Point(0, 0, 0);
        final Point snowCenterVector = new Point(1, 0, 0);
        final Point featherCenterVector = new Point(-1, 0, 0);
        final Point bubbleCenterVector = new Point(-1.5f, 0, 0);

        final int color = Color.rgb(255, 255, 255);

        flowerEmitter = new ParticleEmitter(flowerCenterVector, new Vector(0, -0.5f, 0), color, 30.0f, 1.0f);
        snowEmitter = new ParticleEmitter(snowCenterVector, new Vector(0, -0.5f, 0), color, 30.0f, 1.0f);
        featherEmitter = new ParticleEmitter(featherCenterVector, new Vector(0, -0.5f, 0), color, 30.0f, 1.0f);
        bubbleEmitter = new ParticleEmitter(bubbleCenterVector, new Vector(0, -0.5f, 0), color, 30.0f, 1.0f);

        Matrix.setLookAtM(viewMatrix, 0, 0, 2.5f, 27.5f, 0f, 2.5f, 0f, 0f, 1f, 0.0f);

        flowerTex = TextureHelper.loadTexture(appContext, R.drawable.flower);
        snowTex = TextureHelper.loadTexture(appContext, R.drawable.snow);
        featherTex = TextureHelper.loadTexture(appContext, R.drawable.feather);
        bubbleTex = TextureHelper.loadTexture(appContext, R.drawable.bubble);
    }
}
