/*
 * Binds MusicListActivity's views to its annotated fields and clears them again. The constructor
 * looks up each id in the given root view and assigns the view to the matching field on the
 * target, checking the class where the field declares a specific view type. unbind nulls every
 * field and then the stored target.
 */
package com.tencent.wegame.gamevoice.music;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.components.PlayingMusicView;
import com.viewpagerindicator.TabPageIndicator;

public class MusicListActivity_ViewBinding<T extends MusicListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MusicListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The required lookups throw if the id is absent from the layout, and the quoted field
        // name is used in the error message.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", TabPageIndicator.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", ImageView.class);
        target.mPlayingMusicView = Utils.findRequiredViewAsType(source, R.id.playing_music, "field 'mPlayingMusicView'", PlayingMusicView.class);
        // These two fields are declared as plain View, so no type check is needed.
        target.mSearchContainer = Utils.findRequiredView(source, R.id.search_container, "field 'mSearchContainer'");
        target.mReviewEntrance = Utils.findRequiredView(source, R.id.review_entrance, "field 'mReviewEntrance'");
        target.mReviewNum = Utils.findRequiredViewAsType(source, R.id.review_num, "field 'mReviewNum'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws IllegalStateException instead
        // of clearing again.
        if (target != null) {
        } else
            throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mPager = null;
        target.mIndicator = null;
        target.mTitle = null;
        target.mMore = null;
        target.mPlayingMusicView = null;
        target.mSearchContainer = null;
        target.mReviewEntrance = null;
        target.mReviewNum = null;

        this.target = null;
    }
}
