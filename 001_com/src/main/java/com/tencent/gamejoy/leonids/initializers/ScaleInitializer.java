/*
 * Gives each new particle a random scale taken uniformly from a fixed range.
 */
package com.tencent.gamejoy.leonids.initializers;

import com.tencent.gamejoy.leonids.Particle;

import java.util.Random;

public class ScaleInitializer implements ParticleInitializer {
    private float minScale;
    private float maxScale;
    public ScaleInitializer(float minScale, float maxScale){
        this.minScale = minScale;
        this.maxScale = maxScale;
    }
    @Override
    public void initialize(Particle particle, Random random) {
        // For example, 0.5 to 1.5 with a draw of 0.3 gives 0.8. Equal bounds always give that
        // value.
        particle.scale = minScale + (random.nextFloat() * ((maxScale - minScale)));
    }
}
