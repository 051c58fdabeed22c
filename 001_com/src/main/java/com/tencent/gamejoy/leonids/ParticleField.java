package com.tencent.gamejoy.leonids;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;

/**
 * The view a ParticleSystem adds over its activity's content to draw its live particles.
 */
class ParticleField extends View {
    private final ArrayList<Particle> particles;

    ParticleField(Context context, ArrayList<Particle> particles) {
        super(context);
        this.particles = particles;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (particles) {
            for (int i = 0; i < particles.size(); i++) {
                particles.get(i).draw(canvas);
            }
        }
    }
}
