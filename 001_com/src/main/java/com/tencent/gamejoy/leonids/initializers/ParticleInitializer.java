/*
 * The contract for setting a new particle's starting values, with any randomness taken from the
 * given Random.
 */
package com.tencent.gamejoy.leonids.initializers;

import com.tencent.gamejoy.leonids.Particle;

import java.util.Random;

public interface ParticleInitializer {
    public void initialize(Particle particle, Random random);
}
