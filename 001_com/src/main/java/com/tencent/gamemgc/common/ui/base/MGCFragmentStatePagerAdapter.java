/*
 * Abstract base for fragment state pager adapters; the no-argument constructor passes a null
 * FragmentManager to the superclass.
 */
package com.tencent.gamemgc.common.ui.base;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class MGCFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    protected MGCFragmentStatePagerAdapter() {
        super(null);
    }

    protected MGCFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

}
