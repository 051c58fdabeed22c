/*
 * Builds one info-flow list item from a single inflated layout and rebinds it to a different
 * InfoFlowData on each bindData call, so one view tree serves many items. The constructor inflates
 * and wires every child view once. bindData picks a layout variant by data.contentType, setting
 * margins, section visibility, texts and image URLs, and it hides the whole item for unlisted
 * types. Taps and long presses on the registered views become numeric element codes, which are
 * forwarded with the bound data to the public listeners.
 */
package com.tencent.gamejoy.ui.circle.userdynamic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.image.ImageLoader;
import com.tencent.component.ui.widget.drawable.TextDrawable;
import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.camp.ui.item.data.InfoFlowData;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMultiMarkImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementLongClickListener;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

import java.io.File;

/**
 * 信息流card
 */
public class DynamicInfoFlowCard implements View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = DynamicInfoFlowCard.class
            .getSimpleName();

    private Context context;
    private View rootView;
    private InfoFlowData data;
    private View containerView;
    private TextView userNameView;
    private TextView followView;
    private GamejoyAvatarImageView avatarView;
    private TextView timeView;
    private TextView titleView;
    private CellTextView contentView;
    private TextView fromInfoView;
    private ImageView gameIconView;
    private TextView signInfoView;
    private TextView likeBtn;
    private TextView commentBtn;
    private GameJoyAsyncMarkImageView videoCoverView;
    private LinearLayout bbsCoverContainer;
    private GameJoyAsyncMarkImageView bbsCoverView1;
    private GameJoyAsyncMarkImageView bbsCoverView2;
    private GameJoyAsyncMarkImageView bbsCoverView3;
    private GameJoyAsyncMarkImageView bbsCoverView4;
    private FrameLayout imageFourLayout;
    private TextView imageCountView;
    /**
     * Holds the four image covers in display order. Cover i shows smallPicsURL entry i, and i is
     * the index reported when that cover is tapped.
     */
    private GameJoyAsyncMarkImageView[] coverViews;
    private GameJoyAsyncMultiMarkImageView bannerView;
    private ViewGroup userLayout;
    private ViewGroup coversLayout;
    private ViewGroup bottomLayout;

    /**
     * Public so the adapter can assign them directly. When a listener is null, its events are
     * dropped.
     */
    public OnShowcaseElementClickListener clickListener;
    public OnShowcaseElementLongClickListener longClickListener;

    /**
     * Inflates and wires all views immediately, so getRootView returns a ready view as soon as the
     * card is constructed.
     */
    public DynamicInfoFlowCard(Context context) {
        this.context = context;
        initViews(context);
    }

    /**
     * Searches inside rootView only, so it works only after initViews has inflated the layout.
     */
    private View findView(int rsId) {
        return rootView.findViewById(rsId);
    }

    public View getRootView() {
        return rootView;
    }

    private void initViews(Context context) {
        // Inflating with a null parent drops the layout root's own layout_ attributes. The root
        // gets its params when it is added to a parent.
        rootView = LayoutInflater.from(context).inflate(
                R.layout.item_userinfo_dynamic, null);
        containerView = rootView.findViewById(R.id.container);
        // The root takes taps and long presses on the item as a whole. Child views registered
        // below receive their own taps instead.
        rootView.setOnClickListener(this);
        rootView.setOnLongClickListener(this);

        userLayout = (ViewGroup) findView(R.id.ric_infoflow_item_user_layout);
        avatarView = (GamejoyAvatarImageView) findView(R.id.ric_thread_title_user_avatar);
        avatarView.setOnClickListener(this);
        userNameView = (TextView) findView(R.id.ric_thread_title_user_name);
        userNameView.setOnClickListener(this);
        timeView = (TextView) findView(R.id.ric_thread_title_time);
        followView = (TextView) findView(R.id.ric_thread_title_follow);
        followView.setOnClickListener(this);


        titleView = (TextView) findView(R.id.ric_thread_title);
        contentView = (CellTextView) findView(R.id.ric_thread_content);
        fromInfoView = (TextView) findView(R.id.ric_thread_title_from_info);
        bottomLayout = (ViewGroup) findView(R.id.ric_infoflow_item_buttom_layout);
        gameIconView = (ImageView) findView(R.id.ric_hot_thread_game);
        signInfoView = (TextView) findView(R.id.ric_thread_title_user_sign_info);
        gameIconView.setOnClickListener(this);
        signInfoView.setOnClickListener(this);
        fromInfoView.setOnClickListener(this);


        likeBtn = (TextView) findView(R.id.ric_thread_operation_like_btn);
        commentBtn = (TextView) findView(R.id.ric_thread_operation_comment_btn);

        coversLayout = (ViewGroup) findView(R.id.ric_infoflow_item_covers_layout);
        videoCoverView = (GameJoyAsyncMarkImageView) findView(R.id.ric_hotthread_video_card_cover);
        // The cover's marker is configured once here and stays visible for the card's lifetime;
        // bindData changes only its image and visibility.
        videoCoverView.setMarker(R.drawable.ric_icon_video_big);
        videoCoverView.setMarkerPosition(1);
        videoCoverView.setMarkerVisible(true);
        bbsCoverView1 = (GameJoyAsyncMarkImageView) findView(R.id.ric_hotthread_bbs_card_cover1);
        bbsCoverView2 = (GameJoyAsyncMarkImageView) findView(R.id.ric_hotthread_bbs_card_cover2);
        bbsCoverView3 = (GameJoyAsyncMarkImageView) findView(R.id.ric_hotthread_bbs_card_cover3);
        bbsCoverView4 = (GameJoyAsyncMarkImageView) findView(R.id.ric_hotthread_bbs_card_cover4);
        imageCountView = (TextView) findView(R.id.image_count);
        imageFourLayout = (FrameLayout) findView(R.id.image_4_ly);
        bbsCoverContainer = (LinearLayout) findView(R.id.ric_hotthread_bbs_card_container);
        coverViews = new GameJoyAsyncMarkImageView[]{bbsCoverView1, bbsCoverView2,
                bbsCoverView3, bbsCoverView4};
        // All four covers get the same 105 dp clip size and send their taps to onClick, where each
        // is matched by its array index.
        for (int i = 0; i < coverViews.length; i++) {
            final int CLIP_SIZE = DensityUtil.dip2px(context, 105f);
            coverViews[i].getAsyncOptions().setClipSize(CLIP_SIZE, CLIP_SIZE);
            coverViews[i].setOnClickListener(this);
        }

        videoCoverView.setOnClickListener(this);

        bannerView = (GameJoyAsyncMultiMarkImageView) findView(R.id.ric_infoflow_banner);
        // The corner radius is read once and written into all eight slots of the array, so every
        // corner gets the same rounding.
        int radius = (int) context.getResources().getDimension(R.dimen.ric_infoflow_card_corner_radius);
        bannerView.setImageProcessor(new RoundCornerProcessor(new float[]{
                (float)radius, (float)radius, (float)radius, (float)radius,
                (float)radius, (float)radius, (float)radius, (float)radius}));
        bannerView.setOnClickListener(this);
    }

    /**
     * Stores the item for later click callbacks, then refreshes the views for it. A null item is
     * stored too, so later clicks report null, while the views keep whatever the previous item
     * left in them.
     */
    public void bindData(final InfoFlowData dataInfo) {
        data = dataInfo;
        if (data != null) {
            if(data.author != null){
                avatarView.setAsyncImageUrl(data.author.faceUrl);
                avatarView.setVipFlags(data.author.flags, 2);
                String nickName = data.author.nickName;
                // A non-empty note name takes precedence over the nickname. An empty note name is
                // treated the same as a missing one.
                if(data.author.noteNikeName != null && !data.author.noteNikeName.equals("")){
                    userNameView.setText(data.author.noteNikeName);
                }else{
                    userNameView.setText(nickName);
                }

            }

            else{
                // Without an author, the avatar and name are reset so the card does not keep
                // showing a previous item's author.
                avatarView.resetToDefaultAvatar() ;
                userNameView.setText("") ;
            }
            // posttime is multiplied by the long literal 1000L, so the millisecond value is
            // computed in long arithmetic. For example, 1,700,000,000 seconds becomes
            // 1,700,000,000,000 ms, which would overflow an int.
            timeView.setText(DateUtil.formatRelativeTime(data.posttime * 1000L));
            if (TextUtils.isEmpty(data.title)) {
                titleView.setText("");
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(data.title);
                titleView.setVisibility(View.VISIBLE);
            }

            // 是否已读
            Resources resources = context.getResources();
            // Items already marked as read use the clicked title colour; the content text below
            // makes the same choice.
            titleView.setTextColor(data.isReaded ? resources.getColor(R.color.ric_title_color_clicked) : resources.getColor(R.color.ric_title_color));
            if (TextUtils.isEmpty(data.brief)) {
                contentView.setText("");
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setText(data.brief.trim());
                contentView.setVisibility(View.VISIBLE);
            }
            // 是否已读
            contentView.setTextColor(data.isReaded ? resources.getColor(R.color.ric_content_color_clicked) : resources.getColor(R.color.ric_content_color));

            // The cast requires containerView to sit inside a FrameLayout. Its margins are then
            // set per content type in the switch.
            FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams)containerView.getLayoutParams();
            // The root is made visible first because the default branch hides it, and a recycled
            // card may still carry that state from an earlier item.
            rootView.setVisibility(View.VISIBLE);

            // Branches set section visibility explicitly because the same card may have been bound
            // to another type before. Types not listed hide the whole item.
            switch (data.contentType) {
                case 1:
                case 2:
                case 7:

                    // The card padding dimensions become the container's margins, truncated to
                    // whole pixels.
                    containerLayoutParams.setMargins((int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_left),
                            (int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_top),
                            (int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_right),
                            (int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_buttom));

                    userLayout.setVisibility(View.VISIBLE);
                    // coversLayout is shown only when smallPicsURL is non-null and non-empty; the
                    // individual image sections are set further down.
                    coversLayout.setVisibility((data.smallPicsURL != null && !data.smallPicsURL.isEmpty())
                            ? View.VISIBLE : View.GONE);
                    bottomLayout.setVisibility(View.GONE);

                    // These override the empty-text hiding done above, so in this group title and
                    // content stay visible even when their text is empty.
                    titleView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.VISIBLE);
                    bannerView.setVisibility(View.GONE);

                    timeView.setText(DateUtil.formatRelativeTime(data.posttime * 1000L));
                    gameIconView.setImageResource(data.isRelatedToQuanZi ?
                            R.drawable.ric_infoflow_quanzi_selector : R.drawable.ric_infoflow_bbs_selector);
                    gameIconView.setVisibility(View.VISIBLE);
                    signInfoView.setTag(data);
                    // The text is empty when relationName is empty. It is relationName alone when
                    // isRelatedToQuanZi is set, and otherwise relationName followed by a fixed
                    // suffix.
                    signInfoView
                            .setText(TextUtils.isEmpty(data.relationName) ? ""
                                    : data.isRelatedToQuanZi ? data.relationName
                                    : data.relationName + "论坛");
                    signInfoView.setVisibility(View.VISIBLE);
                    // Only fromInfoView follows relationName here; signInfoView stays visible even
                    // when its text is empty.
                    if(TextUtils.isEmpty(data.relationName)) {
                        fromInfoView.setVisibility(View.GONE);
                    } else {
                        fromInfoView.setVisibility(View.VISIBLE);
                    }
                    videoCoverView.setVisibility(View.GONE);
                    bbsCoverContainer
                            .setVisibility(data.smallPicsURL != null && data.smallPicsURL.size() > 0 ? View.VISIBLE
                                    : View.GONE);
                    // Each of the four covers is shown only when a picture exists at its index.
                    // For example, with 2 small pictures, covers 0 and 1 load images while covers
                    // 2 and 3 and the count overlay become INVISIBLE, keeping their space in the
                    // row.
                    for (int i = 0; i < coverViews.length; i++) {
                        if (data.smallPicsURL != null && data.smallPicsURL.size() > i) {
                            coverViews[i].setVisibility(View.VISIBLE);

                            String imageUrl = data.smallPicsURL.get(i);
                            // When bigPicsURL has an entry at the same index and ImageLoader
                            // already holds an existing file for it, that larger image is loaded
                            // instead of the small one.
                            if (null != data.bigPicsURL && data.bigPicsURL.size() > i) {
                                File cache = ImageLoader.getInstance(DLApp.getAppContext()).getImageFile(data.bigPicsURL.get(i));
                                if (null != cache && cache.exists()) {
                                    imageUrl = data.bigPicsURL.get(i);
                                }
                            }

                            coverViews[i].setAsyncImageUrl(imageUrl);

                            // The fourth cover carries the overlay with the total picture count.
                            // With 6 small pictures, only four covers show, but the overlay
                            // reports 6.
                            if (i == 3 ) {

                                imageFourLayout.setVisibility(View.VISIBLE);
                                imageCountView.setText("共" + data.smallPicsURL.size() + "张");

                            }

                        } else {
                            coverViews[i].setVisibility(View.INVISIBLE);
                            if (i == 3 ) {
                                imageFourLayout.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    rootView.setBackgroundResource(R.drawable.selector_infoflow_item_bg);
                    break;
                // Type 4 shows the title without the brief and puts the first small picture in
                // videoCoverView instead of the four-cover grid.
                case 4:
                    containerLayoutParams.setMargins((int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_left),
                            (int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_top),
                            (int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_right),
                            (int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_buttom));

                    userLayout.setVisibility(View.VISIBLE);
                    coversLayout.setVisibility((data.smallPicsURL != null && !data.smallPicsURL.isEmpty())
                            ? View.VISIBLE : View.GONE);
                    bottomLayout.setVisibility(View.GONE);

                    titleView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                    bannerView.setVisibility(View.GONE);

                    timeView.setText(DateUtil.formatRelativeTime(data.posttime * 1000L));

                    // When relationName is empty, the icon, sign text and from-info become
                    // INVISIBLE rather than GONE, so they keep their space.
                    boolean hasVisible = !TextUtils.isEmpty(data.relationName);
                    gameIconView.setImageResource(data.isRelatedToQuanZi ?
                            R.drawable.ric_infoflow_quanzi_selector : R.drawable.ric_infoflow_game_selector );
                    gameIconView.setVisibility(hasVisible ? View.VISIBLE : View.INVISIBLE);
                    signInfoView.setTag(data);
                    // Both inner branches yield relationName, so the text is either relationName
                    // or empty, with no suffix in this type.
                    signInfoView
                            .setText(hasVisible ? data.isRelatedToQuanZi ?
                                    data.relationName : data.relationName: "");
                    signInfoView.setVisibility(hasVisible ? View.VISIBLE : View.INVISIBLE);
                    fromInfoView.setVisibility(hasVisible ? View.VISIBLE : View.INVISIBLE);

                    bbsCoverContainer.setVisibility(View.GONE);

                    if(data.smallPicsURL != null && data.smallPicsURL.size() > 0) {
                        videoCoverView.setVisibility(View.VISIBLE);
                        videoCoverView.setAsyncImageUrl(data.smallPicsURL.get(0));
                    } else{
                        videoCoverView.setVisibility(View.GONE);
                    }
                    rootView.setBackgroundResource(R.drawable.selector_infoflow_item_bg);
                    break;
                // Type 8 merges title and brief into one face-parsed title text, hides the brief
                // view and the relation row, and uses the same four-cover grid as types 1, 2 and
                // 7.
                case 8:
                    containerLayoutParams.setMargins((int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_left),
                            (int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_top),
                            (int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_right),
                            (int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_buttom));

                    userLayout.setVisibility(View.VISIBLE);
                    coversLayout.setVisibility((data.smallPicsURL != null && !data.smallPicsURL.isEmpty())
                            ? View.VISIBLE : View.GONE);
                    bottomLayout.setVisibility(View.GONE);

                    titleView.setVisibility(View.VISIBLE);
                    titleView.setMaxLines(5);
                    contentView.setVisibility(View.GONE);

                    // The title is read back from titleView, which holds data.title or the empty
                    // string set above, so this depends on that earlier step. For example, "abc"
                    // becomes "#abc#".
                    String title = titleView.getText().toString().trim();
                    title = String.format("#%s#", title);
                    // A null brief is replaced by an empty string on the data item itself, so
                    // later reads of brief see empty text.
                    if (data.brief == null) {
                        data.brief = "";
                    }
                    // The marked title followed by the trimmed brief is parsed for faces, and the
                    // result becomes the title text.
                    SpannableStringBuilder builder = MGCFaceUtil.parseFaceText(context, title + data.brief.trim());

                    if (data.brief != null && null != builder) {
                        ForegroundColorSpan span = new ForegroundColorSpan(
                                context.getResources().getColor(R.color.topic_title_color));
                        // The colour span covers the first title.length() characters, for example
                        // 0 to 5 for "#abc#", leaving the brief in the view's own colour.
                        builder.setSpan(span, 0, title.length(), 0);
                    }

                    timeView.setText(DateUtil.formatRelativeTime(data.posttime * 1000L));
                    titleView.setText(builder);

                    bannerView.setVisibility(View.GONE);
                    gameIconView.setImageResource(data.isRelatedToQuanZi ?
                            R.drawable.ric_infoflow_quanzi_selector : R.drawable.ric_infoflow_bbs_selector);
                    gameIconView.setVisibility(View.GONE);
                    signInfoView.setTag(data);
                    signInfoView
                            .setText("#" + titleView.getText() + "#");
                    signInfoView.setVisibility(View.GONE);
                    fromInfoView.setVisibility(View.GONE);
                    videoCoverView.setVisibility(View.GONE);
                    bbsCoverContainer
                            .setVisibility(data.smallPicsURL != null && data.smallPicsURL.size() > 0 ? View.VISIBLE
                                    : View.GONE);
                    for (int i = 0; i < coverViews.length; i++) {
                        if (data.smallPicsURL != null && data.smallPicsURL.size() > i) {
                            coverViews[i].setVisibility(View.VISIBLE);

                            String imageUrl = data.smallPicsURL.get(i);

                            if (null != data.bigPicsURL && data.bigPicsURL.size() > i) {
                                File cache = ImageLoader.getInstance(DLApp.getAppContext()).getImageFile(data.bigPicsURL.get(i));
                                if (null != cache && cache.exists()) {
                                    imageUrl = data.bigPicsURL.get(i);
                                }
                            }

                            coverViews[i].setAsyncImageUrl(imageUrl);


                            if (i == 3 ) {
                                imageFourLayout.setVisibility(View.VISIBLE);
                                imageCountView.setText("共" + data.smallPicsURL.size() + "张");
                            }
                        } else {
                            coverViews[i].setVisibility(View.INVISIBLE);
                            if (i == 3 ) {
                                imageFourLayout.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    rootView.setBackgroundResource(R.drawable.selector_infoflow_item_bg);
                    break;

                // Type 5 shows only the banner. It uses banner horizontal margins with no vertical
                // margin and hides every text section.
                case 5:
                    containerLayoutParams.setMargins((int)context.getResources().getDimension(R.dimen.ric_infoflow_card_banner_horizentol_padding),
                            0,
                            (int)context.getResources().getDimension(R.dimen.ric_infoflow_card_banner_horizentol_padding),
                            0);


                    userLayout.setVisibility(View.GONE);
                    coversLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);

                    titleView.setVisibility(View.GONE);
                    contentView.setVisibility(View.GONE);
                    // Clearing first leaves the banner with only the title marker added below for
                    // this bind.
                    bannerView.clearMarkers();

                    timeView.setText(DateUtil.formatRelativeTime(data.posttime * 1000L));

                    bannerView.setVisibility(data.smallPicsURL != null && data.smallPicsURL.size() > 0 ? View.VISIBLE : View.GONE);
                    // When there is no small picture, the banner is hidden and given an empty URL.
                    bannerView.setAsyncImageUrl(data.smallPicsURL != null && data.smallPicsURL.size() > 0 ? data.smallPicsURL.get(0) : "");
                    // The title is drawn as a white, centred, size-12 text marker on a fixed
                    // background, padded by 6, 5, 8 and 5 dip, and placed at marker position 2.
                    TextDrawable textDrawable = new TextDrawable(context) ;
                    textDrawable.setText(data.title);
                    textDrawable.setBackground(resources.getDrawable(R.drawable.showcase_mark_bg));
                    textDrawable.setTextColor(Color.WHITE);
                    textDrawable.setTextSize(12.0F);
                    textDrawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);

                    textDrawable.setPadding(Tools.getPixFromDip(6.0F, context), Tools.getPixFromDip(5.0F, context), Tools.getPixFromDip(8.0F, context), Tools.getPixFromDip(5.0F, context));
                    bannerView.addMarker(textDrawable, 2) ;
                    // This type uses a transparent background instead of the item selector used by
                    // the other types.
                    rootView.setBackgroundResource(R.color.transparent);
                    break;

                // Type 16 matches type 4, except that an empty title hides the title view instead
                // of leaving it visible.
                case 16:
                    containerLayoutParams.setMargins((int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_left),
                            (int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_top),
                            (int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_right),
                            (int)context.getResources().getDimension(R.dimen.ric_infoflow_card_padding_buttom));

                    userLayout.setVisibility(View.VISIBLE);
                    coversLayout.setVisibility((data.smallPicsURL != null && !data.smallPicsURL.isEmpty()) ?
                            View.VISIBLE : View.GONE);
                    bottomLayout.setVisibility(View.GONE);

                    titleView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);

                    if(TextUtils.isEmpty(data.title)) {
                        titleView.setVisibility(View.GONE);
                    } else {
                        titleView.setText(data.title);
                        titleView.setVisibility(View.VISIBLE);
                    }
                    bannerView.setVisibility(View.GONE);
                    timeView.setText(DateUtil.formatRelativeTime(data.posttime * 1000L));

                    boolean hasVisibleInfo = !TextUtils.isEmpty(data.relationName);
                    gameIconView.setImageResource(data.isRelatedToQuanZi ?
                            R.drawable.ric_infoflow_quanzi_selector : R.drawable.ric_infoflow_game_selector);
                    gameIconView.setVisibility(hasVisibleInfo ? View.VISIBLE : View.INVISIBLE);
                    signInfoView.setTag(data);
                    signInfoView
                            .setText(hasVisibleInfo? data.isRelatedToQuanZi ? data.relationName : data.relationName : "");
                    signInfoView.setVisibility(hasVisibleInfo ? View.VISIBLE : View.INVISIBLE);
                    fromInfoView.setVisibility(hasVisibleInfo ? View.VISIBLE : View.INVISIBLE);

                    bbsCoverContainer.setVisibility(View.GONE);
                    if (data.smallPicsURL != null && data.smallPicsURL.size() > 0) {
                        videoCoverView.setVisibility(View.VISIBLE);
                        videoCoverView.setAsyncImageUrl(data.smallPicsURL.get(0));
                    } else {
                        videoCoverView.setVisibility(View.GONE);
                    }

                    rootView.setBackgroundResource(R.drawable.selector_infoflow_item_bg);
                    break;

                // Unlisted types hide the whole item, but the like and comment texts below are
                // still written.
                default:
                    rootView.setVisibility(View.GONE);
                    break;
            }

            likeBtn.setText(data.getLikeNumStr());
            commentBtn.setText(data.getCommentStr());
        }
    }

    
    /**
     * Matches the tapped view by identity and maps it to an element code: root 1, avatar or name
     * 2, sign info, game icon or from-info 4, video cover 6, banner 7, follow 8. Any other view is
     * searched among the four covers; a match reports code 5 with an Object[] holding the boxed
     * cover index and the data. Nothing is sent when clickListener is null.
     */
    @Override
    public void onClick(View v) {
        if(clickListener != null){
            if(v == rootView){
                clickListener.onElementClick(v, 1,
                        data);
            }else if(v == avatarView || v == userNameView){
                clickListener.onElementClick(v,
                        2, data);
            }else if(v == signInfoView || v == gameIconView){
                clickListener.onElementClick(v,
                        4, data);
            }
            else if (v == fromInfoView) {
            	clickListener.onElementClick(v, 4, data);
            }
            else if(v == videoCoverView) {
                clickListener.onElementClick(v, 6,
                        data);
            } else if(v == bannerView) {
                clickListener.onElementClick(v, 7, data) ;
            } else if (v == followView) {
            	clickListener.onElementClick(v, 8, data);
            }  else {
                for(int i = 0; i< coverViews.length; i++){
                    if(coverViews[i] == v) {
                        clickListener.onElementClick(v, 5,
                                new Object[]{ i, data});
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only the root's long press is forwarded, with code 1. Returning true consumes the event so
     * Android does not also deliver a click; returning false leaves every other long press
     * unhandled.
     */
    @Override
    public boolean onLongClick(View v) {
        if(longClickListener != null) {
            if(v == rootView) {
                longClickListener.onShowcaseElementLongClick(v,
                        1, data);
                return true;
            }
        }
        return false;
    }
}
