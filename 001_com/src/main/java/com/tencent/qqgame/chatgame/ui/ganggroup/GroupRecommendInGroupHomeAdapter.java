/*
 * Adapter whose items are lists of RecommendGroupDimension; each item becomes a category header
 * above rows of up to three icons. getView inflates a fresh layout for every call, and fillRows
 * stores a report code on each dimension and tags its icon with it. This adapter is the click
 * listener for both icons and the header. onClick tells them apart by the tag: a tagged icon opens
 * that recommendation, while the untagged header opens the general recommend page, and each path
 * reports with its own code.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.RecommendGroupDimension;

import java.util.List;

public class GroupRecommendInGroupHomeAdapter extends SafeAdapter implements
        View.OnClickListener {
    private Context context;
    /**
     * Optional; when null, clicks still open pages but send no report.
     */
    private GangroupPageInterface pageInterface = null;

    public GroupRecommendInGroupHomeAdapter(Context context,
            GangroupPageInterface pageInterface) {
        super();
        this.pageInterface = pageInterface;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new layout inflated each time, so icons from a recycled row
        // are never added twice to the same container.
        convertView = View.inflate(context, R.layout.chatplug_group_home_recommend, null);
        // The header has no tag, so clicks on it take the fallback branch in onClick.
        convertView.findViewById(R.id.category).setOnClickListener(this);
        ViewGroup container = (ViewGroup) convertView.findViewById(R.id.container);
        List<RecommendGroupDimension> subdata = (List<RecommendGroupDimension>) getItem(position);
        fillRows(subdata, container);
        return convertView;
    }
    private void fillRows(List<RecommendGroupDimension> subdata,
            ViewGroup container) {
        // A null or empty list or missing container leaves the container empty.
        if (subdata == null || subdata.size() == 0 || container == null) {
            return;
        }
        final int count = subdata.size();
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout linearLayout;
        View rowView;
        // Rounds up to whole rows of three: 7 entries give 2 + 1 = 3 rows holding 3, 3 and 1
        // icons.
        int rowCount = count / 3 + (count % 3 != 0 ? 1 : 0);
        for (int row = 0; row < rowCount; row++) {
            // fill rows
            rowView = inflater.inflate(R.layout.chatplug_group_home_recommend_row_layout,
                    container, false);
            linearLayout = (LinearLayout) rowView;
            // Column indexes for a row run from row*3 up to the smaller of row*3+3 and count.
            for (int i = row * 3; i < count && i < row * 3 + 3; i++) {
                // fill cols for row
                RecommendGroupDimension theSubData = subdata.get(i);
                // The code is stored on the bean so onClick can read it back from the icon's tag.
                theSubData.mReportStr = getReportCodeForCategory(theSubData.dimension);
                View colView = inflater.inflate(R.layout.chatplug_group_home_recommend_item,
                        linearLayout, false);
                ImageView imageView = (ImageView) colView.findViewById(R.id.imageview);
                imageView.setImageResource(getCategoryIcon(theSubData.dimension));
                // The view with id imageview is added to the row, not colView, and is tagged with
                // its dimension.
                linearLayout.addView(imageView);
                imageView.setOnClickListener(this);
                imageView.setTag(theSubData);
            } // end for cols
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(lp);
            container.addView(linearLayout);
        } // end for rows
    }
    /**
     * Maps dimensions 1 to 6 to report codes; 6 and any unknown value both give "08".
     */
    private String getReportCodeForCategory(int dimension) {
        String reportCode = "08";
        switch (dimension) {
            case 1:// 好友推荐
                reportCode = "11";
                break;
            case 2: // 附近
                reportCode = "13";
                break;
            case 3: // 礼物
                reportCode = "09";
                break;
            case 4: // mm
                reportCode = "10";
                break;
            case 5: // 同城
                reportCode = "12";
                break;
            case 6: // 新群
                reportCode = "08";
                break;
        }
        return reportCode;
    }
    /**
     * Dimension 1 and unknown values both keep the friend-recommend icon.
     */
    private int getCategoryIcon(int type) {
        int imgId = R.drawable.chatplug_group_recommend_friend;
        switch (type) {
            case 1:// 好友推荐
                break;
            case 2: // 附近
                imgId = R.drawable.chatplug_group_recommend_nearby;
                break;
            case 3: // 礼物
                imgId = R.drawable.chatplug_group_recommend_gift;
                break;
            case 4: // mm
                imgId = R.drawable.chatplug_group_recommend_mm;
                break;
            case 5: // 同城
                imgId = R.drawable.chatplug_group_recommend_same_region;
                break;
            case 6: // 新群
                imgId = R.drawable.chatplug_group_recommend_new;
                break;
        }
        return imgId;
    }
    @Override
    public void onClick(View v) {
        // A RecommendGroupDimension tag means an icon was clicked; anything else, including the
        // header, takes the else branch.
        if (v.getTag() != null && v.getTag() instanceof RecommendGroupDimension) {
            DataModel.getPlatformFactory().openRecommend(context, (RecommendGroupDimension) v.getTag());
            // ReportAgent.init is called with 1200 here and 1197 in the header branch before the
            // action is reported.
            ReportAgent.init(1200,
                    PluginConstant.context);
            
            if (pageInterface != null) {
                ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks(),
                        pageInterface.getPageTitle(),
                        ((RecommendGroupDimension) v.getTag()).mReportStr,
                        1,
                        "200",
                        "");
            }
        } else {
            // The header opens the general recommend page and reports the fixed code "07".
            DataModel.getPlatformFactory().openWithArgs(context, "", "圈子推荐");
            ReportAgent.init(1197,
                    PluginConstant.context);
            
            if (pageInterface != null) {
                ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks(),
                        pageInterface.getPageTitle(),
                        "07",
                        1,
                        "200",
                        "");
            }
        }
    }
}
