/*
 * Builds and binds a forum-post card in an info flow. initViews inflates the card layout and
 * creates the title, bottom and keyword helpers alongside the card's own title, brief, image and
 * read-count views. bindData first sets and measures the keywords, then measures the read-count
 * label. It then cuts the brief to fit two content lines minus that space, adding "..." when it
 * cuts. Clicks reach the shared click listener together with the current FlowData.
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
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.ric.FlowData;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

public class PersonCenterInfoFlowBBSCard extends InfoFlowCardBase {
    private static final String logTag = PersonCenterInfoFlowBBSCard.class.getSimpleName();

    private ViewGroup container;

    private TextView titleView;
    private CellTextView contentView;
    private ViewGroup imageLayout;
    private GameJoyAsyncMarkImageView image;
    private TextView countView;
    private TextView viewNumberView;
    private InfoFlowCommonMarkView keywordsView;
    
    protected PersonCenterInfoFlowBBSCard(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        // Inflated with no parent view. rootView is also what onClick compares against to detect a
        // card click.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_ric_infoflow_card_bbs, null);
        rootView.setOnClickListener(this);
        // The helpers search inside rootView, so they must be created after inflation.
        titleHolder = new InfoFlowCommomTitleHolder(context, rootView);
        bottomHolder = new InfoFlowCommonBottomViewHolder(context, rootView);
        keywordsView = new InfoFlowCommonMarkView(rootView, R.id.ric_infoflow_item_keywords_layout);

        titleView = (TextView) findView(R.id.ric_thread_title);
        contentView = (CellTextView) findView(R.id.ric_thread_content);
        imageLayout = (ViewGroup) findView(R.id.ric_hotthread_bbs_card_image_layout);
        image = (GameJoyAsyncMarkImageView) findView(R.id.ric_hotthread_bbs_card_image);
        countView = (TextView) findView(R.id.ric_hotthread_bbs_card_count);
        viewNumberView = (TextView) findView(R.id.view_number);

        container = (ViewGroup) findView(R.id.ric_hotthread_bbs_card_container);
    }

    @Override
    public void bindData(FlowData flowData) {
        this.flowData = flowData;
        titleHolder.bind(this.flowData);
        // Keywords are bound before measuring because measureTextWidth reads the stored keywords.
        keywordsView.setKeywords(flowData.keywords);
        float keywordViewWidth = keywordsView.measureTextWidth();
        
        // A null title becomes an empty string.
        String title = new StringBuffer(0).append(flowData.title == null ? "" : flowData.title).toString();
        titleView.setText(title);
        
        Resources res = context.getResources();
        // Posts already read get the clicked title color.
        titleView.setTextColor(flowData.isReaded ? res.getColor(R.color.ric_title_color_clicked) : res
                .getColor(R.color.ric_title_color));
        
        String viewNumberStr;
        float viewNumberWidth = 0;
        // A positive view count shows a formatted read count and reserves 14dp plus the
        // compound-drawable padding. Otherwise the join-in string is shown, with no extra space
        // reserved.
        if (flowData.viewNumber > 0) {
            viewNumberStr = context.getString(R.string.somegame_bbs_flow_readnum,
                    Tools.number2Text(flowData.viewNumber));
            viewNumberWidth += DensityUtil.dip2px(context, 14) + viewNumberView.getCompoundDrawablePadding();
        } else {
            viewNumberStr = flowData.getJoinInString();
        }
        viewNumberView.setText(viewNumberStr);
        // Empty text hides the label and adds no width to the budget.
        viewNumberView.setVisibility(TextUtils.isEmpty(viewNumberStr) ? View.GONE : View.VISIBLE);
        viewNumberWidth += TextUtils.isEmpty(viewNumberStr) ? 0 : Tools.getTextWidth(viewNumberView.getTextSize(),
                viewNumberStr);

        DLog.debug("Aston", "width viewNumberWidth = " + viewNumberWidth + "keywordViewWidth=" + keywordViewWidth);
        
        /*
         * 计算文章摘要 适配不同的阅读量，标签，所以动态计算要显示的数量
         */
        if (TextUtils.isEmpty(flowData.brief)) {
            // An empty brief still leaves the content view visible, with empty text.
            contentView.setRichText("", 0);
            contentView.setVisibility(View.VISIBLE);
        } else {
            // Width of one content line: screen width minus 60dp minus three D1 dimensions.
            // Example: a 1080 px screen at 3x density with D1 = 30 px gives 1080 - 180 - 90 = 810.
            int contentLine = (int) (Tools.getScreenWidthAndHeight(context)[0] - DensityUtil.dip2px(context, 60) - 3 * context
                    .getResources().getDimension(R.dimen.D1));
            DLog.debug("Aston", "width contentLine = " + contentLine);
            // The pixel budget for the brief is two lines minus the read-count width, the keyword
            // width and 25dp. Continuing the example with 100 px and 101 px: 1620 - 100 - 101 - 75
            // = 1344.
            int contentTextViewAvalable = (int) (2 * (contentLine) - viewNumberWidth - keywordViewWidth - DensityUtil.dip2px(context, 25));
            float textSize = contentView.getTextSize();
            int i;
            int length = flowData.brief.length();
            int brief = 0;
            String briefString = "";
            // Grows the prefix one character at a time until its measured width reaches the budget
            // or the whole brief is taken. The loop stops on the first prefix at or past the
            // budget, so the kept prefix can be slightly wider than the budget.
            for (i = 0; brief < contentTextViewAvalable && i <= length; i++) {
                briefString = flowData.brief.substring(0, i);
                brief = (int) Tools.getTextWidth(textSize, briefString);
            }
            // The ellipsis is appended only when the brief was cut short.
            if (briefString != null && briefString.length() < length)
            {
                briefString = briefString + "...";
            }
            DLog.debug("Aston", "width contentLine = " + contentLine + "contentTextViewAvalable=" + contentTextViewAvalable + "brief:" + briefString + briefString.length());
            contentView.setRichText(briefString, 0);
            contentView.setVisibility(View.VISIBLE);
        }
        
        
        contentView.setTextColor(flowData.isReaded ? res.getColor(R.color.ric_content_color_clicked) : res
                .getColor(R.color.ric_content_color));

        // The image area shows only when pictureInfo exists, and it loads that picture's url
        // asynchronously.
        if (flowData.pictureInfo != null) {
            imageLayout.setVisibility(View.VISIBLE);
            String url = flowData.pictureInfo.url;
            image.setAsyncImageUrl(url);
        } else {
            imageLayout.setVisibility(View.GONE);
        }
        countView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // A root click sends code 1 with the FlowData. An image click sends code 5 with the array
        // {0, flowData}.
        if (clickListener != null) {
            if (v == rootView) {
                clickListener.onElementClick(v, 1, flowData);
            } else if (image == v) {
                clickListener.onElementClick(v, 5, new Object[] { 0, flowData });
            }
        }
    }
}
