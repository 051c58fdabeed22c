package com.tencent.gamejoy.ui.someone;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.photo.PhotoManager;

/**
 * Pages of the picture screen. With more than one picture the pager runs on without end and a
 * position shows the picture at position modulo the count. Each picture has one page view, kept
 * in cachedViews under its index; its detail is asked for when the page is first built.
 */
class SubSexyPagerAdapter extends PagerAdapter {

    final SubSexyGoddessActivity activity;

    SubSexyPagerAdapter(SubSexyGoddessActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        if (activity.picList == null) {
            return 0;
        }
        return activity.picList.size() > 1 ? Integer.MAX_VALUE : activity.picList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int index = activity.toPicIndex(position);
        View page = (View) activity.cachedViews.get(index);
        if (page == null) {
            page = activity.getLayoutInflater().inflate(R.layout.sub_goddess_page, container, false);
            activity.cachedViews.put(index, page);
            PicInfo picInfo = (PicInfo) activity.picList.get(index);
            PhotoView imageView = (PhotoView) page.findViewById(R.id.big_img);
            imageView.setAsyncImageUrl(picInfo.imageUrl);
            // A tap on the picture hides the footer and title bar, a second tap shows them again.
            imageView.setOnViewTapListener(new SubSexyPictureTapListener(activity));
            activity.setFooterVisible(activity.lockedState, page);
            PhotoManager.getInstance().getImageDetail(picInfo.imageId, activity.handler, false);
        }
        // With two or three pictures the same page view can still sit at a neighbouring position.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        page.setTag(R.id.big_img, Integer.valueOf(position));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View page = (View) object;
        // The page view may since have moved to another position that shares its picture.
        if (Integer.valueOf(position).equals(page.getTag(R.id.big_img))) {
            container.removeView(page);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
