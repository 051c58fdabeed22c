/*
 * Renders each BBS topic showcase as one inflated row holding a nav header, two hot topic views
 * and four hot board views. The header's colour and title are set once, when the row is inflated.
 * After that, every getView call binds the showcase action to the header and the first six topics
 * to the six child views. Each topic is stamped with its slot index on the way. Every child gets
 * the shared click listener, so the owning module can tell which slot was clicked from that index.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.ric.BBSTopic;
import com.tencent.gamejoy.model.ric.BBSTopicShowcase;
import com.tencent.gamejoy.ui.ric.HotBoardView;
import com.tencent.gamejoy.ui.ric.HotTopicView;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;
import com.tencent.gamejoy.ui.ric.OnShowcaseNavClickListener;

public class BBSAdapter extends SafeAdapter {
    private OnShowcaseElementClickListener listener;

    public BBSAdapter(OnShowcaseElementClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_ric_bbs, null);

            holder = new ViewHolder();
            holder.navView = convertView.findViewById(R.id.ric_bbs_nav);
            holder.firstTopic = (HotTopicView) convertView.findViewById(R.id.ric_first_topic);
            holder.secondTopic = (HotTopicView) convertView.findViewById(R.id.ric_second_topic);
            holder.firstBoard = (HotBoardView) convertView.findViewById(R.id.ric_first_board);
            holder.secondBoard = (HotBoardView) convertView.findViewById(R.id.ric_second_board);
            holder.thirdBoard = (HotBoardView) convertView.findViewById(R.id.ric_third_board);
            holder.fourthBoard = (HotBoardView) convertView.findViewById(R.id.ric_fourth_board);

            // The nav styling does not depend on the showcase, so it is applied only to new rows
            // and carries over when a row is reused.
            View navLeftView = convertView.findViewById(R.id.showcase_nav_left_view);
            TextView navTitle = (TextView) convertView.findViewById(R.id.showcase_nav_title);
            int color = DLApp.getAppContext().getResources().getColor(R.color.ric_bbs_nav_color);
            navLeftView.setBackgroundColor(color);
            navTitle.setTextColor(color);
            navTitle.setText(R.string.ric_bbs_nav_title);

            // Storing the holder as the tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BBSTopicShowcase topicShowcase = (BBSTopicShowcase) getItem(position);

        // The nav view carries the showcase action as its tag. A new OnShowcaseNavClickListener
        // wrapping the shared listener is set on each bind.
        holder.navView.setTag(topicShowcase.action);
        holder.navView.setOnClickListener(new OnShowcaseNavClickListener(listener));
        // topics must have at least six entries. Indexes 0 and 1 feed the topic views and 2 to 5
        // feed the board views. The position written here is what BBSUIModule switches on; for
        // example, the topic at index 3 gets position 3.
        BBSTopic topic1 = (BBSTopic) topicShowcase.topics.get(0); topic1.position = 0;
        holder.firstTopic.clickListener = listener;
        holder.firstTopic.setData(topic1);

        BBSTopic topic2 = (BBSTopic) topicShowcase.topics.get(1); topic2.position = 1;
        holder.secondTopic.clickListener = listener;
        holder.secondTopic.setData(topic2);

        BBSTopic topic3 = (BBSTopic) topicShowcase.topics.get(2); topic3.position = 2;
        holder.firstBoard.clickListener = listener;
        holder.firstBoard.setData(topic3);

        BBSTopic topic4 = (BBSTopic) topicShowcase.topics.get(3); topic4.position = 3;
        holder.secondBoard.clickListener = listener;
        holder.secondBoard.setData(topic4);

        BBSTopic topic5 = (BBSTopic) topicShowcase.topics.get(4); topic5.position = 4;
        holder.thirdBoard.clickListener = listener;
        holder.thirdBoard.setData(topic5);

        BBSTopic topic6 = (BBSTopic) topicShowcase.topics.get(5); topic6.position = 5;
        holder.fourthBoard.clickListener = listener;
        holder.fourthBoard.setData(topic6);

        return convertView;
    }

    /**
     * Holds the seven child views found in one inflated row; it is kept as that row's tag.
     */
    private static class ViewHolder {
        View navView;
        HotTopicView firstTopic;
        HotTopicView secondTopic;
        HotBoardView firstBoard;
        HotBoardView secondBoard;
        HotBoardView thirdBoard;
        HotBoardView fourthBoard;
    }
}
