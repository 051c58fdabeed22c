/*
 * Common ConstraintLayout base for the sections of a ding message; both constructors pass straight
 * through and add no state.
 */
package com.tencent.wegame.gamevoice.ding.sections;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

public abstract class SectionView extends ConstraintLayout {

    public SectionView(Context context) {
        this(context, null);
    }

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
