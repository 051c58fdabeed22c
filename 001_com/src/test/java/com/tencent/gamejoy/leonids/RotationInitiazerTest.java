package com.tencent.gamejoy.leonids;

import static org.junit.Assert.assertTrue;

import com.tencent.gamejoy.leonids.initializers.RotationInitiazer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

/**
 * RotationInitiazer: a new particle starts turned by an angle drawn from the range it was given.
 */
@RunWith(RobolectricTestRunner.class)
public class RotationInitiazerTest {

    @Test
    public void aNewParticleStartsTurnedWithinTheGivenRange() {
        Particle particle = new Particle(null);

        new RotationInitiazer(10, 20).initialize(particle, new Random(7));

        assertTrue(particle.initialRotation >= 10 && particle.initialRotation < 20);
    }
}
