/*
 * Opens a full-screen preview of all original pictures of a dynamic item when one of its
 * thumbnails is clicked, starting at the clicked picture, then reports a statistics event carrying
 * the dynamic's id. The thumbnail's tag must hold the view holder, and its position tag the
 * picture index.
 */
package com.tencent.gamejoy.ui.circle.adapter;

import TelreZo.TUserDynamic;
import TelreZo.TUserPicInfo;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.picture.UserPicInfo;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotActivity;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

import java.util.ArrayList;

class PicClickListener implements View.OnClickListener{

	final PersonDynamicAdapter adapter;
	
	PicClickListener(PersonDynamicAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		if(v instanceof GameJoyAsyncImageView){
			GameJoyAsyncImageView iv = (GameJoyAsyncImageView) v;
			PersonDynamicAdapter.DynamicViewHolder holder = (PersonDynamicAdapter.DynamicViewHolder) iv.getTag();
			if(holder == null || holder.dynamic == null){
				return;
			}
			TUserDynamic dynamic = holder.dynamic;
			// Unboxing throws NullPointerException if the position tag was never set on this
			// thumbnail.
			int position = (Integer) iv.getTag(R.id.tag_position);
			// Nothing happens, not even the report, when the dynamic has no original pictures.
			if (dynamic.picOrigUrlList != null && dynamic.picOrigUrlList.size() > 0) {
				ArrayList<UserPicInfo> urls = new ArrayList<UserPicInfo>();
				int size = dynamic.picOrigUrlList.size();
				for(TUserPicInfo info:dynamic.picOrigUrlList){
					urls.add(new UserPicInfo(info));
				}
              // The preview gets the converted list, the start index and the list size as its
              // count.
              PreviewScreenshotActivity.start(urls, position, 
            		  24, 
            		  0, size, adapter.uin, adapter.context);
  			MainLogicCtrl.statics.reportActivityEventFull(adapter.context, holder.position, dynamic.dynamicId, "200", new String[] {adapter.statCode});
			}
		}
	}

}
