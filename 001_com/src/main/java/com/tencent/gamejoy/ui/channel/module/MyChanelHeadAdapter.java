/*
 * Draws a header row with a create-channel button. A tap on that button, passed through the fast
 * double click guard, starts CheckCreateChannelConditionActivity when an activity is set.
 */
package com.tencent.gamejoy.ui.channel.module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.channel.creation.CheckCreateChannelConditionActivity;
import com.tencent.gamejoy.ui.global.widget.PreventFastDoubleClickListener;

public class MyChanelHeadAdapter extends SafeAdapter<BusinessUserInfo> {

	private PreventFastDoubleClickListener clickListener = new PreventFastDoubleClickListener(
			300) {

		@Override
		public void onSingleClick(View v) {
			if(v.getId() == R.id.create_channel){
				if (activity != null) {
					CheckCreateChannelConditionActivity.start(activity);					
				}
			}
		}

	};

	public MyChanelHeadAdapter(Activity activity) {
		this.activity = activity;
	}

	Activity activity;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The listener is attached only on inflation, and nothing from the BusinessUserInfo item
		// is bound, so a recycled row is returned as it is.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.module_mychannel_header, null);
			// The holder is used only to wire the listener and is not stored in the view's tag.
			ViewHolder holder = new ViewHolder(convertView);

			holder.createChannelView.setOnClickListener(clickListener);
		}

		return convertView;
	}

	public class ViewHolder {

		public ViewHolder(View view) {
			createChannelView = ((TextView)  view.findViewById(R.id.create_channel));
		}

		public final TextView createChannelView;

	}

}
