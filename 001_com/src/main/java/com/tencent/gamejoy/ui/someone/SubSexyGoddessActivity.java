/*
 * Shows a swipeable full-screen pager of pictures passed in as a PicInfo list. It starts at the
 * picture whose id matches IMGID_INIT, and each page has a footer with the uploader, a like button
 * and liker avatars. start packs the list and the id into the intent. onCreate reads them back
 * from saved state or from the intent, and onSaveInstanceState writes the current picture's id so
 * recreation returns to it. Pages are keyed by picture index in cachedViews, and pager positions
 * map to picture indices through toPicIndex. A like click sends a request through
 * PictureLocusManager and records it in likeRecords under the returned handle.
 */
package com.tencent.gamejoy.ui.someone;

import TelreZo.TBodyViewPopImgDetailResp;
import TelreZo.TImgItem;
import TelreZo.TLikeInfo;
import TelreZo.TUserInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.component.ui.widget.HackyViewPager;
import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.piclocus.PictureLocusManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.Iterator;

public class SubSexyGoddessActivity extends TActivity implements View.OnClickListener {

    HackyViewPager viewPager;
    /**
     * List of PicInfo items; when it is null, onCreate finishes the activity.
     */
    ArrayList picList;

    /**
     * Page views keyed by picture index. setFootersVisible and onDestroy walk through them.
     */
    SparseArray cachedViews;
    
    /**
     * Holds one LikeRecord per like request, keyed by the handle PictureLocusManager returns.
     */
    SparseArray likeRecords = new SparseArray();
    
    private String imgId;
    
    /**
     * Passed to setFooterVisible when a footer is bound, so a true value binds the footer hidden.
     */
    boolean lockedState = false;
    
    Handler handler = new SubSexyGoddessHandler(this);
    
    /**
     * Linear, case-insensitive search for the picture's index. It returns -1 when no id matches,
     * and onCreate then leaves the pager where it is.
     */
    int indexOfImgId(String imgId) 
    {
        for (int i = 0; i < this.picList.size(); i++)
        {
           if (((PicInfo)this.picList.get(i)).imageId.equalsIgnoreCase(imgId))
           {
               return i;
           }
        }
        
        return -1;
    }

    private PagerAdapter pagerAdapter = new SubSexyPagerAdapter(this);
    
    public SubSexyGoddessActivity() 
    {
        this.cachedViews = new SparseArray();
        this.imgId = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainLogicCtrl.statics.reportEvent(353);
    }
    
