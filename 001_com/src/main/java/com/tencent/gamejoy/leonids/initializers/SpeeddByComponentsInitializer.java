/*
 * Sets a particle's starting speed by drawing the x and y components separately from their own
 * ranges.
 */
package com.tencent.gamejoy.leonids.initializers;

import com.tencent.gamejoy.leonids.Particle;

import java.util.Random;

public class SpeeddByComponentsInitializer implements ParticleInitializer {

    private float minSpeedX;
    private float maxSpeedX;
    private float minSpeedY;
    private float maxSpeedY;

    @Override
    public void initialize(Particle particle, Random random) {
        particle.speedX = minSpeedX + (random.nextFloat() * ((maxSpeedX - minSpeedX)));
        // This is a second nextFloat call, so x and y vary independently and Random is used in
        // x-then-y order.
        particle.speedY = minSpeedY + (random.nextFloat() * ((maxSpeedY - minSpeedY)));
    }

}
