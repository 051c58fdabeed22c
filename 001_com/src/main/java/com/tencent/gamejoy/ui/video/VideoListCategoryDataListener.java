package com.tencent.gamejoy.ui.video;

/**
 * Hands the category count on to the fragment's host activity, when it listens.
 */
class VideoListCategoryDataListener implements VideoListFragment.OnDataChangedListener {
    final VideoListFragment fragment;

    VideoListCategoryDataListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategoryListData(int size) {
        if (fragment.dataListener != null) {
            fragment.dataListener.onCategoryListData(size);
        }
    }
}
