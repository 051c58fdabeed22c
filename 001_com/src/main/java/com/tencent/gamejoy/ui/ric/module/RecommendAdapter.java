/*
 * Lays out each recommendation row as a grid of five RecommendCard showcases and binds the first
 * five entries of a RecommendShowcase to them. Card heights are computed once per inflated row
 * from the screen width, the grid padding and the horizontal spacing, and two showcase groups get
 * the shared AnimatorHelper. Binding writes each item's index into its position field and gives
 * every card the click listener, which later uses that position for statistics.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.CustomGridLayout;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.ric.RICRecommend;
import com.tencent.gamejoy.model.ric.RecommendShowcase;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;
import com.tencent.gamejoy.ui.ric.RecommendCard;

/**
 * 游戏推荐的适配器
 */
public class RecommendAdapter extends SafeAdapter {

    /**
     * Passed to every card on each bind; RecommendUIModule passes itself here.
     */
    private OnShowcaseElementClickListener clickListener;

    /**
     * One helper is shared by all rows this adapter inflates.
     */
    private AnimatorHelper animatorHelper;

    public RecommendAdapter(OnShowcaseElementClickListener clickListener) {
        super();
        this.clickListener = clickListener;
        this.animatorHelper = new AnimatorHelper();
    }

    /**
     * Height is width times ratio, truncated to int; e.g. width 510 and ratio 0.7310736 give 372.
     * The card's width is left unchanged.
     */
    private void setCardHeight(RecommendCard card, int width, float ratio) {
        ViewGroup.LayoutParams params = card.getLayoutParams();
        params.height = (int) (width * ratio);
        card.setLayoutParams(params);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(DLApp.getAppContext());
            convertView = inflater.inflate(R.layout.item_ric_recommend, null);
            CustomGridLayout viewGroup = (CustomGridLayout) convertView;

            DisplayMetrics mDisplayMetrics = viewGroup.getContext().getResources().getDisplayMetrics();
            int wholeWidth = mDisplayMetrics.widthPixels;
            int padding = viewGroup.getPaddingLeft() + viewGroup.getPaddingRight();
            int space = viewGroup.getHorizontalSpacing();
            // Screen width minus padding and the gaps between columns, halved. E.g. 1080 px wide,
            // 20+20 padding, spacing 16 and two columns: (1080 - (40 + 16)) / 2 = 512.
            int itemWidth = (wholeWidth - (padding + space * (viewGroup.getNumColumns() - 1))) / 2;

            ViewGroup group = (ViewGroup) convertView.findViewById(R.id.ric_first_showcase_layout);
            animatorHelper.applyTo(group);

            group = (ViewGroup) convertView.findViewById(R.id.ric_second_showcase_layout);
            animatorHelper.applyTo(group);

            holder = new RecommendHolder();

            // Each card is looked up twice, here for sizing and again below for the holder.
            // Heights are multiples of one column width, e.g. 512 × 1.495092 = 765 for the first
            // card.
            RecommendCard view = (RecommendCard) convertView.findViewById(R.id.ric_first_showcase);
            setCardHeight(view, itemWidth, 1.495092f);
            view = (RecommendCard) convertView.findViewById(R.id.ric_second_showcase);
            setCardHeight(view, itemWidth, 1.1871166f);
            view = (RecommendCard) convertView.findViewById(R.id.ric_gift_showcase);
            setCardHeight(view, itemWidth, 0.7310736f);
            view = (RecommendCard) convertView.findViewById(R.id.ric_fourth_showcase);
            setCardHeight(view, itemWidth, 1.1871166f);
            view = (RecommendCard) convertView.findViewById(R.id.ric_fifth_showcase);
            setCardHeight(view, itemWidth, 0.7310736f);

            // Array index becomes the position written into each item below, so card order must
            // match showcase order.
            holder.cards = new RecommendCard[5];
            // 第一格
            holder.cards[0] = (RecommendCard) convertView.findViewById(R.id.ric_first_showcase);
            // 第二格
            holder.cards[1] = (RecommendCard) convertView.findViewById(R.id.ric_second_showcase);
            // 第三格A
            holder.cards[2] = (RecommendCard) convertView.findViewById(R.id.ric_gift_showcase);
            // 第四格
            holder.cards[3] = (RecommendCard) convertView.findViewById(R.id.ric_fourth_showcase);
            // 第五格
            holder.cards[4] = (RecommendCard) convertView.findViewById(R.id.ric_fifth_showcase);

            convertView.setTag(holder);
        } else {
            holder = (RecommendHolder) convertView.getTag();
        }

        RecommendShowcase data = (RecommendShowcase) getItem(position);
        // Rows with fewer than five showcases are returned without binding; entries past the fifth
        // are never shown.
        if (data.showcases.size() < 5) {
            return convertView;
        }

        RICRecommend item;
        RecommendCard showcaseView;
        for (int i = 0; i < 5; i++) {
            item = (RICRecommend) data.showcases.get(i);
            // Writes into the model object itself; the module adds one to this value when
            // reporting a tap.
            item.position = i;
            showcaseView = holder.cards[i];
            showcaseView.setShowcaseData(item);
            showcaseView.clickListener = clickListener;
        }

        return convertView;
    }

    private static class RecommendHolder {
        RecommendCard[] cards;
    }

}
