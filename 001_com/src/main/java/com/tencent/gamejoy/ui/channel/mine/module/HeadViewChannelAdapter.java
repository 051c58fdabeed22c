/*
 * Provides a single header row with the user's created-topic and reply counts, plus entries that
 * open the sent or replied topic lists. An empty-state panel can be shown to send the user to
 * another page. The counts come from HeadViewChannelUIModule, which passes the one-element list
 * built by MineChannelDataManager.
 */
package com.tencent.gamejoy.ui.channel.mine.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.mine.Data.TopicCountInfo;
import com.tencent.gamejoy.ui.channel.mine.SendReplyChannelFeedActivity;

public class HeadViewChannelAdapter extends SafeAdapter implements View.OnClickListener {

	private Context context;
	/**
	 * These views are captured from the first inflated row only, so showEmptyView and
	 * hideEmptyView act on that row and do nothing before getView has run once.
	 */
	private RelativeLayout sendLayout;
	private RelativeLayout responseLayout;
         private LinearLayout  emptyLayout;
         private Button emptyButton;
    @Override
    public Object getItem(int position) {
        return getTopicCountInfo(position);
    }

    public HeadViewChannelAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getCount() {
        // Always one row, so the header draws even before any counts arrive; until then
        // getTopicCountInfo returns null and the texts keep their layout defaults.
        return 1;
    }

    public TopicCountInfo getTopicCountInfo(int position) {
        return (getDatas() != null && getDatas().size() > 0) ? (TopicCountInfo) getDatas().get(position) : null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_setting_channel_fragment_headview, null);
            sendLayout = (RelativeLayout) convertView.findViewById(R.id.send_layout);
            responseLayout = (RelativeLayout) convertView.findViewById(R.id.response_layout);
            emptyLayout = (LinearLayout) convertView.findViewById(R.id.empty_layout);
    		emptyButton = (Button)convertView.findViewById(R.id.find_channel_empty_btn);
            sendLayout.setOnClickListener(this);
            responseLayout.setOnClickListener(this);
            emptyButton.setOnClickListener(this);
        }

        // Labels are rebuilt from the current TopicCountInfo on every bind, so a new setDatas call
        // shows fresh counts.
        if (getTopicCountInfo(position) != null) {

            //设置发表和回应的数量
        	((TextView) convertView.findViewById(R.id.send_textview)).setText("我发表的 " + getTopicCountInfo(position).getCreatedTopicCount());
        	((TextView) convertView.findViewById(R.id.response_textview)).setText("我回应的 " + getTopicCountInfo(position).getReplyTopicCount());

            
           }

        return convertView;
    }
    public void showEmptyView() {
        if (emptyLayout != null)
        {
        	emptyLayout.setVisibility(View.VISIBLE);
        }
    }
    public void hideEmptyView() {
        if (emptyLayout != null)
        {
        	emptyLayout.setVisibility(View.GONE);
        }
    }
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.send_layout:
		{
			 SendReplyChannelFeedActivity.start(this.context, "send");
			 MainLogicCtrl.statics.reportActivityEventFull((TActivity)context, 1, "", "200","4");
			 break;
		}
		case R.id.response_layout:
		{
			 SendReplyChannelFeedActivity.start(this.context, "reply");
			 MainLogicCtrl.statics.reportActivityEventFull((TActivity)context, 1, "", "200","5");
			 break;
		}
		case R.id.find_channel_empty_btn:
		{
			GameJoy.requestPageChange(context, 1);
			break;
		}
		default:
			break;
		}
	}

	
}
