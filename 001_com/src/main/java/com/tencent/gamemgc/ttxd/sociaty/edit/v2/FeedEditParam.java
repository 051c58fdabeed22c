/*
 * Adds the scope-button and cursor-position flags to the base edit settings and carries them
 * through a Bundle under their own keys, alongside the base values.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v2;

import android.os.Bundle;

import com.tencent.gamemgc.star.home.edit.EditParam;

public class FeedEditParam extends EditParam {

    public boolean canShowVisibleScopeBtn;
    public boolean isSelectionBegin;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();

        bundle.putBoolean("canShowVisibleScopeBtn", canShowVisibleScopeBtn);
        bundle.putBoolean("isSelectionBegin", isSelectionBegin);

        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);

        // A bundle lacking either key reads it as false.
        canShowVisibleScopeBtn = bundle.getBoolean("canShowVisibleScopeBtn");
        isSelectionBegin = bundle.getBoolean("isSelectionBegin");
    }
}
