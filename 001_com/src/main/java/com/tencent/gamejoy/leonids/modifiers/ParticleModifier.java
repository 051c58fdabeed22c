package com.tencent.gamejoy.leonids.modifiers;

import com.tencent.gamejoy.leonids.Particle;

/**
 * Takes a time in milliseconds; each implementation decides which window it acts in.
 */
public interface ParticleModifier {

    /**
     * After a particle is initialized, a modifier can be used to change some of
     * its properties.
     * 
     * @param particle
     * @param miliseconds 控制变换周期的毫秒数
     */
    public void modify(Particle particle, long miliseconds);
}
