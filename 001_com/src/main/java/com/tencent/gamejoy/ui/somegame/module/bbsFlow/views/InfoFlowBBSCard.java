/*
 * Fills one BBS thread card. initViews inflates the card layout and finds its views. bindData
 * copies a FlowData entry into those views, first through the shared title holder and keyword
 * view, then through the card's own title, view count, brief and picture. Taps are turned into
 * click events for the listener that the adapter sets.
 */
package com.tencent.gamejoy.ui.somegame.module.bbsFlow.views;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.ric.FlowData;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

public class InfoFlowBBSCard extends InfoFlowCardBase {

    private static final String TAG = InfoFlowBBSCard.class.getSimpleName();

    private TextView titleView;
    private CellTextView contentView;
    private GameJoyAsyncMarkImageView cardImage;
    private ViewGroup imageLayout;
    private TextView countView;
    private TextView viewNumberView;
    private ViewGroup cardContainer;
    private InfoFlowCommonMarkView keywordsView;

    public InfoFlowBBSCard(Context context) {
        super(context);
        // initViews has to run after super(context), because inflation needs the context that the
        // base constructor stores.
        initViews();
    }

    @Override
    protected void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_ric_infoflow_card_bbs, null);
        rootView.setOnClickListener(this);
        titleHolder = new InfoFlowCommomTitleHolder(context, rootView);
        bottomHolder = new InfoFlowCommonBottomViewHolder(context, rootView);
        keywordsView = new InfoFlowCommonMarkView(rootView, R.id.ric_infoflow_item_keywords_layout);

        titleView = (TextView) findView(R.id.ric_thread_title);
        contentView = (CellTextView) findView(R.id.ric_thread_content);

        imageLayout = (ViewGroup) findView(R.id.ric_hotthread_bbs_card_image_layout);
        cardImage = (GameJoyAsyncMarkImageView) findView(R.id.ric_hotthread_bbs_card_image);
        countView = (TextView) findView(R.id.ric_hotthread_bbs_card_count);
        viewNumberView = (TextView) findView(R.id.view_number);

        cardContainer = (ViewGroup) findView(R.id.ric_hotthread_bbs_card_container);

    }

    @Override
    public void bindData(FlowData data) {
        flowData = data;
        // If the layout has a user block, the holder writes into the same title and content views.
        // Running the holder first lets the values set below take precedence.
        titleHolder.bind(flowData);

        keywordsView.setKeywords(data.keywords);

        String hotThreadTitle = data.title;
        // BBS Card Title 部分特殊处理
        if (data.jumpAction != null && (data.jumpAction.actionType == 12)) {
            String realTitle = String.format("#%s#", hotThreadTitle.trim());
            titleView.setText(realTitle);
        } else {
            titleView.setText(hotThreadTitle);
        }
        Resources recs = context.getResources();
        titleView.setTextColor(data.isReaded ? recs.getColor(R.color.ric_title_color_clicked) : recs.getColor(R.color.ric_title_color));

        String viewNumberStr = "";
        // A positive view count is formatted by Tools.BaseTool.formatCount; otherwise the join-in
        // text is used. The view is hidden when the resulting text is empty.
        if (data.viewNumber > 0) {
            viewNumberStr = Tools.BaseTool.formatCount(data.viewNumber);
        } else {
            viewNumberStr = data.getJoinInString();
        }
        viewNumberView.setText(viewNumberStr);
        viewNumberView.setVisibility(TextUtils.isEmpty(viewNumberStr) ? View.GONE : View.VISIBLE);

        // 4 dp of line spacing, converted to pixels for the screen density.
        contentView.setLineSpace(DensityUtil.dip2px(context, 4.0f));
        contentView.setText(data.brief);
        contentView.setVisibility(View.VISIBLE);

        contentView.setTextColor(data.isReaded ? recs.getColor(R.color.ric_content_color_clicked) : recs.getColor(R.color.ric_content_color));
        // The picture block is shown only when the entry has picture info, so a recycled card
        // hides it again for an entry without a picture.
        if (data.pictureInfo != null) {
            imageLayout.setVisibility(View.VISIBLE);
            String url = data.pictureInfo.url;
            cardImage.setAsyncImageUrl(url);
        } else {
            imageLayout.setVisibility(View.GONE);
        }

        // The count view is hidden on every bind.
        countView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // A tap on the root sends event 1 with the entry; a tap on the image sends event 5 with
        // {0, entry}.
        if (clickListener != null) {
            if (v == rootView) {
                clickListener.onElementClick(v, 1, flowData);
            } else if (cardImage == v) {
                clickListener.onElementClick(v, 5, new Object[] { 0, flowData });
            }
        }
    }

}
