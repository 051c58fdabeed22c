package com.tencent.gamejoy.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.tencent.gamejoy.leonids.initializers.ParticleInitializer;
import com.tencent.gamejoy.leonids.initializers.ScaleInitializer;
import com.tencent.gamejoy.leonids.initializers.WaveRotationInitiazer;
import com.tencent.gamejoy.leonids.modifiers.ParticleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 粒子系统: up to maxParticles pictures, each living timeToLive ms, thrown from a view of the
 * activity and drawn over the activity's content until the last one has lived its time.
 */
public class ParticleSystem {

    private final Activity activity;
    private final ViewGroup parentView;
    private final long timeToLive;
    private final Random random = new Random();
    private final ArrayList<Particle> pool = new ArrayList<Particle>();
    private final ArrayList<Particle> activeParticles = new ArrayList<Particle>();
    private final List<ParticleInitializer> initializers = new ArrayList<ParticleInitializer>();
    private final List<ParticleModifier> modifiers = new ArrayList<ParticleModifier>();

    private ParticleField field;
    private ValueAnimator animator;
    private float particlesPerMillisecond;
    private long emittingTime;
    private int activatedParticles;
    private int emitterXMin;
    private int emitterXMax;
    private int emitterYMin;
    private int emitterYMax;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this(activity, maxParticles, new int[] { drawableRes }, timeToLive);
    }

    /**
     * The pictures are handed out in turn, so each one gets maxParticles / drawableRes.length
     * particles.
     */
    public ParticleSystem(Activity activity, int maxParticles, int[] drawableRes, long timeToLive) {
        this.activity = activity;
        this.parentView = (ViewGroup) activity.findViewById(android.R.id.content);
        this.timeToLive = timeToLive;
        Bitmap[] images = new Bitmap[drawableRes.length];
        for (int i = 0; i < drawableRes.length; i++) {
            images[i] = BitmapFactory.decodeResource(activity.getResources(), drawableRes[i]);
        }
        for (int i = 0; i < maxParticles; i++) {
            pool.add(new Particle(images[i % images.length]));
        }
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        initializers.add(new ScaleInitializer(minScale, maxScale));
        return this;
    }

    /**
     * Speed in pixels per millisecond, in any direction.
     */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        return setSpeedModuleAndAngleRange(speedMin, speedMax, 0, 360);
    }

    /**
     * Speed in pixels per millisecond, direction in degrees between minAngle and maxAngle (0 is
     * right, 90 down, 270 up).
     */
    public ParticleSystem setSpeedModuleAndAngleRange(final float speedMin, final float speedMax, final int minAngle,
            final int maxAngle) {
        initializers.add(new ParticleInitializer() {
            @Override
            public void initialize(Particle particle, Random random) {
                int angle = minAngle;
                if (maxAngle != minAngle) {
                    angle += random.nextInt(maxAngle - minAngle);
                }
                double radians = Math.toRadians(angle);
                float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
                particle.speedX = (float) (speed * Math.cos(radians));
                particle.speedY = (float) (speed * Math.sin(radians));
            }
        });
        return this;
    }

    /**
     * 摆动: a swing of minAmplitude to maxAmplitude degrees, one swing every minPeriod to maxPeriod ms.
     */
    public ParticleSystem setWaveRotation(int minAmplitude, int maxAmplitude, int minPeriod, int maxPeriod) {
        initializers.add(new WaveRotationInitiazer(minAmplitude, maxAmplitude, minPeriod, maxPeriod));
        return this;
    }

    public ParticleSystem addModifier(ParticleModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    /**
     * Throws numParticles at once from the side of the emitter that gravity names (e.g.
     * Gravity.TOP | Gravity.CENTER_HORIZONTAL: the middle of its top edge).
     */
    public void oneShot(View emitter, int numParticles, int gravity) {
        configureEmitter(emitter, gravity);
        particlesPerMillisecond = 0;
        emittingTime = 0;
        for (int i = 0; i < numParticles && !pool.isEmpty(); i++) {
            activateParticle(0);
        }
        start(timeToLive);
    }

    /**
     * Throws particlesPerSecond from the emitter's centre for emittingTime ms.
     */
    public void emit(View emitter, int particlesPerSecond, int emittingTime) {
        configureEmitter(emitter, Gravity.CENTER);
        particlesPerMillisecond = particlesPerSecond / 1000f;
        this.emittingTime = emittingTime;
        activatedParticles = 0;
        start(emittingTime + timeToLive);
    }

    private void configureEmitter(View emitter, int gravity) {
        int[] location = new int[2];
        emitter.getLocationInWindow(location);
        int[] parentLocation = new int[2];
        parentView.getLocationInWindow(parentLocation);
        int left = location[0] - parentLocation[0];
        int top = location[1] - parentLocation[1];
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            emitterXMin = emitterXMax = left;
        } else if (horizontal == Gravity.RIGHT) {
            emitterXMin = emitterXMax = left + emitter.getWidth();
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            emitterXMin = emitterXMax = left + emitter.getWidth() / 2;
        } else {
            emitterXMin = left;
            emitterXMax = left + emitter.getWidth();
        }
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.TOP) {
            emitterYMin = emitterYMax = top;
        } else if (vertical == Gravity.BOTTOM) {
            emitterYMin = emitterYMax = top + emitter.getHeight();
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            emitterYMin = emitterYMax = top + emitter.getHeight() / 2;
        } else {
            emitterYMin = top;
            emitterYMax = top + emitter.getHeight();
        }
    }

    private void activateParticle(long milliseconds) {
        Particle particle = pool.remove(0);
        particle.reset();
        for (int i = 0; i < initializers.size(); i++) {
            initializers.get(i).initialize(particle, random);
        }
        float x = emitterXMin + (emitterXMax > emitterXMin ? random.nextInt(emitterXMax - emitterXMin) : 0);
        float y = emitterYMin + (emitterYMax > emitterYMin ? random.nextInt(emitterYMax - emitterYMin) : 0);
        particle.activate(milliseconds, timeToLive, x, y, modifiers);
        synchronized (activeParticles) {
            activeParticles.add(particle);
        }
        activatedParticles++;
    }

    private void onUpdate(long milliseconds) {
        while (!pool.isEmpty() && milliseconds < emittingTime
                && activatedParticles < particlesPerMillisecond * milliseconds) {
            activateParticle(milliseconds);
        }
        synchronized (activeParticles) {
            for (int i = activeParticles.size() - 1; i >= 0; i--) {
                Particle particle = activeParticles.get(i);
                if (!particle.update(milliseconds)) {
                    activeParticles.remove(i);
                    pool.add(particle);
                }
            }
        }
        field.postInvalidate();
    }

    private void start(long totalTime) {
        field = new ParticleField(activity, activeParticles);
        parentView.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        animator = ValueAnimator.ofInt(0, (int) totalTime);
        animator.setDuration(totalTime);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                onUpdate((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parentView.removeView(field);
                synchronized (activeParticles) {
                    pool.addAll(activeParticles);
                    activeParticles.clear();
                }
            }
        });
        animator.start();
    }
}
