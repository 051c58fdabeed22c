/*
 * Pager adapter for the full-screen picture viewer. It draws its pages from the activity's picList
 * and caches one inflated page view per real position in the activity's pageViews map.
 * instantiateItem maps the pager position through toRealPosition, reuses or inflates the view, and
 * calls bindData. bindData loads the image URL, reports the image as looked at, lets the activity
 * fill the rest of the page, and logs a view statistic. destroyItem detaches the view and clears
 * its drawable but leaves the view in the cache for reuse.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.component.ui.widget.photoview.PhotoViewAttacher;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.piclocus.PictureLocusManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.picture.UserImgItemInfo;

class LocusPicPagerAdapter extends PagerAdapter {

    final ShowLocusPicActivity activity;
    /**
     * One tap listener instance is shared by every page; each tap toggles the activity's toolbar.
     */
    PhotoViewAttacher.OnViewTapListener tapListener = new LocusPicTapListener(this);

    LocusPicPagerAdapter(ShowLocusPicActivity activity) {
        this.activity = activity;
    }

    /**
     * position here is already a real index into picList, not a raw pager position.
     */
    private void bindData(View itemView, int position) {

        UserImgItemInfo info = (UserImgItemInfo) this.activity.picList.get(position);
        PhotoView view = (PhotoView) itemView.findViewById(R.id.big_img);
        view.setAsyncImageUrl(info.imageUrl);

        PictureLocusManager.getInstance().reportLookedLbsImg(info.imageId, null);
        this.activity.bindItemView(itemView, info, position);

        view.setOnViewTapListener(tapListener);
        itemView.setTag(info.imageId);
        DLog.debug("ShowLocusPicActivity", "bindData " + itemView + " pos:" + position);
        // The reported value is position + 1, so the first picture is reported as 1.
        MainLogicCtrl.statics.reportEventFull(this.activity.getLastPage(), this.activity.hasBaseApplication(), position + 1, "", "100", "03");

    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of an exception.
        return this.activity.picList == null ? 0 : this.activity.picList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The pager position is translated to a list position, and the same translation is used
        // for bindData, so the cache key and the bound data refer to the same picture.
        int tempPos = this.activity.toRealPosition(position);
        View view = (View) this.activity.pageViews.get(tempPos);

        // A cached view is reused as it is, so bindData has to reset everything the page shows.
        if (view == null) {
            view = LayoutInflater.from(this.activity.getApplicationContext()).inflate(
                    R.layout.activity_show_locus_pic_pager, null);
            this.activity.pageViews.put(tempPos, view);
        }
        bindData(view, this.activity.toRealPosition(position));

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        PhotoView view = (PhotoView) itemView.findViewById(R.id.big_img);
        // Clearing the drawable drops the image while the view stays in pageViews; bindData sets
        // the URL again when the page comes back.
        view.setImageDrawable(null);
    }
}
