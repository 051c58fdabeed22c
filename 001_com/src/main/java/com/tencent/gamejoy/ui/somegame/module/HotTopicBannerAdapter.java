/*
 * Supplies a list adapter that shows at most one row: a single hot-topic banner image with its
 * title and join count. The row appears only when data exists. getView binds the first BannerInfo,
 * sizes the image to the constructor width with a height taken from the banner's own aspect ratio,
 * and tags the image with that BannerInfo. onClick then hands the BannerInfo to the listener with
 * action code 4.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.somegame.BannerInfo;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMultiMarkImageView;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

/** 
 * @ClassName: HotTopicBannerAdapter
 * @Description: 热门话题Banner Adapter
 * @Package com.tencent.gamejoy.ui.somegame.module
 */
public class HotTopicBannerAdapter extends SafeAdapter<BannerInfo> implements View.OnClickListener  {
    
    private OnShowcaseElementClickListener listener;
    /**
     * width is the pixel width each banner image is stretched to in setViewSize.
     */
    private int width, height;
    
    public HotTopicBannerAdapter(OnShowcaseElementClickListener listener, int width, int height) {
        this.listener = listener;
        this.height = height;
        this.width = width;
    }
    
	@Override
	public int getCount() {
		// Returns 1 for any non-empty list, however many items it holds, because the row shows one
		// banner; 0 removes the row entirely.
		return getDatas() != null && getDatas().size() > 0 ? 1 : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    if(convertView == null){
	        convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.hot_topic_banner
                    , null);
	    }
	    GameJoyAsyncMultiMarkImageView bannerView = (GameJoyAsyncMultiMarkImageView) convertView
	            .findViewById(R.id.hot_topic_banner);
	    TextView topicTitle = (TextView) convertView.findViewById(R.id.hot_topic_title);
        TextView topicjoinNum = (TextView) convertView.findViewById(R.id.hot_topic_join_num);
	    bannerView.setOnClickListener(this);
	    // A null item hides the recycled row instead of binding it.
	    if(getItem(position) != null) {
	    	if(getDatas() != null && getDatas().size() > 0) {
	    		convertView.setVisibility(View.VISIBLE);
	    	} else {
	    		convertView.setVisibility(View.GONE);
	    		return convertView;
	    	}
	    	// Binding happens only when the list holds exactly one banner, since size is already
	    	// known to be above zero here.
	    	if(bannerView != null && getDatas().size() <= 1) {
	    		BannerInfo bannerInfo = getDatas().get(0);
	    		bannerView.setAsyncImageUrl(bannerInfo.sPicUrl);
	    		// The tag is how onClick finds the BannerInfo to pass to the listener.
	    		bannerView.setTag(bannerInfo);
	            bannerView.setVisibility(View.VISIBLE);
	            
	            // Title and join count are written only when both are non-empty; otherwise the
	            // text views are left untouched.
	            if(!TextUtils.isEmpty(bannerInfo.topicTitle)&&!TextUtils.isEmpty(bannerInfo.topicjoinNum)){
		    		topicTitle.setText(bannerInfo.topicTitle);
		    		topicjoinNum.setText(bannerInfo.topicjoinNum);
		    	}
	            
	            // A zero width or height skips resizing, which also keeps the ratio below from
	            // dividing by zero.
	            if(bannerInfo.height !=0 && bannerInfo.width != 0){
            		// Height keeps the image's aspect ratio at the target width, e.g. a 750x300
            		// image at width 1080 gives 300/750*1080 = 432 px, passed as the height
            		// argument.
            		int widthImage = (int) (((double)bannerInfo.height/(double)bannerInfo.width) * 1.0 * width);
            		setViewSize(bannerView, width, widthImage);
            	}
	    	}
	    } else {
	    	convertView.setVisibility(View.GONE);
	    }
	    return convertView;
	}
	/**
	 * Changes the view's current layout params in place and sets them again so the new size is
	 * applied; the view must already have layout params.
	 */
	private void setViewSize(ImageView view, int width, int height){
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		view.setLayoutParams(layoutParams);
	}
	@Override
	public void onClick(View view) {
		// The tag is the BannerInfo stored in getView.
		listener.onElementClick(view, 4, view.getTag());// 4 代表Banner类型
	}
}
