/*
 * Gives each new particle a random rotationYSpeed taken uniformly from a fixed range.
 */
package com.tencent.gamejoy.leonids.initializers;

import com.tencent.gamejoy.leonids.Particle;

import java.util.Random;

/**
 * 3D旋转速度初始化器
 * 
 */
public class ThreeDimenRotationYSpeedInitializer implements
        ParticleInitializer {

    private float minRotationYSpeed;
    private float maxRotationYSpeed;

    /**
     * Leaves both bounds at 0, so every particle then gets a rotationYSpeed of exactly 0.
     */
    public ThreeDimenRotationYSpeedInitializer() {
    }

    public ThreeDimenRotationYSpeedInitializer(float minRotationYSpeed, float maxRotationYSpeed) {
        this.minRotationYSpeed = minRotationYSpeed;
        this.maxRotationYSpeed = maxRotationYSpeed;
    }

    @Override
    public void initialize(Particle particle, Random random) {
        // For example, 0 to 4 with a draw of 0.5 gives 2.
        particle.rotationYSpeed = minRotationYSpeed
                + (random.nextFloat() * ((maxRotationYSpeed - minRotationYSpeed)));
    }
}
