/*
 * Lets a host activity place MGCSendCommentFragment in its mgc_fragment_area and turns the
 * fragment's Listener events into activity results. A like, a comment and a combined count update
 * each become a setResult call with code 1, 2 or 3 and an Intent carrying topicId and the counts.
 * handleActivityResult reads the same codes back from a child comment screen, updates the fragment
 * and records the result again so it passes one level further up. The static requestCode, shared
 * by every helper, marks which results belong to this flow. The static backPressedFlag records
 * whether the last back came from the bar's return button.
 */
package com.tencent.gamemgc.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.model.commentsvr.AddCommentProxyEx;

import junit.framework.Assert;

/*
 * 用户点击评论，转赞，按钮，或者从列表跳往评论页的时候调用即可：
 *  MGCSendCommentFragmentHelper h = new MGCSendCommentFragmentHelper(....);
 *  h.showFloatFragment();
 * 
 * 注意：调用一级评论/点赞界面的页面要：
 *  1. 覆盖onBackPressed()实现。
 *      至少要覆盖成如下：
 *      @Override
 *      protected void onBackPressed() {
 *      	// 如果发送评论界面在里面，需要首先消除发送评论界面
 *  		if (!mMGCSendCommentFragmentHelper.dismissSecondView()) {
 *  			super.onBackPressed();
 *  			overridePendingTransition(0, 0);
 *  		}
 *      }
 *  2. 覆盖onDispatchTouchEvent(MotionEvent ev)的实现。
 *      点赞界面显示且用户点击的是点赞界面外的区域时，isTouchOutsideFloatView返回true。
 *      @Override
 *      public boolean dispatchTouchEvent(MotionEvent ev) {
 *    		if (mMGCSendCommentFragmentHelper != null) {
 *        		if (mMGCSendCommentFragmentHelper.isTouchOutsideFloatView(...))
 *      			return true;
 *    		}
 *          ....
 *    
 *  3. 覆盖onActivityResult(int requestCode, int resultCode, final Intent data)的实现。
 *   		@Override
 *      	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
 *			if (mMGCSendCommentFragmentHelper != null) {
 *				if (mMGCSendCommentFragmentHelper.handleActivityResult(requestCode, resultCode, data)) {
 *					return;
 *				}
 *			}
 *          ...
 *      }
 *      
 *  4. 设置评论和点赞界面的结果跳转码。
 *      MGCSendCommentFragmentHelper.setRequestCode(...);
 *  */

public class MGCSendCommentFragmentHelper implements MGCSendCommentFragment.Listener {
    private FragmentActivity activity;
    private FragmentManager fragmentManager;

    private String topicId;

    /**
     * Static and shared by every helper and by startCommentActivity; setRequestCode changes it for
     * all of them. It defaults to 1.
     */
    private static int requestCode = 1;

    private String topicUUID;

    private Integer extraTypeId;

    private String topicDetailUrl;

    // 是否由onBackRequested触发的返回
    private static Boolean backPressedFlag = false;

    private Integer topicType;

    private String topicDigest;

    private boolean inTopic;

    private Integer appId;

    private String opUUID;

    private String topicPicUrl;

    private String topicTitle;

    private Integer clientType;

    private Integer extraId;

    private String titleBarBkgUrl;

