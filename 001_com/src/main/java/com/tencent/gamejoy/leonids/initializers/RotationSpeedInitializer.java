/*
 * Gives each new particle a random rotation speed taken uniformly from a fixed range.
 */
package com.tencent.gamejoy.leonids.initializers;

import com.tencent.gamejoy.leonids.Particle;

import java.util.Random;

public class RotationSpeedInitializer implements ParticleInitializer{

    private float minRotationSpeed;
    private float maxRotationSpeed;

    public RotationSpeedInitializer(float minRotationSpeed, float maxRotationSpeed) {
        this.minRotationSpeed = minRotationSpeed;
        this.maxRotationSpeed = maxRotationSpeed;
    }

    @Override
    public void initialize(Particle particle, Random random) {
        // nextFloat lies in [0, 1), so the result lies in [min, max). For example, 10 to 30 with a
        // draw of 0.25 gives 15. Reversed bounds give a value in (max, min].
        particle.rotationSpeed = minRotationSpeed
                + (random.nextFloat() * ((maxRotationSpeed - minRotationSpeed)));
    }
}
