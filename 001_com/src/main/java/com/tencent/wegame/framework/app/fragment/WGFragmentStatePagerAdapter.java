/*
 * Base FragmentStatePagerAdapter whose defaults give zero pages and a null item, so subclasses
 * override getCount and getItem to show any page.
 */
package com.tencent.wegame.framework.app.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class WGFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public WGFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
