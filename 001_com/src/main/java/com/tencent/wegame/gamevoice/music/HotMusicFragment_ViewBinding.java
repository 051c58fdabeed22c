/*
 * Binds HotMusicFragment's two ButterKnife fields. The constructor looks up each view by id in the
 * source view and throws if a view is missing or has the wrong type. unbind clears both fields and
 * the target reference, so a second call throws.
 */
package com.tencent.wegame.gamevoice.music;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.common.recyclerview.PullToRefreshRecyclerView;
import com.tencent.wegame.gamevoice.R;

public class HotMusicFragment_ViewBinding<T extends HotMusicFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HotMusicFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mMusicList = Utils.findRequiredViewAsType(source, R.id.music_list, "field 'mMusicList'", PullToRefreshRecyclerView.class);
        target.mTipsLayout = Utils.findRequiredViewAsType(source,R.id.tips_layout, "field 'mTipsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMusicList = null;
        target.mTipsLayout = null;

        this.target = null;
    }
}
