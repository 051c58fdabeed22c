/*
 * Binds one PersonalCenterInfoFlowData record into an inflated feed item and reports taps to an
 * OnShowcaseElementClickListener. The constructor inflates the layout and caches its child views
 * once through initView. setData can then be called again and again on the same card. It picks
 * which sub-layouts show from contentType: post cards with up to four image tiles (10, 11, 16,
 * 17), a single video cover (13, 18), an operations banner with a text marker (14), and a hidden
 * card for any other type. The bound record is kept in data2, and onClick passes it back with an
 * element code, so taps before any setData report null.
 */
package com.tencent.gamejoy.ui.circle.userdynamic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.cards.ICard;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMultiMarkImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;
import com.tencent.qqgame.chatgame.utils.DensityUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 个人动态信息流卡片
 */
public class NewDynamicInfoFlowCard extends ICard implements View.OnClickListener {
    private static final String TAG = NewDynamicInfoFlowCard.class.getSimpleName();

    /**
     * Its layout params are fetched before the contentType switch in setData and passed back to
     * setLayoutParams after it.
     */
    private View container;

    private ViewGroup userLayout; // 最上面用户信息布局

    private GamejoyAvatarImageView avatarView; // 头像
    private TextView userNameView; // 用户名
    private TextView timeView; // 发布时间
    private TextView followButton; // 关注按钮

    private TextView titleView;
    private CellTextView contentView; // 摘要

    /**
     * Frame that overlays the fourth cover tile; shown with the total picture count only when a
     * fourth picture exists.
     */
    private FrameLayout image4Layout; // "共N张"的布局
    private TextView imageCountView; // 共N张的标签
    private GameJoyAsyncMarkImageView videoCover; // 视频封面图
    private GameJoyAsyncMarkImageView bbsCover1;
    private GameJoyAsyncMarkImageView bbsCover2;
    private GameJoyAsyncMarkImageView bbsCover3;
    private GameJoyAsyncMarkImageView bbsCover4;
    /**
     * Array order fixes the index reported on tile clicks: bbsCover1 is 0 and bbsCover4 is 3.
     */
    private GameJoyAsyncMarkImageView[] coverImages; // 4个封面图
    private LinearLayout bbsCardContainer; // 论坛贴子封面图容器

    private ViewGroup coversLayout; // 封面图布局

    private ViewGroup bottomLayout; // 底部运营栏
    private ImageView gameIcon; // 游戏图标或圈子图标
    private TextView signInfoView; // 游戏标签
    private TextView fromInfoView; // 来自XX论坛
    private TextView likeButton; // 赞
    private TextView commentButton; // 评论

    /**
     * Shown only for contentType 14; rounded on all corners by the processor set in initView.
     */
    private GameJoyAsyncMultiMarkImageView bannerImage; // 运营banner图片
    
    /**
     * Last record accepted by setData and the payload of every listener callback; setData may
     * write defaults back into it (smallPicsURL, brief).
     */
    private PersonalCenterInfoFlowData data2;

    /**
     * Captured right after inflation so setData can put it back after a type 14 binding made the
     * card transparent.
     */
    private Drawable defaultBackground;

    /**
     * May be null, in which case onClick ignores every tap.
     */
    public OnShowcaseElementClickListener listener;

