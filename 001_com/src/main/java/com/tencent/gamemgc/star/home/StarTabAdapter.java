/*
 * Pager adapter over a fixed list of fragments for the star home tabs. getItem returns the same
 * instances that were passed to the constructor, and a null list gives an empty pager.
 */
package com.tencent.gamemgc.star.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.tencent.gamemgc.framework.log.ALog;

import java.util.List;

public class StarTabAdapter extends FragmentStatePagerAdapter {
    static final String TAG = StarTabAdapter.class.getSimpleName();
    static final ALog.ALogger LOG = new ALog.ALogger(TAG);

    private List<Fragment> fragments;

    public StarTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int pos) {
        // pos must lie in 0..getCount()-1, or the list's get throws.
        return fragments == null ? null : fragments.get(pos);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LOG.debug("instantiateItem:" + position);
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        if (fragments != null) {
            return fragments.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Each page always keeps its position, so a data-set change never removes or re-creates a
        // page.
        return POSITION_UNCHANGED;
    }

}