    /**
     * Fills one page's footer from a detail reply. The footer is tagged with the reply, the
     * uploader avatar carries the uid for onClick, the heart icon reflects isLikedByMe, and the
     * liker row is rebuilt from scratch.
     */
    void bindDetailView(View footer, TBodyViewPopImgDetailResp imgInfo) 
    {
        if (footer != null)
        {
            footer.setTag(imgInfo);
            // With lockedState true, the footer is set INVISIBLE at once.
            setFooterVisible(this.lockedState, footer);
            TImgItem imgItem = imgInfo.imgItem;
            TUserInfo userInfo = imgInfo.myUser;
            ArrayList likeList = imgInfo.likeInfoList;
            
            AvatarImageView avatarView = (AvatarImageView)footer.findViewById(R.id.chat_user_header);
            avatarView.setAsyncImageUrl(userInfo.face);
            avatarView.setVipIcon(userInfo.flag);
            avatarView.setTag((Object)(userInfo.uid));
            avatarView.setOnClickListener(this);
            
            TextView username = (TextView)footer.findViewById(R.id.nickname);
            username.setText(userInfo.nickName);
            TContext.setAgeBadge((TextView)footer.findViewById(R.id.age), userInfo.gender == 0, userInfo.age);
            
            TextView button = (TextView)footer.findViewById(R.id.momoda_heart);
            button.setOnClickListener(this);
            boolean meLiked = imgItem.isLikedByMe;
            Drawable icon;
            int drawablePadding;
            // The two branches differ only in the drawable. Bounds must be set because
            // setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing without
            // them.
            if (meLiked)
            {
                icon = this.getResources().getDrawable(R.drawable.heart_red);
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                drawablePadding = Tools.getPixFromDip(8.0F, this);
                button.setCompoundDrawablePadding(drawablePadding);
                button.setCompoundDrawables(icon, null, null, null);
            }
            else
            {
                icon = this.getResources().getDrawable(R.drawable.heart_blank);
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                drawablePadding = Tools.getPixFromDip(8.0F, this);
                button.setCompoundDrawablePadding(drawablePadding);
                button.setCompoundDrawables(icon, null, null, null);
            }
            
            LinearLayout imgContainer = (LinearLayout)footer.findViewById(R.id.img_container);
            // Cleared first so that rebinding a reused footer does not stack a second set of
            // avatars.
            imgContainer.removeAllViews();
            
            // Adjusts likeList in place before it is counted, so the avatar row, the count check
            // and the up_container tag all include or drop the current user to match isLikedByMe.
            updateLikeList(likeList, imgItem.isLikedByMe);
            
            // Shows at most 8 avatars. With 11 likers, only the first 8 appear, while the full
            // list still goes to up_container.
            int maxCount = Math.min(likeList.size(), 8);
            for (int i = 0; i < maxCount; i++)
            {
                TLikeInfo likeInfo = (TLikeInfo)likeList.get(i);
                AvatarImageView likeUserPic = new AvatarImageView(this.getApplicationContext());
                // Sharing the friend_list_head id sends clicks on these avatars to that case in
                // onClick.
                likeUserPic.setId(R.id.friend_list_head);
                likeUserPic.setAsyncImageUrl(likeInfo.user.face);
                likeUserPic.setTag((Object)(likeInfo.user.uid));
                likeUserPic.setOnClickListener(this);
                likeUserPic.setVipIconSmall(likeInfo.user.flag);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(Tools.getPixFromDip(24.0F, this), Tools.getPixFromDip(24.0F, this));
                params1.leftMargin = Tools.getPixFromDip(4.0F, this);
                // 16 is Gravity.CENTER_VERTICAL.
                params1.gravity = 16;
                imgContainer.addView(likeUserPic, params1);
            }
            
            View upIcon = footer.findViewById(R.id.up_container);
            // With no likers, the up container becomes INVISIBLE (4) and loses its listener, so it
            // keeps its space but cannot be clicked.
            if (likeList.size() == 0)
            {
                upIcon.setVisibility(4);
                upIcon.setOnClickListener(null);
            }
            else
            {
                upIcon.setVisibility(0);
                upIcon.setTag((Object)likeList);
                // The total like count goes in a second tag, which onClick reads back as an
                // Integer for MoMoDaListActivity.
                upIcon.setTag(R.id.tag_min_size, imgInfo.imgItem.likeNum);
                upIcon.setOnClickListener(this);
            }

            ((TextView)footer.findViewById(R.id.momoda_count)).setText(imgInfo.imgItem.likeNum + "\u4eba");

            PhotoView mImageView = (PhotoView)footer.findViewById(R.id.big_img);
            mImageView.setAsyncImageUrl(imgInfo.imgItem.url);
        }
    }

    /**
     * Keeps the current user's presence in likeList consistent with isLikedByMe. An existing entry
     * is removed when the picture is not liked, and a new entry built from the cached profile is
     * put first when it is liked but absent. Example: [A, me] with isLikedByMe false becomes [A],
     * and [A] with isLikedByMe true becomes [me, A]. The loop stops at the first match, so only
     * one entry for the user is touched.
     */
    private void updateLikeList(ArrayList likeList, boolean isLikedByMe) {
        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getCachedUserInfo(MainLogicCtrl.sybLoginManager.getUin());
        boolean exist = false;
        
        for (int i = 0; i < likeList.size(); i++)
        {
            TLikeInfo like = (TLikeInfo)likeList.get(i);
            if (like.user.uid == userInfo.getUin())
            {
               
                if (!isLikedByMe)
                {
                    likeList.remove(i);
                }
                
                exist = true;
                break;
            }
        }
        
        if (!exist && isLikedByMe)
        {
            TLikeInfo likeRecord = new TLikeInfo();
            likeRecord.user = new TUserInfo();
            likeRecord.user.uid = userInfo.getUin();
            likeRecord.user.age = userInfo.getAge();
            likeRecord.user.gender = userInfo.getGender();
            likeRecord.user.face = userInfo.getAvatarUrl();
            likeRecord.user.nickName = userInfo.getNickName();
            likeRecord.user.flag = TContext.buildStatusFlags(userInfo.isBlueVip(), userInfo.isRedVip());
            // The time is stored in seconds.
            likeRecord.time = System.currentTimeMillis() / 1000;
            likeList.add(0, likeRecord);
        }
    }

