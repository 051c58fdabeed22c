/*
 * Shows how many users liked a star topic and up to seven of the likers' avatars, and reacts to
 * new likes. onInit reads the topic, count, owner uuid and host activity name, binds a
 * CommentModel to AvatarUrlFetchTask and asks for the liker list. The task first fills the head
 * slots with ids, then requests user info and adds avatars when it arrives. A "StarList" event
 * with the registered id posts FavourListUpdateTask, which raises the count and reloads the
 * likers, starting the same path again. View updates are posted to handler.
 */
package com.tencent.gamemgc.star.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.model.comment.CommentModel;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.report.ReportZoneEvt;
import com.tencent.gamemgc.star.home.StarHomeActivity;
import com.tencent.mgcproto.qgs_def_protos.BUSINESS_ID;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarLikeViewController extends ViewController implements Observer {

    TextView likeCountView;

    /**
     * Count shown in likeCountView; at zero or below the whole root view is hidden until a
     * new-like event arrives.
     */
    private int likeCount;

    private String ownerUuid;

    String topicId;

    private String homeActivityName;

    CommentModel commentModel = new CommentModel();

    Handler handler = new Handler();

    private HotClickListener clickListener;

    /**
     * Ids from the latest liker list; onUserInfoLoaded uses them to match avatars to slots, so
     * info that arrives before any ids is dropped.
     */
    List<String> uuidList;

    View rootView;

    /**
     * Seven avatar slots; the length caps both the slots filled and the number of users whose info
     * is requested.
     */
    private ImageView[] headIcons = new ImageView[7];

    private String sourceName;

    @Override
    protected void onInit() {
        super.onInit();

        inflateLayout(R.layout.mgc_star_like_layout);

        // With no arguments nothing is set up, not even the event observer, and the layout shows
        // no data.
        if (getArguments() != null && getArguments().length > 0) {

            // Registers for one event id on "StarList"; the observer is removed again in
            // onDestroy.
            EventCenter.getInstance().addUIObserver(StarLikeViewController.this, "StarList",
                    -268500224);
            topicId = getArguments().length > 0 && getArguments()[0] instanceof String ? (String) getArguments()[0] : "";
            likeCount = getArguments().length > 1 && getArguments()[1] instanceof Integer ? (Integer) getArguments()[1] : 0;
            ownerUuid = getArguments().length > 2 && getArguments()[2] instanceof String ? (String) getArguments()[2] : "";
            sourceName = getArguments().length > 3 && getArguments()[3] instanceof String ? (String) getArguments()[3] : "";
            homeActivityName = getArguments().length > 4 && getArguments()[4] instanceof String ? (String) getArguments()[4] : "";

            CommentModel.BaseInfo baseInfo = new CommentModel.BaseInfo();
            baseInfo.appId = 1;
            baseInfo.clientType = 301;
            baseInfo.opUuid = "" + InterfaceLayforGameJoy.getUserId();
            baseInfo.topicId = topicId;
            baseInfo.topicType = BUSINESS_ID.BID_STAR.getValue();

            likeCountView = (TextView) findView(R.id.likeCount);
            likeCountView.setText(likeCount + "");
            rootView = findView(R.id.root);
            // For example a count of 0 hides the root; FavourListUpdateTask makes it visible
            // again.
            if (likeCount <= 0) {
                rootView.setVisibility(View.GONE);
            }

            headIcons[0] = (ImageView) findView(R.id.headIcon_one);
            headIcons[1] = (ImageView) findView(R.id.headIcon_two);
            headIcons[2] = (ImageView) findView(R.id.headIcon_three);
            headIcons[3] = (ImageView) findView(R.id.headIcon_four);
            headIcons[4] = (ImageView) findView(R.id.headIcon_five);
            headIcons[5] = (ImageView) findView(R.id.headIcon_six);
            headIcons[6] = (ImageView) findView(R.id.headIcon_seven);

            // Bound before the load below so the liker ids reach AvatarUrlFetchTask.
            commentModel.bind(baseInfo, new AvatarUrlFetchTask(this));

            commentModel.loadTopicFavourList(topicId, 1, 0, 0);
        }

    }

    /**
     * Slot i shows the i-th uuid when there is one and is hidden otherwise, so 3 ids show slots 0
     * to 2 and hide 3 to 6. The tag holds the uuid for HotClickListener. Avatars are set only for
     * uuids found in userMap, and a null map leaves the images as they are. Each slot view must be
     * an AvatarImageView for the cast below.
     */
    private void updateHeadIcons(List<String> uuidList, Map<String, CommentUserInfoProxy.UserInfo> userMap) {
        // One listener, made on first use, serves every slot; it reads the uuid from the clicked
        // view's tag.
        if (clickListener == null) {
            clickListener = new HotClickListener(getContext());
        }
        for (int i = 0; i < headIcons.length; i++) {
            if (uuidList.size() > i) {
                String uuid = uuidList.get(i);
                headIcons[i].setVisibility(View.VISIBLE);
                headIcons[i].setTag(uuid);
                headIcons[i].setOnClickListener(clickListener);
                if (userMap != null) {
                    CommentUserInfoProxy.UserInfo userInfo = userMap.get(uuid);
                    if (userInfo != null) {
                        ((AvatarImageView) headIcons[i]).setAsyncImageUrl(userInfo.headPicUrl);
                    }
                }
            } else {
                headIcons[i].setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onNotify(Event event) {
        if (event.what == -268500224) {
            // Only a String payload triggers the update; its content isn't read.
            if (event.params != null && event.params instanceof String) {
                handler.post(new FavourListUpdateTask(this));

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().removeObserver(this);
    }

    public class HotClickListener implements View.OnClickListener {
        Context context;

        public HotClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                String uuid = ((String) v.getTag()).trim();
                // A blank tag or the id "0" does nothing, and no report is made.
                if (uuid.length() > 0 && !uuid.equals("0")) {

                    // The raw tag is compared, not the trimmed uuid. The homeActivityName must
                    // contain "StarHomeActivity". In that branch the context
                    // must be an Activity.
                    if (ownerUuid.equals(v.getTag()) && homeActivityName.contains("StarHomeActivity")) {
                        ((Activity) context).finish();
                    } else {
                        StarHomeActivity.launchChecked(context, uuid, StarHomeActivity.EnterSrc.NEWS_FEED_HEAD_ICON, false);
                    }

                    // Reported whether the owner's page was closed or another star page was
                    // opened.
                    ReportZoneEvt.reportStarDetailLikeHead(ownerUuid, topicId, uuid);

                }
            }
        }

    }

    /**
     * The likers' ids fill the head slots at once; their avatars follow when the users' info
     * arrives.
     */
    private static class AvatarUrlFetchTask extends CommentModel.ListenerAdapter {
        private final StarLikeViewController controller;

        AvatarUrlFetchTask(StarLikeViewController controller) {
            this.controller = controller;
        }

        @Override
        public void onUserIdsLoaded(boolean status, final List<String> ids, int isFinished, int total) {
            // A failed load or a null list leaves the slots as they were.
            if (!status || ids == null) {
                return;
            }
            // Posted first so the ids show right away; the user info request below runs on the
            // callback's own thread.
            controller.handler.post(new Runnable() {
                @Override
                public void run() {
                    controller.uuidList = ids;
                    controller.updateHeadIcons(ids, null);
                }
            });
            Map<String, CommentUserInfoProxy.UserInfo> users = new HashMap<String, CommentUserInfoProxy.UserInfo>();
            // Only the first seven ids, one per slot, are sent for user info; repeated ids
            // collapse into one map entry.
            for (int i = 0; i < ids.size() && i < controller.headIcons.length; i++) {
                users.put(ids.get(i), new CommentUserInfoProxy.UserInfo(ids.get(i), null, null));
            }
            controller.commentModel.loadUserInfo(users);
        }

        @Override
        public void onUserInfoLoaded(final Map<String, CommentUserInfoProxy.UserInfo> results) {
            // uuidList is read when the runnable runs, so the avatars are matched against the
            // latest ids.
            controller.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (controller.uuidList != null) {
                        controller.updateHeadIcons(controller.uuidList, results);
                    }
                }
            });
        }
    }

    /**
     * A new like on the topic: the count goes up and the likers are loaded again.
     */
    private static class FavourListUpdateTask implements Runnable {
        private final StarLikeViewController controller;

        FavourListUpdateTask(StarLikeViewController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            // Counts one new like per event without reading the payload; the reload then refreshes
            // the avatars through AvatarUrlFetchTask.
            controller.likeCount++;
            controller.likeCountView.setText(controller.likeCount + "");
            controller.rootView.setVisibility(View.VISIBLE);
            controller.commentModel.loadTopicFavourList(controller.topicId, 1, 0, 0);
        }
    }
}