    /**
     * Views are built before the listener is stored; no click can arrive during construction, so
     * the order is harmless.
     */
    public NewDynamicInfoFlowCard(Context context,
            OnShowcaseElementClickListener listener) {
        super(context);
        initView(context);

        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    private void initView(Context context) {
        // Inflated with a null root, so layout_ attributes on the XML root are not applied. The
        // result goes into the inherited view field, which onClick compares against to detect a
        // whole-card tap.
        view = LayoutInflater.from(context).inflate(
                R.layout.item_userinfo_dynamic, null);
        // Read before any code changes the background, so it holds the layout's own drawable.
        defaultBackground = view.getBackground();

        container = view.findViewById(R.id.container);
        // A tap on the card body outside the child views registered below reports element code 1.
        view.setOnClickListener(this);
        userLayout = (ViewGroup) findViewById2(R.id.ric_infoflow_item_user_layout);
        avatarView = (GamejoyAvatarImageView) findViewById2(R.id.ric_thread_title_user_avatar);
        avatarView.setOnClickListener(this);
        userNameView = (TextView) findViewById2(R.id.ric_thread_title_user_name);
        userNameView.setOnClickListener(this);
        timeView = (TextView) findViewById2(R.id.ric_thread_title_time);
        followButton = (TextView) findViewById2(R.id.ric_thread_title_follow);
        followButton.setOnClickListener(this);

        titleView = (TextView) findViewById2(R.id.ric_thread_title);
        contentView = (CellTextView) findViewById2(R.id.ric_thread_content);
        fromInfoView = (TextView) findViewById2(R.id.ric_thread_title_from_info);

        bottomLayout = (ViewGroup) findViewById2(R.id.ric_infoflow_item_buttom_layout);
        gameIcon = (ImageView) findViewById2(R.id.ric_hot_thread_game);
        signInfoView = (TextView) findViewById2(R.id.ric_thread_title_user_sign_info);
        gameIcon.setOnClickListener(this);
        signInfoView.setOnClickListener(this);
        fromInfoView.setOnClickListener(this);
        likeButton = (TextView) findViewById2(R.id.ric_thread_operation_like_btn);
        commentButton = (TextView) findViewById2(R.id.ric_thread_operation_comment_btn);

        coversLayout = (ViewGroup) findViewById2(R.id.ric_infoflow_item_covers_layout);
        videoCover = (GameJoyAsyncMarkImageView) findViewById2(R.id.ric_hotthread_video_card_cover);
        // The video play marker is fixed once here and kept visible; setData only changes the
        // cover URL and visibility.
        videoCover.setMarker(R.drawable.ric_icon_video_big);
        videoCover.setMarkerPosition(1);
        videoCover.setMarkerVisible(true);
        bbsCover1 = (GameJoyAsyncMarkImageView) findViewById2(R.id.ric_hotthread_bbs_card_cover1);
        bbsCover2 = (GameJoyAsyncMarkImageView) findViewById2(R.id.ric_hotthread_bbs_card_cover2);
        bbsCover3 = (GameJoyAsyncMarkImageView) findViewById2(R.id.ric_hotthread_bbs_card_cover3);
        bbsCover4 = (GameJoyAsyncMarkImageView) findViewById2(R.id.ric_hotthread_bbs_card_cover4);
        imageCountView = (TextView) findViewById2(R.id.image_count);
        image4Layout = (FrameLayout) findViewById2(R.id.image_4_ly);

        bbsCardContainer = (LinearLayout) findViewById2(R.id.ric_hotthread_bbs_card_container);
        coverImages = new GameJoyAsyncMarkImageView[] {bbsCover1, bbsCover2,
                bbsCover3, bbsCover4};
        for (int i = 0; i < coverImages.length; i++) {
            // The same value on every pass: 105 dp, e.g. about 210 px on a 2.0 density screen,
            // used as a square clip for each tile's decoded bitmap.
            int bitmapSize = DensityUtil.dip2px(context, 105.0F);
            coverImages[i].getAsyncOptions().setClipSize(bitmapSize,
                    bitmapSize);
            coverImages[i].setOnClickListener(this);
        }
        videoCover.setOnClickListener(this);

        bannerImage = (GameJoyAsyncMultiMarkImageView) findViewById2(R.id.ric_infoflow_banner);
        // Truncated to int and repeated eight times, giving x and y radii for all four corners.
        final int radius = (int) context.getResources().getDimension(
                R.dimen.ric_infoflow_card_corner_radius);
        bannerImage.setImageProcessor(new RoundCornerProcessor(new float[] {
                radius, radius, radius, radius, radius, radius, radius, radius}));
        bannerImage.setOnClickListener(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setData(Object data) {
        // Null or foreign data returns at once, leaving every view and data2 as the previous
        // binding left them.
        if(data == null || !(data instanceof PersonalCenterInfoFlowData)){
            return;
        }
        this.data2 = (PersonalCenterInfoFlowData) data;
        // A non-empty noteNikeName wins over getDisplayName(); with no author at all, the avatar
        // and name are reset so a reused card shows no stale user.
        if (data2.author != null) {
            avatarView.setAsyncImageUrl(data2.author.faceUrl);
            avatarView.setVipFlags(data2.author.flags, 2);

            String authorName = data2.author.getDisplayName();
            String noteNikeName = data2.author.noteNikeName;
            if(null != noteNikeName && !noteNikeName.equals("")){
                userNameView.setText(data2.author.noteNikeName);
            }else{
                userNameView.setText(authorName);
            }
        } else {
            avatarView.resetToDefaultAvatar();
            userNameView.setText("");
        }      
        // posttime is in seconds; 1000L forces long arithmetic, so 1,500,000,000 s becomes
        // 1,500,000,000,000 ms instead of wrapping in int.
        timeView.setText(DateUtil.formatRelativeTime(data2.posttime * 1000L));

        // Only a starting state: cases 10, 11, 16, 13 and 17 force the title visible, 14 hides it,
        // and 18 checks it again.
        if (TextUtils.isEmpty(data2.title)) {
            titleView.setText("");
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(data2.title);
            titleView.setVisibility(View.VISIBLE);
        }

        Resources res = context.getResources();
        titleView.setTextColor(data2.isReaded ? res
                .getColor(R.color.ric_title_color_clicked) : res
                .getColor(R.color.ric_title_color));

        // Cases 10, 11 and 16 later force this view visible even when brief is empty; the other
        // cases hide it.
        if (TextUtils.isEmpty(data2.brief)) {
            contentView.setText("");
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(data2.brief.trim());
            contentView.setVisibility(View.VISIBLE);
        }
        contentView.setTextColor(data2.isReaded ? res
                .getColor(R.color.ric_content_color_clicked) : res
                .getColor(R.color.ric_content_color));

        // Undoes what a previous binding may have done to this reused card: the default case hides
        // it and case 14 clears its background.
        view.setVisibility(View.VISIBLE);
        view.setBackgroundDrawable(defaultBackground);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        // Every handled case calls smallPicsURL.size(), so a record sent without pictures gets an
        // empty list here.
        if (data2.smallPicsURL == null)
            data2.smallPicsURL = new ArrayList<String>();
        // Each case sets the visibility of every region itself, because a recycled card keeps
        // whatever the last type left.
        switch (data2.contentType) {

        /**发圈子和发论坛*/
        case 10:
        case 11:
        case 16:
            userLayout.setVisibility(View.VISIBLE);
            // The cover area appears only when at least one picture URL exists.
            coversLayout.setVisibility(data2.smallPicsURL != null
                    && !data2.smallPicsURL.isEmpty() ? View.VISIBLE : View.GONE); // 封面图当前只要发贴有图，一律显示布局
            bottomLayout.setVisibility(View.GONE); // 这种不需要底部栏

            //将弹片的title紧跟在头下面
            titleView.setVisibility(View.VISIBLE);            
            contentView.setVisibility(View.VISIBLE);
            bannerImage.setVisibility(View.GONE);
            timeView.setText(DateUtil.formatRelativeTime(data2.posttime * 1000L));
            // The circle icon is used when the post belongs to a circle, the forum icon otherwise.
            gameIcon.setImageResource(data2.isRelatedToQuanZi ? R.drawable.ric_infoflow_quanzi_selector
                    : R.drawable.ric_infoflow_bbs_selector);
            gameIcon.setVisibility(View.VISIBLE);
            signInfoView.setTag(data2);
            // Circle names show as is; other relation names get the forum suffix. E.g.
            // relationName "X" with isRelatedToQuanZi false shows "X论坛"; an empty name shows "".
            signInfoView.setText(TextUtils.isEmpty(data2.relationName) ? "" : (data2.isRelatedToQuanZi ? data2.relationName : data2.relationName + "论坛"));
            signInfoView.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(data2.relationName)){
                fromInfoView.setVisibility(View.GONE);    
            }else{
                fromInfoView.setVisibility(View.VISIBLE);
            }

            videoCover.setVisibility(View.GONE);
            bbsCardContainer.setVisibility(data2.smallPicsURL.size() > 0 ? View.VISIBLE
                    : View.GONE);
            // Trace with 2 pictures: tiles 0 and 1 load, tiles 2 and 3 and the count overlay turn
            // INVISIBLE. With 6 pictures all four tiles load and the fourth shows a total count of
            // 6.
            for (int i = 0; i < coverImages.length; i++) {
                if (data2.smallPicsURL.size() > i) {
                    coverImages[i].setVisibility(View.VISIBLE);
                    String url = data2.smallPicsURL.get(i);
                    // Uses the big picture URL only when ImageLoader already has its file on disk,
                    // so no extra big download is started.
                    if (data2.bigPicsURL != null
                            && data2.bigPicsURL.size() > i) {
                        //判断大图是否已经存在缓存，如果是的话就显示大图，避免高清大图压缩
                        File frame = ImageLoader.getInstance(DLApp.getAppContext()).getImageFile(data2.bigPicsURL.get(i));
                        if(frame != null && frame.exists()){
                            url = data2.bigPicsURL.get(i);
                        }    
                    }
                    coverImages[i].setAsyncImageUrl(url);
                    // The count overlay sits on the fourth tile only and always shows the full
                    // list size, not just the four shown.
                    if (i == 3) {
                        image4Layout.setVisibility(View.VISIBLE);
                        imageCountView.setText("共"
                                + data2.smallPicsURL.size() + "张");
                    }
                } else {
                    // INVISIBLE rather than GONE, so tiles that are shown keep the same width and
                    // place as in a full row.
                    coverImages[i].setVisibility(View.INVISIBLE);
                    if (i == 3) {
                        image4Layout.setVisibility(View.INVISIBLE);
                    }
                }
            }

            break;

        /**视频类，显示单张视频封面*/
        case 13:
            userLayout.setVisibility(View.VISIBLE);
            coversLayout.setVisibility(data2.smallPicsURL != null
                    && !data2.smallPicsURL.isEmpty() ? View.VISIBLE : View.GONE); // 封面图当前只要发贴有图，一律显示布局
            bottomLayout.setVisibility(View.GONE); // 这种不需要底部栏

            //将弹片的title紧跟在头下面
            titleView.setVisibility(View.VISIBLE);            
            // Video cards hide the brief whatever its content.
            contentView.setVisibility(View.GONE);
            bannerImage.setVisibility(View.GONE);
            timeView.setText(DateUtil.formatRelativeTime(data2.posttime * 1000L));

            // With no relationName, the icon and both labels turn INVISIBLE, not GONE, so the row
            // keeps its height.
            boolean hasText = !TextUtils.isEmpty(data2.relationName);
            gameIcon.setImageResource(data2.isRelatedToQuanZi ? R.drawable.ric_infoflow_quanzi_selector
                    : R.drawable.ric_infoflow_game_selector);
            gameIcon.setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
            signInfoView.setTag(data2);
            // Both branches yield relationName unchanged, so unlike the post cases no forum suffix
            // is added.
            signInfoView.setText(hasText ? (data2.isRelatedToQuanZi ? data2.relationName : data2.relationName ) : "");
            signInfoView.setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
            fromInfoView.setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
            bbsCardContainer.setVisibility(View.GONE);
            // Only the first small picture is used, as the video cover; bigPicsURL is not
            // consulted here.
            if (data2.smallPicsURL.size() > 0) {
                videoCover.setVisibility(View.VISIBLE);
                videoCover.setAsyncImageUrl(data2.smallPicsURL.get(0));
            } else {
                videoCover.setVisibility(View.GONE);
            }
            break;

        /**运营类banner*/
        case 14:
            // Banner cards hide the user row, text, covers and bottom bar, leaving only the banner
            // image.
            userLayout.setVisibility(View.GONE);
            coversLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            // Markers from an earlier banner binding are removed first, or each rebinding would
            // stack another label.
            bannerImage.clearMarkers();
            timeView.setText(DateUtil.formatRelativeTime(data2.posttime * 1000L));
            bannerImage.setVisibility(data2.smallPicsURL.size() > 0 ? View.VISIBLE
                    : View.GONE);
            // An empty URL is passed when there are no pictures; the banner is GONE in that case.
            bannerImage
                    .setAsyncImageUrl(data2.smallPicsURL.size() > 0 ? data2.smallPicsURL
                            .get(0) : "");
            // The record's title is drawn as a white, 12-size, centred label over the banner,
            // added at marker position 2.
            TextDrawable markDrawable = new TextDrawable(context);
            markDrawable.setText(data2.title);
            markDrawable.setBackground(res.getDrawable(R.drawable.showcase_mark_bg));
            markDrawable.setTextColor(Color.WHITE);
            markDrawable.setTextSize(12.0F);
            markDrawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            markDrawable.setPadding(Tools.getPixFromDip(6.0F, context),
                    Tools.getPixFromDip(5.0F, context), Tools.getPixFromDip(
                            8.0F, context), Tools.getPixFromDip(5.0F, context));
            bannerImage.addMarker(markDrawable, 2);

            // Transparent background for banners; the next setData restores defaultBackground.
            view.setBackgroundResource(R.color.transparent);
            break;
            
       // 带#的话题类型，样式和普通发帖类一样
       case 17:
           
            userLayout.setVisibility(View.VISIBLE);
            coversLayout.setVisibility(data2.smallPicsURL != null
                    && !data2.smallPicsURL.isEmpty() ? View.VISIBLE : View.GONE); // 封面图当前只要发贴有图，一律显示布局
            bottomLayout.setVisibility(View.GONE); // 这种不需要底部栏

            //将弹片的title紧跟在头下面
            titleView.setVisibility(View.VISIBLE);
            // Allows the combined topic and brief text up to five lines.
            titleView.setMaxLines(5);
            contentView.setVisibility(View.GONE);
            
            // title做成 # topic #，拼接brief，缓存至title中
            final String topic = String.format("#%s#", data2.title == null ? "" : data2.title.trim());
            // A null brief is replaced by "" in the record itself, so the concatenation below
            // never reads "null".
            if(data2.brief == null)
            	data2.brief = "";
            // builder may be null; the colour span is only applied when it is not.
            SpannableStringBuilder builder = MGCFaceUtil.a(context, topic + data2.brief.trim());

            if (data2.brief != null) {
                if (null != builder) {
                    int color = context.getResources().getColor(
                            R.color.topic_title_color);
                    // Colours the first topic.length() characters, e.g. 5 for "#abc#", leaving the
                    // brief in the normal title colour.
                    builder.setSpan(new ForegroundColorSpan(color), 0, topic.length(), 0);
                }
            }
            
            timeView.setText(DateUtil.formatRelativeTime(data2.posttime * 1000L));
            titleView.setText(builder);
            bannerImage.setVisibility(View.GONE);
            gameIcon.setImageResource(data2.isRelatedToQuanZi ? R.drawable.ric_infoflow_quanzi_selector
                    : R.drawable.ric_infoflow_bbs_selector);
            gameIcon.setVisibility(View.GONE);
            signInfoView.setTag(data2);
            // Built from the text just set on titleView, so it wraps the whole topic-plus-brief
            // string; the view is hidden here but still gets the record as its tag.
            signInfoView.setText("#" + titleView.getText() + "#");
            signInfoView.setVisibility(View.GONE);
            fromInfoView.setVisibility(View.GONE);

            videoCover.setVisibility(View.GONE);
            bbsCardContainer.setVisibility(data2.smallPicsURL.size() > 0 ? View.VISIBLE
                    : View.GONE);
            for (int i = 0; i < coverImages.length; i++) {
                if (data2.smallPicsURL.size() > i) {
                    coverImages[i].setVisibility(View.VISIBLE);
                    String url = data2.smallPicsURL.get(i);
                    if (data2.bigPicsURL != null
                            && data2.bigPicsURL.size() > i) {
                        //判断大图是否已经存在缓存，如果是的话就显示大图，避免高清大图压缩
                        File frame = ImageLoader.getInstance(DLApp.getAppContext()).getImageFile(data2.bigPicsURL.get(i));
                        if(frame != null && frame.exists()){
                            url = data2.bigPicsURL.get(i);
                        }    
                    }
                    coverImages[i].setAsyncImageUrl(url);
                    if (i == 3) {
                        image4Layout.setVisibility(View.VISIBLE);
                        imageCountView.setText("共"
                                + data2.smallPicsURL.size() + "张");
                    }
                } else {
                    coverImages[i].setVisibility(View.INVISIBLE);
                    if (i == 3) {
                        image4Layout.setVisibility(View.INVISIBLE);
                    }
                }
            }

            break;
       // 样式和视频类一样，标题按数据显示
       case 18:
           
           userLayout.setVisibility(View.VISIBLE);
           coversLayout.setVisibility(data2.smallPicsURL != null
                   && !data2.smallPicsURL.isEmpty() ? View.VISIBLE : View.GONE); // 封面图当前只要发贴有图，一律显示布局                  
           bottomLayout.setVisibility(View.GONE); // 这种不需要底部栏

           //将弹片的title紧跟在头下面
           titleView.setVisibility(View.VISIBLE);
           contentView.setVisibility(View.GONE);    
           
           // The visible state set just above is only provisional; an empty title hides the view
           // and leaves its old text in place.
           if (TextUtils.isEmpty(data2.title)) {
               titleView.setVisibility(View.GONE);
           } else {
               titleView.setText(data2.title);
               titleView.setVisibility(View.VISIBLE);
           }
           bannerImage.setVisibility(View.GONE);
           timeView.setText(DateUtil.formatRelativeTime(data2.posttime * 1000L));
           // Same relation row as case 13: the name is shown as is, and the icon and labels turn
           // INVISIBLE when it is empty.
           boolean hasText2 = !TextUtils.isEmpty(data2.relationName);
           gameIcon.setImageResource(data2.isRelatedToQuanZi ? R.drawable.ric_infoflow_quanzi_selector
                   : R.drawable.ric_infoflow_game_selector);
           gameIcon.setVisibility(hasText2 ? View.VISIBLE : View.INVISIBLE);
           signInfoView.setTag(data2);
           signInfoView.setText(hasText2 ? (data2.isRelatedToQuanZi ? data2.relationName : data2.relationName ) : "");
           signInfoView.setVisibility(hasText2 ? View.VISIBLE : View.INVISIBLE);
           fromInfoView.setVisibility(hasText2 ? View.VISIBLE : View.INVISIBLE);
           bbsCardContainer.setVisibility(View.GONE);
           
           // As with case 13, the first small picture becomes the video cover, and the cover is
           // GONE when there is none.
           if (data2.smallPicsURL.size() > 0) {
               videoCover.setVisibility(View.VISIBLE);
               videoCover.setAsyncImageUrl(data2.smallPicsURL.get(0));
           } else {
               videoCover.setVisibility(View.GONE);
           }
           break;
       
        // Unknown types hide the whole card; the code after the switch still runs and fills the
        // counts.
        default:
            view.setVisibility(View.GONE);
            break;
        }
        container.setLayoutParams(params);

        // Runs for every type, including hidden ones; the like label shows supportNum and the
        // comment label shows viewNumber.
        likeButton.setText("" + data2.supportNum);
        commentButton.setText(data2.viewNumber + "");
    }

    @Override
    public void onClick(View view) {
        if (listener == null)
            return;

        // Element codes: 1 card body, 2 avatar or name, 4 relation icon or labels, 6 video cover,
        // 7 banner, 8 follow button, 5 cover tile.
        if (view == this.view) {
            listener.onElementClick(view, 1, data2);

        } else if (view == avatarView || view == userNameView) {
            listener.onElementClick(view, 2, data2);

        } else if (view == signInfoView || view == gameIcon
                || view == fromInfoView) {
            listener.onElementClick(view, 4, data2);

        } else if (view == videoCover) {
            listener.onElementClick(view, 6, data2);

        } else if (view == bannerImage) {
            listener.onElementClick(view, 7, data2);

        }else if(view == followButton){    
            listener.onElementClick(view, 8, data2);
        }

        else {
            // Tile taps send an Object[] of {index, data2}, e.g. the third tile sends {2, data2};
            // a view that matches nothing sends no callback.
            for (int i = 0; i < coverImages.length; i++) {
                if (coverImages[i] == view) {
                    listener.onElementClick(view, 5, new Object[] {i, data2});
                    return;
                }
            }
        }
    }
}
