/*
 * Swings a particle's waveRotation between its minWaveRotation and maxWaveRotation. The sweep
 * direction and last progress are kept on the particle between calls, so each particle's calls
 * must come with rising times.
 */
package com.tencent.gamejoy.leonids.modifiers;

import com.tencent.gamejoy.leonids.Particle;

/**
 * 旋转角度的波动(透视)
 * 
 */
public class WaveRotateModifier implements ParticleModifier {

    @Override
    public void modify(Particle particle, long miliseconds) {
        // 摆动一圈的周期为:wavePeriod.直接根据(miliseconds / wavePeriod)取余即可得一个波动周期内的进度
        if (particle.wavePeriod != 0) {
            // For example, a period of 1000 and an age of 2300 ms give a progress of 0.3.
            float progress = ((float) (miliseconds % particle.wavePeriod)) / particle.wavePeriod;
            // 进度回绕时反转摆动方向
            if (progress < particle.lastWaveProgress) {
                particle.waveReversed = !particle.waveReversed;
            }
            particle.lastWaveProgress = progress;
            float finalProgress = progress;
            if (particle.waveReversed) {
                finalProgress = 1.f - finalProgress;
            }
            // One sweep takes wavePeriod, so a full there-and-back swing takes twice as long.
            particle.waveRotation = (particle.minWaveRotation + finalProgress
                    * (particle.maxWaveRotation - particle.minWaveRotation));
        }
    }

}
