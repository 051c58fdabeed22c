package com.tencent.gamejoy.leonids;

/**
 * One particle: the initializers fill its starting values, the modifiers change them as time passes.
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
}