    /**
     * The fragment manager is read once here, so the activity must be a FragmentActivity that is
     * ready to hand it out.
     */
    public MGCSendCommentFragmentHelper(FragmentActivity activity, Integer appId, Integer clientType, String opUUID,
            boolean inTopic, String topicId, String topicUUID, Integer topicType, String topicTitle, String topicDigest,
            String topicPicUrl, String topicDetailUrl, Integer extraTypeId, Integer extraId, String titleBarBkgUrl) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.appId = appId;
        this.clientType = clientType;
        this.opUUID = opUUID;
        this.inTopic = inTopic;
        this.topicId = topicId;
        this.topicUUID = topicUUID;
        this.topicType = topicType;
        this.topicTitle = topicTitle;
        this.topicDigest = topicDigest;
        this.topicPicUrl = topicPicUrl;
        this.topicDetailUrl = topicDetailUrl;
        this.extraTypeId = extraTypeId;
        this.extraId = extraId;
        this.titleBarBkgUrl = titleBarBkgUrl;
        backPressedFlag = false;
    }

    private MGCSendCommentFragment findFragment() {
        // Returns whatever fragment sits in the container, cast to this type; any other fragment
        // there throws ClassCastException.
        return (MGCSendCommentFragment) fragmentManager.findFragmentById(R.id.mgc_fragment_area);
    }

    /**
     * Does nothing unless the activity's layout has web_bottom_float_view. The fragment is added
     * only once, so repeated calls just show the float view again.
     */
    public void showFloatFragment() {
        View floatView = activity.findViewById(R.id.web_bottom_float_view);
        if (floatView != null) {
            floatView.setVisibility(View.VISIBLE);
            if (findFragment() == null) {
                FragmentTransaction transition = fragmentManager.beginTransaction();
                transition.add(R.id.mgc_fragment_area, MGCSendCommentFragment.newInstance(this, appId, clientType, opUUID,
                        inTopic, topicId, topicUUID, topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl, titleBarBkgUrl));
                transition.commit();
            }
        }
    }

    /**
     * Same as showFloatFragment but for layouts without the float view. It adds the fragment only
     * if the container is empty.
     */
    public void showFragment() {
        if (findFragment() == null) {
            FragmentTransaction transition = fragmentManager.beginTransaction();
            transition.add(R.id.mgc_fragment_area, MGCSendCommentFragment.newInstance(this, appId, clientType, opUUID,
                    inTopic, topicId, topicUUID, topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl, titleBarBkgUrl));
            transition.commit();
        }
    }

    // true表示发表评论/回复界面有显示，并被消除
    public boolean dismissSecondView() {
        MGCSendCommentFragment fragment = findFragment();
        return (fragment != null) ? fragment.hideSecondView() : false;
    }

    // true表示事件需要被view消耗掉
    public boolean isTouchOutsideFloatView(View v, MotionEvent ev) {
        // The view argument is not used; only the float view's bounds count.
        boolean consume = false;

        View floatView = activity.findViewById(R.id.web_bottom_float_view);
        if (floatView != null && floatView.getVisibility() == View.VISIBLE) {
            int location[] = { 0, 0 };
            floatView.getLocationInWindow(location);

            int left = location[0];
            int top = location[1];
            int bottom = top + floatView.getHeight();
            int right = left + floatView.getWidth();

            // The bounds are strict, so a touch exactly on an edge counts as outside. Example: a
            // float view at left 0 and top 1000, 1080 wide and 200 high: y 1100 is inside and not
            // consumed; y 900 is outside and consumed.
            if (!(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom)) {
                consume = true;
            }
        }

        return consume;
    }

    @Override
    public void onOpenComments(String topicId) {
        // Opens the comment screen only when inTopic is true. requestCode ties its result back to
        // handleActivityResult.
        if (inTopic) {
            CommentActivity.start(activity, requestCode, appId, clientType, opUUID, topicId, topicUUID, topicType,
                    topicTitle, topicDigest, topicPicUrl, topicDetailUrl, extraTypeId, extraId, titleBarBkgUrl);
        }
    }

    /**
     * Static entry for callers without a helper, with the same inTopic gate and the shared
     * requestCode.
     */
    public static void startCommentActivity(Activity activity, Integer appId, Integer clientType, String opUUID,
            boolean inTopic, String topicId, String topicUUID, Integer topicType, String topicTitle, String topicDigest,
            String topicPicUrl, String topicDetailUrl, Integer extraTypeId, Integer extraId, String titleBarBkgUrl) {
        if (inTopic) {
            CommentActivity.startFromEventCenter(activity, requestCode, appId, clientType, opUUID, topicId,
                    topicUUID, topicType, topicTitle, topicDigest, topicPicUrl, topicDetailUrl, extraTypeId, extraId, titleBarBkgUrl);
        }
    }

    public static void setRequestCode(int code) {
        requestCode = code;
    }

    private void setCommentResult(String topicId, Integer lastCommentNum, Integer nowCommentNum) {
        Intent ret = new Intent();
        ret.putExtra("topicId", topicId);
        ret.putExtra("lastCommentNum", lastCommentNum);
        ret.putExtra("nowCommentNum", nowCommentNum);
        // Result code 2 matches case 2 in handleActivityResult. Activity.setResult replaces any
        // earlier result, so only the latest one is returned when the activity finishes.
        activity.setResult(2, ret);
    }

    private void setFavourResult(String topicId, Integer lastFavourNum, Integer nowFavourNum) {
        Intent ret = new Intent();
        ret.putExtra("topicId", topicId);
        ret.putExtra("lastFavourNum", lastFavourNum);
        ret.putExtra("nowFavourNum", nowFavourNum);
        // Result code 1 matches case 1 in handleActivityResult.
        activity.setResult(1, ret);
    }

    private void setFavourCommentResult(String topicId, Integer nowFavourNum, Integer favourFlag, Integer nowCommentNum) {
        Intent ret = new Intent();
        ret.putExtra("topicId", topicId);
        ret.putExtra("nowFavourNum", nowFavourNum);
        ret.putExtra("favourFlag", favourFlag);
        ret.putExtra("nowCommentNum", nowCommentNum);
        // Result code 3 matches case 3 in handleActivityResult.
        activity.setResult(3, ret);
    }

    /**
     * True once onBackRequested has run since the last helper was constructed.
     */
    public static Boolean isBackPressed() {
        return backPressedFlag;
    }

    @Override
    public void onBackRequested(String topicId) {
        // junit's Assert throws AssertionFailedError when inTopic is true. The flag is set before
        // onBackPressed so the host's back handling can already read isBackPressed.
        Assert.assertTrue(!inTopic);

        backPressedFlag = true;
        activity.onBackPressed();
    }

    @Override
    public void onFavourAndCommentUpdated(String topicId, String topicUUID, Integer nowFavourNum, Integer favourFlag,
            Integer nowCommentNum) {
        setFavourCommentResult(topicId, nowFavourNum, favourFlag, nowCommentNum);
    }

    @Override
    public void onFavourUpdated(String topicId, String topicUUID, Integer lastFavourNum, Integer nowFavourNum) {
        setFavourResult(topicId, lastFavourNum, nowFavourNum);
    }

    @Override
    public void onCommentAdded(AddCommentProxyEx.Param param, Integer lastCommentNum, Integer nowCommentNum) {
        setCommentResult(param.topicId, lastCommentNum, nowCommentNum);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, final Intent data) {
        boolean ret = false;
        // Returns true for a matching requestCode even when no fragment is found or the resultCode
        // is unknown, so the host stops handling it. For codes 1 to 3 a null data Intent throws
        // NullPointerException.
        if (requestCode == MGCSendCommentFragmentHelper.requestCode) {
            MGCSendCommentFragment fragment = findFragment();
            if (fragment != null) {
                int lastId = 0;
                int nowId = 0;
                String topicId = "";
                switch (resultCode) {
                case 1: // favour
                    topicId = data.getStringExtra("topicId");
                    // A missing extra falls back to the fragment's current value, which leaves
                    // that count unchanged.
                    lastId = data.getIntExtra("lastFavourNum", fragment.getFavourNum());
                    nowId = data.getIntExtra("nowFavourNum", fragment.getFavourNum());
                    // The flag is derived from an increase in count. Example: last 3, now 4 gives
                    // true, while last 4, now 4 gives false.
                    fragment.setFavourFlag(nowId > lastId);
                    // Each setter refreshes the bar. The result is then recorded again so this
                    // activity's caller sees the same change.
                    fragment.setFavourNum(nowId);
                    setFavourResult(topicId, lastId, nowId);
                    break;
                case 2: // comment
                    topicId = data.getStringExtra("topicId");
                    lastId = data.getIntExtra("lastCommentNum", fragment.getCommentNum());
                    nowId = data.getIntExtra("nowCommentNum", fragment.getCommentNum());
                    fragment.setCommentNum(nowId);
                    setCommentResult(topicId, lastId, nowId);
                    break;
                case 3: // favour comment
                    topicId = data.getStringExtra("topicId");
                    Integer nowFavourNum = data.getIntExtra("nowFavourNum", fragment.getFavourNum());
                    // Any nonzero flag counts as liked when passed to setFavourFlag.
                    Integer favourFlag = data.getIntExtra("favourFlag", fragment.getFavourFlag());
                    nowId = data.getIntExtra("nowCommentNum", fragment.getCommentNum());
                    fragment.setFavourNum(nowFavourNum);
                    fragment.setFavourFlag(favourFlag != 0);
                    fragment.setCommentNum(nowId);
                    setFavourCommentResult(topicId, nowFavourNum, favourFlag, nowId);
                    break;
                default:
                    break;
                }
            }
            ret = true;
        }

        return ret;
    }

    /**
     * Both posted notifications are accepted with no action in this helper.
     */
    @Override
    public void onCommentPosted(String topicId, String topicUUID, String commentContent, String topicOwnerUUID,
            String topicTitle, String topicDigest, String topicPicUrl, Integer topicType) {
    }

    @Override
    public void onReplyPosted(String topicId, String topicUUID, String commentId, String commentUUID,
            String targetCommentId, String targetCommentUUID, String replyContent, String topicOwnerUUID,
            String replyNick, Integer topicType) {
    }
}
