/*
 * Shows and hides the StarEditFragment that the fragment manager holds under fragmentId, and
 * routes the back key to it. Hiding runs a slide transaction, and once the editor's transition
 * ends, view is made visible again.
 */
package com.tencent.gamemgc.star.home.active;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.ttxd.sociaty.edit.v1.EditFragment;

public class StarEditFragmentHelper {
    private int fragmentId;
    private FragmentManager fragmentManager;
    View view;
    private StarEditFragment findFragment()
    {
        // The cast assumes the fragment at fragmentId is a StarEditFragment.
        return (StarEditFragment)this.fragmentManager.findFragmentById(this.fragmentId);
    }

    public void hideFragment()
    {
        StarEditFragment fragment = findFragment();
        if (fragment != null)
        {
            fragment.hideWithListener(new EditHideListener(this));
            this.fragmentManager.beginTransaction().setCustomAnimations(R.anim.mgc_slide_in,
                    R.anim.mgc_slide_out, R.anim.mgc_slide_in,
                    R.anim.mgc_slide_out).hide(fragment).commit();

        }
    }

    public boolean isShowing()
    {
        StarEditFragment fragment = findFragment();
        return fragment == null ? false : fragment.isVisible();
    }

    /**
     * While the editor is visible the key is always consumed. The fragment handles it first, and
     * if it declines, the editor is hidden.
     */
    public boolean onBackPressed()
    {
        boolean consumed = false;
        StarEditFragment fragment = findFragment();
        if ((fragment != null) && (isShowing()))
        {
            if (fragment.onBackPressed()){
                consumed = true;
            }else{
                hideFragment();
                consumed=true;
            }
        }
        return consumed;
    }

    /**
     * When the editor has slid away, the view it covered shows again.
     */
    private static class EditHideListener extends EditFragment.StateChangeListenerAdapter {
        private final StarEditFragmentHelper helper;

        EditHideListener(StarEditFragmentHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onTransitionEnd() {
            if (helper.view != null) {
                helper.view.setVisibility(View.VISIBLE);
            }
        }
    }
}
