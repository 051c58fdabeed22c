/*
 * Gives each particle a random swing amplitude, split around zero into minWaveRotation and
 * maxWaveRotation, and a random swing period that the wave rotation modifier later plays back.
 */
package com.tencent.gamejoy.leonids.initializers;

import com.tencent.gamejoy.leonids.Particle;

import java.util.Random;

/**
 * 旋转角度的波动初始化
 * 
 */
public class WaveRotationInitiazer implements ParticleInitializer {

    private int minAmplitude;
    private int maxAmplitude;
    private int minRotation;
    private int maxRotation;

    /**
     * 构造方法
     * 
     * @param minAmplitude 摆动的最小幅度
     * @param maxAmplitude 摆动的最大幅度
     * @param minRotation 摆动一次周期的最小时间(毫秒)
     * @param maxRotation 摆动一次周期的最大时间(毫秒)
     */
    public WaveRotationInitiazer(int minAmplitude, int maxAmplitude,
            int minRotation, int maxRotation) {
        // Only the lower bounds are raised to zero. Each upper bound must stay above its lower
        // bound, or nextInt throws.
        this.minAmplitude = minAmplitude >=0 ? minAmplitude : 0;
        this.maxAmplitude = maxAmplitude;
        this.minRotation = minRotation >= 0? minRotation : 0;
        this.maxRotation = maxRotation;
    }

    @Override
    public void initialize(Particle particle, Random random) {
        int amplitude = random.nextInt(maxAmplitude - minAmplitude)
                + minAmplitude;
        // Integer halving truncates toward zero, so an amplitude of 7 gives a range of -3 to 3.
        particle.minWaveRotation = -amplitude / 2;
        particle.maxWaveRotation = amplitude / 2;
        particle.wavePeriod = random.nextInt(maxRotation - minRotation) + minRotation;
    }
}
