/*
 * On each call, moves a particle's current position by the fixed acceleration times the square of
 * the given milliseconds, added to whatever position it already holds.
 */
package com.tencent.gamejoy.leonids.modifiers;

import com.tencent.gamejoy.leonids.Particle;

public class AccelerationModifier implements ParticleModifier {

    private float accelerationX;
    private float accelerationY;

    /**
     * Both accelerations stay 0, so modify then leaves the position unchanged.
     */
    public AccelerationModifier() {
    }

    public AccelerationModifier(float accelerationX, float accelerationY) {
        this.accelerationX = accelerationX;
        this.accelerationY = accelerationY;
    }

    @Override
    public void modify(Particle particle, long miliseconds) {
        particle.currentX += accelerationX * miliseconds * miliseconds;
        particle.currentY += accelerationY * miliseconds * miliseconds;
    }

}