    @Override
    protected ToolbarStyle getToolbarStyle() 
    {
        return ToolbarStyle.SUB_ACTIVITY;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.chat_user_header:
                MainLogicCtrl.statics.reportEvent(2156);
                // The tag holds the uploader's boxed uid, set in bindDetailView.
                PersonCenterActivity.start(this, (Long) v.getTag());
                break;
            case R.id.momoda_heart:
            {
                // Maps the pager position to a picture index so the like applies to the picture on
                // screen.
                int picIndex = this.toPicIndex(this.viewPager.getCurrentItem());
                PicInfo picInfo = (PicInfo) this.picList.get(picIndex);
                // The request asks for the opposite of the picture's current likedByMe. likeState
                // 1 means like and 0 means unlike.
                boolean meToLike = !((PicInfo) this.picList.get(picIndex)).likedByMe;
                int likeState = meToLike ? 1 : 0;
                String imageId = picInfo.imageId;
                int requestHandle = PictureLocusManager.getInstance().unpraiseLbsImg(imageId, likeState, this.handler);

                if (likeState == 1)
                {
                    MainLogicCtrl.statics.reportActivityEventFull(this, 0, imageId, "1202", new String[]{"05"});
                }
                else
                {
                    MainLogicCtrl.statics.reportActivityEventFull(this, 0, imageId, "1220", new String[]{"05"});
                }
                
                SubSexyGoddessActivity.LikeRecord record = new SubSexyGoddessActivity.LikeRecord();
                record.picId = imageId;
                record.likeState = likeState;
                // Keeps the image id and the requested state under the handle this request
                // returned.
                likeRecords.put(requestHandle, record);
                MainLogicCtrl.statics.reportEvent(2157);
            }
                break;
            case R.id.up_container:
                ArrayList likeList = (ArrayList) v.getTag();
                if (likeList != null)
                {
                    // Wraps each TLikeInfo as a MoMoDaUser for the list screen, keeping the list's
                    // order.
                    ArrayList userList = new ArrayList(likeList.size());
                    Iterator itr = likeList.iterator();

                    while (itr.hasNext())
                    {
                        TLikeInfo itrValue = (TLikeInfo) itr.next();
                        userList.add(new MoMoDaUser(itrValue));
                    }
                    
                    // Passes the total like count stored under tag_min_size in bindDetailView.
                    MoMoDaListActivity.start(this, userList, (Integer)v.getTag(R.id.tag_min_size));
                    MainLogicCtrl.statics.reportEvent(2159);
                }
                break;
            case R.id.friend_list_head:
                PersonCenterActivity.start(this, (Long) v.getTag());
                MainLogicCtrl.statics.reportEvent(2158);
                break;
        }
    }

    @Override
    protected boolean useFrameLayout() {
        return true;
    }

    @Override
    protected void onCreate(Bundle onSaveState) {
        super.onCreate(onSaveState);


        // Saved state takes priority over the intent extras, so a recreated activity reopens the
        // picture saved in onSaveInstanceState.
        readExtras(onSaveState);
        if (this.picList == null)
        {
          // Without a list there is nothing to page through, so the activity closes before any
          // view is set.
          this.finish();
        }
        else
        {
            this.setContentView(R.layout.activity_sub_goddess);
            this.viewPager = (HackyViewPager)this.findViewById(R.id.viewpager);
            if (onSaveState != null)
            {
                boolean locked = onSaveState.getBoolean("isLocked", false);
                this.viewPager.setLocked(locked);
            }
    
            this.viewPager.setAdapter(this.pagerAdapter);
            this.viewPager.setOnPageChangeListener(new SubSexyPageChangeListener(this));
            // Picks the starting page; an unknown id leaves the pager at its default position.
            int currentItem = this.indexOfImgId(this.imgId);
            if (currentItem >= 0)
            {
                this.viewPager.setCurrentItem(currentItem);
            }

            // Passing false shows the footers: the current one fades in and the rest become
            // VISIBLE at once.
            this.setFootersVisible(false);
        }

    }

    private void readExtras(Bundle onSaveState) {
        // With no saved state, the launch intent's extras are read, under the same keys that start
        // writes.
        if (onSaveState == null)
        {
            onSaveState = this.getIntent().getExtras();
        }

        this.imgId = onSaveState.getString("IMGID_INIT");
        this.picList = onSaveState.getParcelableArrayList("PIC_LIST");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("PIC_LIST", this.picList);
        // Saves the id of the picture on screen rather than the pager position, and onCreate finds
        // the position again from the list.
        int picIndex = this.toPicIndex(this.viewPager.getCurrentItem());
        outState.putString("IMGID_INIT", ((PicInfo) this.picList.get(picIndex)).imageId);
    }

    public static void start(Context context, ArrayList picList, String imageId) {
        // An empty list starts nothing.
        if (picList.size() != 0)
        {
            Intent intent = new Intent(context, SubSexyGoddessActivity.class);
            intent.putParcelableArrayListExtra("PIC_LIST", picList);
            intent.putExtra("IMGID_INIT", imageId);

            if (!(context instanceof Activity))
            {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // or startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() 
    {
        super.onDestroy();

        // the activity finishes early without a picture list
        if (this.picList != null)
        {
            // Clears each cached page's image so the view no longer holds its drawable.
            for (int i = 0; i < this.picList.size(); i++)
            {
               View footer =  (View)this.cachedViews.get(i);
               if (footer != null)
               {
                    PhotoView mImageView = (PhotoView)footer.findViewById(R.id.big_img);
                    mImageView.setImageDrawable(null);
               }
            }
        }
        
        MainLogicCtrl.statics.reportEvent(2160);
    }

    /**
     * Wraps a pager position into the list. With 5 pictures, position 12 gives 12 % 5 = 2, and an
     * empty list yields 0.
     */
    int toPicIndex(int pagerIndex) 
    {
        if (this.picList.size() != 0)
        {
            return pagerIndex % this.picList.size();
        }

        return 0;
    }

    /**
     * A true argument hides the footers: the current page's footer fades out through
     * animateFooter, and every other cached footer is set INVISIBLE at once. False does the
     * reverse.
     */
    void setFootersVisible(boolean visible) {
        int currentIndex = this.toPicIndex(this.viewPager.getCurrentItem());

        for (int i = 0; i < this.cachedViews.size(); i++)
        {
           int cachedIndex = this.cachedViews.keyAt(i);
           View cachedFooter = (View)this.cachedViews.get(cachedIndex);
           if (cachedFooter != null)
           {
               if (cachedIndex == currentIndex)
               {
                   this.animateFooter(visible, cachedFooter);
               }
               else
               {
                   this.setFooterVisible(visible, cachedFooter);
               }
           }
        }
    }

    /**
     * Animates only when a change is needed. Dismissing fades alpha from 1 to 0 over 1000 ms
     * unless the footer is already INVISIBLE, and leaves the end to ViewFadeAnimatorListener.
     * Showing makes the footer VISIBLE and fades alpha from 0 to 1 over 1000 ms unless it is
     * already VISIBLE.
     */
    private void animateFooter(boolean dismiss, View cachedFooter) 
    {
        View footer = cachedFooter.findViewById(R.id.footer);
        if (footer != null)
        {
            if (dismiss)
            {
                if (footer.getVisibility() != 4)
                {
                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(footer, "alpha", new float[]{1.0F, 0.0F});
                    anim1.setDuration(1000L);
                    anim1.addListener(new ViewFadeAnimatorListener(this, cachedFooter));
                    anim1.start();
                }
            }
            else if (footer.getVisibility() != 0)
            {
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(footer, "alpha", new float[]{0.0F, 1.0F});
                anim2.setDuration(1000L);
                anim2.start();
                footer.setVisibility(0);
            }
        }
    }

    /**
     * True sets the footer INVISIBLE (4) and false sets it VISIBLE (0), with no animation.
     */
    void setFooterVisible(boolean visible, View cachedFooter) 
    {
        View footer = cachedFooter.findViewById(R.id.footer);
        if (footer != null)
        {
            if (visible)
            {
                footer.setVisibility(4);
            }
            else
            {
                footer.setVisibility(0);
            }
        }
    }

    /**
     * Applies to the title bar: a true dismiss makes it INVISIBLE and false makes it VISIBLE,
     * immediately.
     */
    void setCoverVisible(boolean dismiss) {
        View cover = this.getTitlebar();
        if (cover != null)
        {
            if (dismiss)
            {
                cover.setVisibility(4);
            }
            else
            {
                cover.setVisibility(0);
            }
        }
    }

    /**
     * Animated form of setCoverVisible for the title bar, using the same 1000 ms alpha fades.
     * ControlsFadeAnimatorListener handles the end of the fade-out.
     */
    final void animateCover(boolean dismiss) {
        View cover = this.getTitlebar();
        if (cover != null)
        {
            if (dismiss)
            {
                if (cover.getVisibility() != 4)
                {
                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(cover, "alpha", new float[]{1.0F, 0.0F});
                    anim1.setDuration(1000L);
                    anim1.addListener(new ControlsFadeAnimatorListener(this));
                    anim1.start();
                }
            }
            else if (cover.getVisibility() != 0)
            {
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(cover, "alpha", new float[]{0.0F, 1.0F});
                anim2.setDuration(1000L);
                anim2.start();
                cover.setVisibility(0);
            }
        }
    }

    @Override
    public String hasBaseApplication() {
        return "1026";
    }
    
    /**
     * Pairs a picture id with the like state requested for it. The private constructor still lets
     * the enclosing activity create records.
     */
    static final class LikeRecord {
        public String picId;
        public int likeState;
    
        private LikeRecord() 
        {
        }
    }
}
