/*
 * Adds the chosen visible scope to the base edit result and keeps it when the result goes through
 * a Bundle.
 */
package com.tencent.gamemgc.ttxd.sociaty.edit.v2;

import android.os.Bundle;

import com.tencent.gamemgc.star.home.edit.EditResult;

public class FeedEditResult extends EditResult {
    public int visibleScope;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putInt("visibleScope", visibleScope);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        // A missing key reads as 0.
        visibleScope = bundle.getInt("visibleScope");
    }
}
