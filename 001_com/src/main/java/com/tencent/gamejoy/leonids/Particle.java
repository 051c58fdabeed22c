package com.tencent.gamejoy.leonids;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.tencent.gamejoy.leonids.modifiers.ParticleModifier;

import java.util.List;

/**
 * One particle: the initializers fill its starting values, the modifiers change them as time passes.
 * Positions are in the pixels of the field the system draws on; speeds in pixels per millisecond,
 * rotations in degrees (rotation speeds in degrees per second).
 */
public class Particle {

    public float currentX;
    public float currentY;

    public float scale = 1f;
    public int alpha = 255;

    public float initialRotation;
    public float rotationSpeed;
    public float rotationYSpeed;

    public float speedX;
    public float speedY;
    public float accelerationX;
    public float accelerationY;

    // 摆动(透视旋转)
    public float minWaveRotation;
    public float maxWaveRotation;
    public int wavePeriod;
    public float waveRotation;
    public float lastWaveProgress;
    public boolean waveReversed;

    final Bitmap image;
    private float startX;
    private float startY;
    private float rotation;
    private float rotationY;
    private long startingMillisecond;
    private long timeToLive;
    private List<ParticleModifier> modifiers;
    private final Matrix matrix = new Matrix();
    private final Camera camera = new Camera();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    Particle(Bitmap image) {
        this.image = image;
    }

    /**
     * Back to the starting values, before the initializers run for a new life.
     */
    void reset() {
        scale = 1f;
        alpha = 255;
        initialRotation = rotationSpeed = rotationYSpeed = 0;
        speedX = speedY = accelerationX = accelerationY = 0;
        minWaveRotation = maxWaveRotation = waveRotation = lastWaveProgress = 0;
        wavePeriod = 0;
        waveReversed = false;
    }

    /**
     * Starts a life at (x, y), the particle's centre, at the system's time startingMillisecond.
     */
    void activate(long startingMillisecond, long timeToLive, float x, float y, List<ParticleModifier> modifiers) {
        this.startingMillisecond = startingMillisecond;
        this.timeToLive = timeToLive;
        this.modifiers = modifiers;
        startX = x - image.getWidth() / 2f;
        startY = y - image.getHeight() / 2f;
        currentX = startX;
        currentY = startY;
        rotation = initialRotation;
    }

    /**
     * Moves to the system's time; false once the particle has lived its time.
     */
    boolean update(long milliseconds) {
        long t = milliseconds - startingMillisecond;
        if (t > timeToLive) {
            return false;
        }
        currentX = startX + speedX * t + accelerationX * t * t;
        currentY = startY + speedY * t + accelerationY * t * t;
        rotation = initialRotation + rotationSpeed * t / 1000f;
        rotationY = rotationYSpeed * t / 1000f;
        for (int i = 0; i < modifiers.size(); i++) {
            modifiers.get(i).modify(this, t);
        }
        return true;
    }

    void draw(Canvas canvas) {
        float cx = image.getWidth() / 2f;
        float cy = image.getHeight() / 2f;
        matrix.reset();
        float yRotation = rotationY + waveRotation;
        if (yRotation != 0) {
            camera.save();
            camera.rotateY(yRotation);
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-cx, -cy);
            matrix.postTranslate(cx, cy);
        }
        matrix.postRotate(rotation, cx, cy);
        matrix.postScale(scale, scale, cx, cy);
        matrix.postTranslate(currentX, currentY);
        paint.setAlpha(alpha);
        canvas.drawBitmap(image, matrix, paint);
    }
}
