/*
 * Gives each new particle a random whole-number starting rotation taken from a fixed range.
 */
package com.tencent.gamejoy.leonids.initializers;

import com.tencent.gamejoy.leonids.Particle;

import java.util.Random;

public class RotationInitiazer implements ParticleInitializer {

    private int minRotation;
    private int maxRotation;

    public RotationInitiazer(int minRotation, int maxRotation) {
        this.minRotation = minRotation;
        this.maxRotation = maxRotation;
    }

    @Override
    public void initialize(Particle particle, Random random) {
        // The result lies in [minRotation, maxRotation). maxRotation must be greater than
        // minRotation, or nextInt throws IllegalArgumentException.
        particle.initialRotation = random.nextInt(maxRotation - minRotation) + minRotation;
    }
}
