/*
 * Shows the blog's text and photo grid on the detail page. It first renders the content and image
 * lists passed in as arguments, then fetches the feed item from the server. On success it
 * overwrites those values, renders again and broadcasts a "StarList" event with the like count,
 * comment count, a success flag and the blog id. On failure or cancel it broadcasts the same event
 * with flag 0 and the counts left as they were, which are 0 unless an earlier fetch succeeded.
 */
package com.tencent.gamemgc.star.detail;

import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.activity.topic.PicInfo;
import com.tencent.gamemgc.common.util.CollectionUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.model.commentsvr.BaseProxy;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.gamemgc.model.weibosvr.GetFeedItemDataProxy;
import com.tencent.gamemgc.model.weibosvr.UserSybInfoParcel;

import java.util.ArrayList;
import java.util.List;

public class ContentViewController extends ViewController {
    static final ALog.ALogger logger = new ALog.ALogger("StarDetail", "ContentViewController");
    private PhotoGridView photoGrid;
    private TextView blogTextView;

    // input parameters
    private String blogId;
    private String content;
    private List<String> thumbUrls;
    private List<String> picUrls;

    private int likeCount;
    private int commentCount;

    private GetFeedItemDataProxy feedItemProxy;

    @SuppressWarnings("unchecked")
    @Override
    protected void onInit() {
        super.onInit();
        inflateLayout(R.layout.mgc_star_detail_content);
        photoGrid = (PhotoGridView) findView(R.id.blog_grid);
        blogTextView = (TextView) findView(R.id.blog_text);
        // expect: blogId as String @0
        this.blogId = (String) getArguments()[0];
        // expect: blog content as String @1
        this.content = (String) getArguments()[1];
        // expect: image url lists as List<String> @2 and @3
        this.thumbUrls = (List<String>) getArguments()[2];
        this.picUrls = (List<String>) getArguments()[3];
        // Renders the passed-in values before the server fetch, which may replace them.
        enterCreated();
        // Despite its name, this starts the feed item request.
        getHost();
    }

    /**
     * Sends one GetFeedItemDataProxy request for the current blogId. The proxy is created on first
     * use and reused.
     */
    private void getHost() {
        if (feedItemProxy == null) {
            feedItemProxy = new GetFeedItemDataProxy();
        }
        GetFeedItemDataProxy.Param param =
                new GetFeedItemDataProxy.Param(blogId, new UserSybInfoParcel(1));
        param.bizType = 307;
        feedItemProxy.send(new BaseProxy.Callback<GetFeedItemDataProxy.Param>() {

            @Override
            public void onSuccess(GetFeedItemDataProxy.Param result) {
                applyFeedItem(result.feedItem);
                // Renders again because applyFeedItem may have replaced the text and image lists.
                enterCreated();
                sendRefreshEvent(true);
            }

            @Override
            public void onCancel() {
                sendRefreshEvent(false);
            }

            @Override
            public void onFailure(Integer errCode, String errMsg) {
                sendRefreshEvent(false);
            }

        }, param);
    }

    /**
     * The params are one '#'-joined string in a fixed order: 12 likes, 3 comments, success and
     * blog "b1" give "12#3#1#b1". Listeners must split it in that order.
     */
    private void sendRefreshEvent(boolean isSucced) {
        Event ce = Event.obtain(-268500736, new EventSource("StarList"));
        ce.params = likeCount + "#" + commentCount + "#" + (isSucced ? "1" : "0") + "#" + blogId;
        EventCenter.getInstance().notify(ce);
    }

    /**
     * A null item leaves all state untouched. The image lists are replaced only when the item has
     * pictures; otherwise the argument lists stay.
     */
    private void applyFeedItem(FeedItemParcel result) {
        if (result != null) {
            blogId = result.getId();
            content = result.getFeedContent().getContent();
            List<PicInfo> picInfos = result.getFeedContent().getPicInfos();
            if (!CollectionUtils.isEmpty(picInfos)) {
                picUrls = new ArrayList<String>();
                thumbUrls = new ArrayList<String>();

                for (int i = 0; i < picInfos.size(); i++) {
                    thumbUrls.add(picInfos.get(i).getPicPath());
                    picUrls.add(picInfos.get(i).getThumbUrl());
                }
            }
            likeCount = result.getLikeCount();
            commentCount = result.getCommentCount();
        }
    }

    /**
     * Null content leaves the text view as it was. The grid is set only when both lists are
     * non-empty.
     */
    final void enterCreated() {
        if (content != null) {
            blogTextView.setText(MGCFaceUtil.parseFace(getContext(), content));
        }
        if (!CollectionUtils.isEmpty(picUrls) && !CollectionUtils.isEmpty(thumbUrls)) {
            photoGrid.setImages(thumbUrls, picUrls);
        }
    }

    public interface OnCountNumberListener {
    }
}
