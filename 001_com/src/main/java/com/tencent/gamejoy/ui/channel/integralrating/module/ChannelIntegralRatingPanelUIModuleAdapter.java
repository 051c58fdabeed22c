/*
 * Adapter that always shows exactly one IntegralratingCard with the channel's top-rank summary.
 * The card is made on the first getView with the channel id, the current selected index and this
 * adapter as its click listener. It is then kept both in the view tag and in the card field.
 * setSelectedIndex stores the index for cards made later and forwards it to the card bound last,
 * so that card opens ChannelIntegralRankActivity at the latest index.
 */
package com.tencent.gamejoy.ui.channel.integralrating.module;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.ui.channel.integralrating.data.PindaoIntegralRankInfo;

/**
 * adapter 为我的频道积分排行定制
 *
 */
public class ChannelIntegralRatingPanelUIModuleAdapter extends SafeAdapter implements View.OnClickListener {
    private Context context;
    private IntegralratingCard card;
    private long pindaoId = 0;
    private int selectedIndex = 0;
    public ChannelIntegralRatingPanelUIModuleAdapter(Context context, long pindaoId) {
        this.context = context;
        this.pindaoId = pindaoId;
    }
    
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if (card != null) {
            card.setSelectedIndex(selectedIndex);
        }
    }

    @Override
    public int getCount() {
        // 只显示一个卡片
        return 1;
    }

    @Override
    public Object getItem(int arg0) {
        // 获取数据对象
        return getRankInfo(arg0);
    }

    /**
     * 按位置获取排行数据
     * @param position
     * @return
     */
    public PindaoIntegralRankInfo getRankInfo(int position) {
        if (getDatas() != null && getDatas().size() > 0) {
            // Only position 0 is ever asked for, because getCount is 1.
            return (PindaoIntegralRankInfo) getDatas().get(position);
        }
        return null;
    }
    

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        
        if (convertView == null) {
            card = new IntegralratingCard(context, this, pindaoId, selectedIndex, viewGroup);
            convertView = card.getView();
            convertView.setTag(card);
        } else {
            // The card field is updated on reuse too, so setSelectedIndex reaches the card that is
            // shown now.
            card = (IntegralratingCard) convertView.getTag();
        }
        
        // With no data the card keeps whatever it showed last.
        if (getRankInfo(i) != null) {
            card.setData(getRankInfo(i));
        }
        
        return convertView;
    }
    
    /**
     * 响应点击接口
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
    }
}
