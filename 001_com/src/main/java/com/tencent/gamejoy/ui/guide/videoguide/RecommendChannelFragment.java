/*
 * Runs the recommended-channel step of the guide. It shows up to three channels from
 * RecommendChannelManager, each with an icon, a name and a subtitle, animates them in, and lets
 * the user toggle a follow checkbox for each one. onCreateView builds the view once, calling
 * findViews, then bindChannelData, then startEntranceAnimation, because each step reads fields
 * that the one before it set. The follow1..3 flags are the shared state: binding clears them for
 * empty slots, clicks toggle them, and they decide which items animate, which join button image
 * shows and which ids go to followPindaoBatch. Navigation happens on skip, on a join that sends no
 * request, or when onNotify receives a ChannelRecommend event.
 */
package com.tencent.gamejoy.ui.guide.videoguide;

import PindaoProto.TPindaoBriefInfo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.guide.RecommendChannelManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;
import com.tencent.gamejoy.ui.guide.GuideStepManager;

import java.util.ArrayList;

public class RecommendChannelFragment extends BaseFragment implements View.OnClickListener,
        Observer {

    private static String ALPHA_PROPERTY = "alpha";
    private static String TRANSLATION_Y_PROPERTY = "translationY";
    private static String SCALE_X_PROPERTY = "scaleX";
    private static String SCALE_Y_PROPERTY = "scaleY";
    private View rootView;
    /**
     * Filled by bindChannelData and read again in onClick. Entries 0 to 2 map to item slots one to
     * three, and the field stays null when the manager returns null.
     */
    ArrayList<TPindaoBriefInfo> channelList;
    private RelativeLayout recommendList;
    LinearLayout itemOne, itemTwo, itemThree;
    ImageView joinButton;

    private ChannelIconImageView icon1, icon2, icon3;
    private TextView title1, title2, title3;
    private TextView subtitle1, subtitle2, subtitle3;
    private ImageView checkBox1, checkBox2, checkBox3;
    private ImageView skipView;

    /**
     * True means the slot is selected for following, and every flag starts true. bindChannelData
     * clears the flags of slots that have no channel, and the checkboxes toggle them. With a null
     * list or one of more than three entries, all three flags stay true.
     */
    private boolean follow1 = true;
    private boolean follow2 = true;
    private boolean follow3 = true;

    @Override
    public void receive(Event event) {
        onNotify(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and kept. When the fragment's view is created again, the same
        // rootView is returned without rebinding data, restarting the animation or registering the
        // observer a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recommend_channel_layout, null);
            findViews();
            bindChannelData();
            startEntranceAnimation();
        }
        return rootView;
    }

    /**
     * Fills the item slots according to the list size. Size 3 fills all three slots; size 2 fills
     * slots one and two and clears follow3; size 1 fills slot one and clears follow2 and follow3;
     * size 0 clears every flag and switches the join button to the enter image. A null list, or
     * one longer than three, matches no branch, so the views keep their layout content.
     */
    private void bindChannelData() {
        channelList = RecommendChannelManager.getInstance()
                .getRecommPindaoList();
        if (channelList != null && channelList.size() == 3) {
            icon1.setAsyncImageUrl(channelList.get(0).pindaoICon);
            icon2.setAsyncImageUrl(channelList.get(1).pindaoICon);
            icon3.setAsyncImageUrl(channelList.get(2).pindaoICon);
            icon1.setChannelType(channelList.get(0).iContentType);
            icon2.setChannelType(channelList.get(1).iContentType);
            icon3.setChannelType(channelList.get(2).iContentType);
            title1.setText(channelList.get(0).pindaoName);
            title2.setText(channelList.get(1).pindaoName);
            title3.setText(channelList.get(2).pindaoName);
            // A non-empty recommendStatement is shown as it is. Otherwise the subtitle is the
            // channel_list_item_msg format string filled with the user count and then the topic
            // count. Every slot below repeats this rule.
            if (!channelList.get(0).recommendStatement.equals("")) {
                subtitle1.setText(channelList.get(0).recommendStatement);
            } else {
                subtitle1.setText(String.format(getResources().getString(R.string.channel_list_item_msg),
                        channelList.get(0).pindaoUserCount, channelList.get(0).pindaoTopicCount));
            }
            if (!channelList.get(1).recommendStatement.equals("")) {
                subtitle2.setText(channelList.get(1).recommendStatement);
            } else {
                subtitle2.setText(String.format(getResources().getString(R.string.channel_list_item_msg),
                        channelList.get(1).pindaoUserCount, channelList.get(1).pindaoTopicCount));
            }
            if (!channelList.get(2).recommendStatement.equals("")) {
                subtitle3.setText(channelList.get(2).recommendStatement);
            } else {
                subtitle3.setText(String.format(getResources().getString(R.string.channel_list_item_msg),
                        channelList.get(2).pindaoUserCount, channelList.get(2).pindaoTopicCount));
            }
        } else if (channelList != null && channelList.size() == 2) {

            icon1.setAsyncImageUrl(channelList.get(0).pindaoICon);
            icon2.setAsyncImageUrl(channelList.get(1).pindaoICon);
            icon1.setChannelType(channelList.get(0).iContentType);
            icon2.setChannelType(channelList.get(1).iContentType);
            title1.setText(channelList.get(0).pindaoName);
            title2.setText(channelList.get(1).pindaoName);
            if (!channelList.get(0).recommendStatement.equals("")) {
                subtitle1.setText(channelList.get(0).recommendStatement);
            } else {
                subtitle1.setText(String.format(getResources().getString(R.string.channel_list_item_msg),
                        channelList.get(0).pindaoUserCount, channelList.get(0).pindaoTopicCount));
            }
            if (!channelList.get(1).recommendStatement.equals("")) {
                subtitle2.setText(channelList.get(1).recommendStatement);
            } else {
                subtitle2.setText(String.format(getResources().getString(R.string.channel_list_item_msg),
                        channelList.get(1).pindaoUserCount, channelList.get(1).pindaoTopicCount));
            }
            // Slot three gets no data, so it starts unselected and startEntranceAnimation leaves
            // it out of the animation set.
            follow3 = false;
        } else if (channelList != null && channelList.size() == 1) {
            icon1.setAsyncImageUrl(channelList.get(0).pindaoICon);
            icon1.setChannelType(channelList.get(0).iContentType);
            title1.setText(channelList.get(0).pindaoName);
            if (!channelList.get(0).recommendStatement.equals("")) {
                subtitle1.setText(channelList.get(0).recommendStatement);
            } else {
                subtitle1.setText(String.format(getResources().getString(R.string.channel_list_item_msg),
                        channelList.get(0).pindaoUserCount, channelList.get(0).pindaoTopicCount));
            }
            follow2 = false;
            follow3 = false;
        } else if (channelList != null && channelList.size() == 0) {
            follow1 = false;
            follow2 = false;
            follow3 = false;
            // With nothing to follow, the button starts as the enter image, which is the same
            // image updateJoinButton picks when all three flags are cleared.
            joinButton.setImageResource(R.drawable.enter_recommend);
        }

    }

    /**
     * Looks up every view in rootView, so it must run after inflation and before bindChannelData
     * and startEntranceAnimation, which use these fields. Clicks on the three checkboxes, the join
     * button and the skip view all go to onClick.
     */
    private void findViews() {
        recommendList = (RelativeLayout) rootView.findViewById(R.id.recommend_list);
        itemOne = (LinearLayout) rootView.findViewById(R.id.recommend_item_one);
        itemTwo = (LinearLayout) rootView.findViewById(R.id.recommend_item_two);
        itemThree = (LinearLayout) rootView.findViewById(R.id.recommend_item_three);

        joinButton = (ImageView) rootView.findViewById(R.id.join);
        icon1 = (ChannelIconImageView) rootView.findViewById(R.id.item_icon_1);
        icon2 = (ChannelIconImageView) rootView.findViewById(R.id.item_icon_2);
        icon3 = (ChannelIconImageView) rootView.findViewById(R.id.item_icon_3);
        title1 = (TextView) rootView.findViewById(R.id.item_title_1);
        title2 = (TextView) rootView.findViewById(R.id.item_title_2);
        title3 = (TextView) rootView.findViewById(R.id.item_title_3);
        subtitle1 = (TextView) rootView.findViewById(R.id.item_sub_1);
        subtitle2 = (TextView) rootView.findViewById(R.id.item_sub_2);
        subtitle3 = (TextView) rootView.findViewById(R.id.item_sub_3);
        checkBox1 = (ImageView) rootView.findViewById(R.id.item_check_1);
        checkBox2 = (ImageView) rootView.findViewById(R.id.item_check_2);
        checkBox3 = (ImageView) rootView.findViewById(R.id.item_check_3);
        skipView = (ImageView) rootView.findViewById(R.id.skip_view);

        checkBox1.setOnClickListener(this);
        checkBox2.setOnClickListener(this);
        checkBox3.setOnClickListener(this);
        joinButton.setOnClickListener(this);
        skipView.setOnClickListener(this);

        // Subscribes to ChannelRecommend events with what codes 1 and 2, which onNotify handles.
        // The observer is removed in onDestroy.
        EventCenter.getInstance().addUIObserver(this, "ChannelRecommend", 1, 2);

    }

    /**
     * Builds one AnimatorSet. The list fades and scales up from nothing over 1500 ms, each
     * selected item slides down and fades from 0.2 to 1 over 1000 ms, and the join button fades
     * in. The method reads the follow flags, so it must run after bindChannelData.
     */
    private void startEntranceAnimation() {
        // Both specs are UNSPECIFIED, so measure reports each view's natural content height. This
        // runs before the view is laid out, at a point where getHeight would still return zero.
        int zeroOHeightSpec = View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measureSpechViewport = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        itemOne.measure(zeroOHeightSpec, measureSpechViewport);
        recommendList.measure(zeroOHeightSpec, measureSpechViewport);
        int itemHeight = itemOne.getMeasuredHeight();
        int height = recommendList.getMeasuredHeight();
        // hah is half an item height and auu is half the list height. For example, with itemHeight
        // 100 and height 400, hah is 50 and auu is 200. Item one then moves from 0 to 80, item two
        // from 40 to 190, and item three from 40 to 300, so the items spread apart as they slide.
        // Odd heights are truncated by the integer division.
        int hah = itemHeight / 2;
        int auu = height / 2;
        ObjectAnimator groupAlpha = ObjectAnimator.ofFloat(recommendList, ALPHA_PROPERTY, 0f, 1f)
                .setDuration(1500);
        ObjectAnimator groupScaleX = ObjectAnimator
                .ofFloat(recommendList, SCALE_X_PROPERTY, 0f, 1f).setDuration(1500);
        ObjectAnimator groupScaleY = ObjectAnimator
                .ofFloat(recommendList, SCALE_Y_PROPERTY, 0f, 1f).setDuration(1500);
        ObjectAnimator item1Translate = ObjectAnimator.ofFloat(itemOne, TRANSLATION_Y_PROPERTY,
                auu - 2 * hah - hah - 50, auu - 2 * hah - hah + 30).setDuration(1000);
        // Start delays of 950, 850 and 750 ms make item three move first and item one last, 100 ms
        // apart. Each item's translation and alpha share one delay.
        item1Translate.setStartDelay(950);
        ObjectAnimator item1Alpha = ObjectAnimator.ofFloat(itemOne, ALPHA_PROPERTY, 0.2f, 1f)
                .setDuration(1000);
        item1Alpha.setStartDelay(950);
        ObjectAnimator item2Translate = ObjectAnimator.ofFloat(itemTwo, TRANSLATION_Y_PROPERTY,
                auu - 2 * hah - hah - 10, auu - hah + 40).setDuration(1000);
        item2Translate.setStartDelay(850);
        ObjectAnimator item2Alpha = ObjectAnimator.ofFloat(itemTwo, ALPHA_PROPERTY, 0.2f, 1f)
                .setDuration(1000);
        item2Alpha.setStartDelay(850);
        ObjectAnimator item3Translate = ObjectAnimator.ofFloat(itemThree, TRANSLATION_Y_PROPERTY,
                auu - 2 * hah - hah - 10, auu + hah + 50).setDuration(1000);
        item3Translate.setStartDelay(750);
        ObjectAnimator item3Alpha = ObjectAnimator.ofFloat(itemThree, ALPHA_PROPERTY, 0.2f, 1f)
                .setDuration(1000);
        item3Alpha.setStartDelay(750);

        item1Translate.addListener(new ItemOneAnimationEndListener(this));
        item2Translate.addListener(new ItemTwoAnimationEndListener(this));
        item3Translate.addListener(new ItemThreeAnimationEndListener(this));
        ObjectAnimator joinAlpha = ObjectAnimator.ofFloat(joinButton, ALPHA_PROPERTY, 0f, 1f);
        joinAlpha.addListener(new JoinButtonAnimationEndListener(this));
        joinAlpha.setDuration(1000);
        joinAlpha.setStartDelay(850);
        // Every animator is tied to groupScaleX with play(...).with(...), so they all start
        // together when the set starts, and only their own start delays stagger them. The join
        // fade is always added, whatever the flags are.
        AnimatorSet set = new AnimatorSet();
        set.play(groupAlpha).with(groupScaleX);
        set.play(groupScaleX).with(groupScaleY);
        // An item whose flag is false at this point is never added to the set, so it stays where
        // the layout put it, with no slide or fade.
        if (follow1) {
            set.play(groupScaleX).with(item1Translate);
            set.play(groupScaleX).with(item1Alpha);
        }
        if (follow2) {
            set.play(groupScaleX).with(item2Translate);
            set.play(groupScaleX).with(item2Alpha);
        }
        if (follow3) {
            set.play(groupScaleX).with(item3Translate);
            set.play(groupScaleX).with(item3Alpha);
        }
        set.play(groupScaleX).with(joinAlpha);

        set.start();
    }

    /**
     * Shows the join image while any flag is set and the enter image when none is. It is called
     * after every checkbox toggle.
     */
    private void updateJoinButton() {
        if (follow1 || follow2 || follow3) {
            joinButton.setImageResource(R.drawable.join_recommend);
        } else {
            joinButton.setImageResource(R.drawable.enter_recommend);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip_view:
                // Skip leaves the guide through navigateAfterLaunch with 0 and follows nothing,
                // whatever the checkboxes show.
                GuideStepManager.getInstance().navigateAfterLaunch(getActivity(), 0);
                MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "", "200", "2");
                break;
            case R.id.item_check_1:
                // Each checkbox flips its flag, swaps to the matching image, and then calls
                // updateJoinButton. A checkbox on a slot with no channel can still be toggled; the
                // size checks in the join case ignore that flag.
                if (follow1) {
                    follow1 = !follow1;
                    checkBox1.setImageResource(R.drawable.recommend_disfollow);

                } else {
                    follow1 = !follow1;
                    checkBox1.setImageResource(R.drawable.recommned_follow);
                }
                updateJoinButton();
                break;
            case R.id.item_check_2:
                if (follow2) {
                    follow2 = !follow2;
                    checkBox2.setImageResource(R.drawable.recommend_disfollow);
                } else {
                    follow2 = !follow2;
                    checkBox2.setImageResource(R.drawable.recommned_follow);
                }
                updateJoinButton();
                break;
            case R.id.item_check_3:
                if (follow3) {
                    follow3 = !follow3;
                    checkBox3.setImageResource(R.drawable.recommend_disfollow);
                } else {
                    follow3 = !follow3;
                    checkBox3.setImageResource(R.drawable.recommned_follow);
                }
                updateJoinButton();
                break;
            case R.id.join:
                if (follow1 || follow2 || follow3) {
                    // A follow request is sent for the selected channels when one to three were
                    // shown, and this branch does not navigate. Otherwise, or when no shown channel
                    // is selected, the guide moves on.
                    if (channelList != null && channelList.size() <= 3) {
                        // Ids are collected in slot order, and each flag counts only when the list
                        // has an entry at that index. For example, with two channels and all three
                        // flags set, idList holds the ids at index 0 and index 1.
                        ArrayList<Long> idList = new ArrayList<Long>();
                        if (follow1 && channelList.size() > 0) {
                            idList.add(channelList.get(0).pindaoId);
                        }
                        if (follow2 && channelList.size() > 1) {
                            idList.add(channelList.get(1).pindaoId);
                        }
                        if (follow3 && channelList.size() > 2) {
                            idList.add(channelList.get(2).pindaoId);
                        }
                        if (!idList.isEmpty()) {
                            RecommendChannelManager.getInstance().followPindaoBatch(idList);
                        } else {
                            GuideStepManager.getInstance().navigateAfterLaunch(getActivity(), 0);
                        }
                    } else {
                        GuideStepManager.getInstance().navigateAfterLaunch(getActivity(), 0);
                    }
                    // This report is sent for every join with at least one flag set, whether or
                    // not a request went out. The path with no selection reports with 2 instead of
                    // 1.
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "", "200", "3");
                } else {
                    GuideStepManager.getInstance().navigateAfterLaunch(getActivity(), 0);
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 2, "", "200", "3");
                }
                break;
        }
    }

    @Override
    public void onNotify(Event event) {
        // Handles only ChannelRecommend events whose params array is non-null and has a non-null
        // first element. That element must be a String, because it is cast and shown as the
        // message. what 1 continues the guide with argument 1 and what 2 continues it with 0; any
        // other code is ignored.
        if (("ChannelRecommend".equals(event.source.name)) && (event.params != null)) {
            Object[] objs = (Object[]) event.params;
            if (objs[0] != null) {
                switch (event.what) {
                    case 1:
                        GuideStepManager.getInstance().navigateAfterLaunch(getActivity(), 1);
                        showNotifyMessage((String) objs[0]);
                        break;
                    case 2:
                        GuideStepManager.getInstance().navigateAfterLaunch(getActivity(), 0);
                        showNotifyMessage((String) objs[0]);
                        break;
                }

            }
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Pairs with the registration in findViews, so that events stop reaching this fragment
        // once it is destroyed.
        EventCenter.getInstance().removeObserver(this);
    }
}
