/*
 * Picks a random direction and strength for a particle's acceleration and stores them on the
 * particle as x and y components.
 */
package com.tencent.gamejoy.leonids.initializers;

import com.tencent.gamejoy.leonids.Particle;

import java.util.Random;

/**
 * particle to have an angle between minAngle and maxAngle
 */
public class AccelerationInitializer implements ParticleInitializer {

    private int minAngle;
    private int maxAngle;
    private float minSpeed;
    private float maxSpeed;

    @Override
    public void initialize(Particle particle, Random random) {
        int particleAngle = minAngle;
        if (maxAngle != minAngle) {
            // nextInt excludes its bound, so the angle lies in [minAngle, maxAngle). Equal bounds
            // skip the call, since nextInt of zero would throw.
            particleAngle += random.nextInt(maxAngle - minAngle);
        }
        // 计算速度及角度
        float radians = (float) ((particleAngle * Math.PI) / 180.0f);
        float speed = minSpeed + (random.nextFloat() * (maxSpeed - minSpeed));

        // The angle splits the strength between the axes: at 90 degrees cos is 0 and sin is 1, so
        // all of it goes to accelerationY.
        particle.accelerationX = (float) (speed * Math.cos(radians));
        particle.accelerationY = (float) (speed * Math.sin(radians));
    }
}
