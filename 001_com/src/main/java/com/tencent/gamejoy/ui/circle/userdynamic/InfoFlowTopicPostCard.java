/*
 * Builds one info-flow card view from a single inflated layout and fills it from an InfoFlowData
 * record. The constructor inflates the layout once, caches each child view and registers this
 * object as the click and long-click handler. bindData can then be called again and again on the
 * same card. Each call sets visibility, text and images according to the record's contentType, so
 * every branch has to set the views it relies on. Clicks become numeric element codes that are
 * forwarded with the last bound record to the public clickListener, and long presses on the whole
 * card go to longClickListener.
 */
package com.tencent.gamejoy.ui.circle.userdynamic;

import android.content.Context;
import android.content.res.Resources;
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

public class InfoFlowTopicPostCard implements View.OnClickListener, View.OnLongClickListener {
    private static final String logTag = InfoFlowTopicPostCard.class.getSimpleName();
    
    /**
     * Receives element clicks from onClick. Callers assign it directly; while it is null, every
     * click is ignored.
     */
    public OnShowcaseElementClickListener clickListener;
    /**
     * Consulted only for long presses on the whole card; when it is null, onLongClick returns
     * false.
     */
    public OnShowcaseElementLongClickListener longClickListener;
	
    
    /*
     * 卡片里的信息
     */
    private InfoFlowData currentData;
    
    
    /*
     * 公共部分视图 
     */
    private Context context;
    
    //总卡片视图
    private View cardView;
    
    
    //发帖人部分
    private ViewGroup userLayout;       //用户信息整块视图
    private GamejoyAvatarImageView avatarView;      //头像
    private TextView userNameView;      //昵称
    private TextView timeView;//发布时间
    private TextView followView;  //关注按钮

    //分割线
    private View divider;
    
    //标题部分
    private TextView titleView;         //第一行 标题
    private CellTextView contentView;        //第二行
    private TextView titleFromInfoView; //信息来源文字 
    
   //下方栏
    private ViewGroup bottomLayout;     //底部点赞、评论、数量整块视图
    private ImageView gameIconView;     //关联图标
    private TextView relationView;      //关联信息名字
    private TextView likeButton;        //点赞按钮
    private TextView commentButton;     //评论按钮
    
    //随附图片
    private ViewGroup coversLayout;             //图片整块视图
    private GameJoyAsyncMarkImageView videoCoverImage;      //视频封面
	private GameJoyAsyncMarkImageView coverImage1;      //帖子图片1
    private GameJoyAsyncMarkImageView coverImage2;      //帖子图片2
    private GameJoyAsyncMarkImageView coverImage3;      //帖子图片3
    private GameJoyAsyncMarkImageView coverImage4;      //帖子图片4
    /**
     * Wrapper around the fourth thumbnail that also holds imageCountView; bindData keeps its
     * visibility in step with the fourth slot.
     */
    private FrameLayout image4Layout;
    /**
     * Shows the total picture count on the fourth slot, because at most four thumbnails are drawn.
     */
    private TextView imageCountView;
    /**
     * Fixed slot order: index i shows smallPicsURL entry i and is reported back as i when clicked.
     */
    private GameJoyAsyncMarkImageView[] coverImages;    //图片组
    /**
     * Row holding the thumbnails, shown only when the record has at least one small picture.
     */
    private LinearLayout bbsCardContainer;
    //横幅大图
    private GameJoyAsyncMultiMarkImageView bannerImage;
    
    
	/**
	 * All views are inflated and wired here, so getView returns a complete view even before the
	 * first bindData call.
	 */
	public InfoFlowTopicPostCard(Context context) {
		this.context = context;
		initViews(context);
	}

	/**
	 * Searches only inside the inflated card, so cardView must be inflated before any lookup; an
	 * id not in the layout yields null.
	 */
	private View findChildView(int id) {
		return cardView.findViewById(id);
	}
    
    /**
     * The same view instance for the card's whole life; bindData changes its content and
     * visibility but never replaces it.
     */
    public View getView() {
        return cardView;
    }
    
	private void initViews(Context context) {
		// Inflated with a null parent, so the caller attaches the returned view, and the XML
		// root's layout params are not applied.
		cardView = LayoutInflater.from(context).inflate(R.layout.item_userinfo_topicpost_layout, null);
		// The card itself reports click code 1 and is the only view with a long-click handler.
		cardView.setOnClickListener(this);
		cardView.setOnLongClickListener(this);
		
       userLayout = (ViewGroup) findChildView(R.id.ric_infoflow_item_user_layout);
       avatarView = (GamejoyAvatarImageView) findChildView(R.id.ric_thread_title_user_avatar);
       avatarView.setOnClickListener(this);
	   userNameView = (TextView) findChildView(R.id.ric_thread_title_user_name);
	   userNameView.setOnClickListener(this);
	   timeView = (TextView) findChildView(R.id.ric_thread_title_time);
	   followView = (TextView) findChildView(R.id.ric_thread_title_follow);
	   followView.setOnClickListener(this);
	   
       divider = findChildView(R.id.divider);

	   
       titleView = (TextView) findChildView(R.id.ric_thread_title);
       contentView = (CellTextView) findChildView(R.id.ric_thread_content);
       titleFromInfoView = (TextView) findChildView(R.id.ric_thread_title_from_info);
       
       bottomLayout = (ViewGroup) findChildView(R.id.ric_infoflow_item_buttom_layout);
       gameIconView = (ImageView) findChildView(R.id.ric_hot_thread_game);
       relationView = (TextView) findChildView(R.id.ric_thread_title_user_sign_info);
       gameIconView.setOnClickListener(this);
       relationView.setOnClickListener(this);
       likeButton = (TextView) findChildView(R.id.ric_thread_operation_like_btn);
       commentButton = (TextView) findChildView(R.id.ric_thread_operation_comment_btn);
       
       coversLayout = (ViewGroup) findChildView(R.id.ric_infoflow_item_covers_layout);
       videoCoverImage = (GameJoyAsyncMarkImageView) findChildView(R.id.ric_hotthread_video_card_cover);
       // The video icon marker is set once here and never cleared, unlike bannerImage, whose
       // markers bindData rebuilds on each bind.
       videoCoverImage.setMarker(R.drawable.ric_icon_video_big);
       videoCoverImage.setMarkerPosition(1);
       videoCoverImage.setMarkerVisible(true);
	   coverImage1 = (GameJoyAsyncMarkImageView) findChildView(R.id.ric_hotthread_bbs_card_cover1);
	   coverImage2 = (GameJoyAsyncMarkImageView) findChildView(R.id.ric_hotthread_bbs_card_cover2);
	   coverImage3 = (GameJoyAsyncMarkImageView) findChildView(R.id.ric_hotthread_bbs_card_cover3);
	   coverImage4 = (GameJoyAsyncMarkImageView) findChildView(R.id.ric_hotthread_bbs_card_cover4);
	   imageCountView=(TextView)findChildView(R.id.image_count);
	   image4Layout=(FrameLayout)findChildView(R.id.image_4_ly);
       bbsCardContainer = (LinearLayout) findChildView(R.id.ric_hotthread_bbs_card_container);
	   coverImages = new GameJoyAsyncMarkImageView[] {coverImage1, coverImage2, coverImage3, coverImage4};
	   for (int i = 0; i < coverImages.length; i++) {
           // 105 dp converted to pixels for the current screen; each thumbnail is clipped to that
           // square size.
           int picSize = DensityUtil.dip2px(context, 105.0F);
           coverImages[i].getAsyncOptions().setClipSize(picSize, picSize);
           coverImages[i].setOnClickListener(this);
	   }
       videoCoverImage.setOnClickListener(this);
       
       bannerImage = (GameJoyAsyncMultiMarkImageView) findChildView(R.id.ric_infoflow_banner);
       // The radius is read from dimens and truncated to whole pixels; the same value fills all
       // eight array entries, so every corner is rounded alike.
       int bannerCorner =  (int)context.getResources().getDimension(R.dimen.ric_infoflow_card_corner_radius);
       bannerImage.setImageProcessor(new RoundCornerProcessor(new float[] {bannerCorner, bannerCorner, bannerCorner, bannerCorner, bannerCorner, bannerCorner, bannerCorner, bannerCorner}));
       bannerImage.setOnClickListener(this);
	}
	
    public void hideDivider() {
       // Guards layouts that lack the divider id, for which findViewById returns null.
       if (divider != null) {
           divider.setVisibility(View.GONE);
       }
    }
    public void showDivider() {
       if (divider != null) {
           divider.setVisibility(View.VISIBLE);
       }
    }

	/**
	 * Fills the card from one record and can be called again on the same card with another record.
	 * For that reason each branch resets the visibility of the views it uses. A null record is
	 * still stored before the early return, so the old content stays on screen while clicks then
	 * report null data.
	 */
	public void bindData(InfoFlowData data) {
       this.currentData = data;
       if (this.currentData == null) {
           return;
       }
       if(data.author != null){
           avatarView.setAsyncImageUrl(data.author.faceUrl);
           avatarView.setVipFlags(data.author.flags, 2);
		   String name = data.author.getDisplayName();
		   // A non-empty remark name takes precedence over the author's display name.
		   if (data.author.noteNikeName != null && !data.author.noteNikeName.equals(""))
           {
               userNameView.setText(data.author.noteNikeName);
           }else{
           	userNameView.setText(name);
           }
	   }else{
           // Without an author, the avatar and name are reset so a reused card does not keep the
           // previous author.
           avatarView.resetToDefaultAvatar();
           userNameView.setText("");
	   }
       // posttime is in seconds. Multiplying by 1000L makes the product a long in milliseconds,
       // e.g. 1,600,000,000 becomes 1,600,000,000,000 with no int overflow.
       timeView.setText(DateUtil.formatRelativeTime(data.posttime * 1000L));
       
       
       // An empty or null title hides the view here, but the switch below may make it visible
       // again.
       if (TextUtils.isEmpty(data.title)) {
            titleView.setText("");
            titleView.setVisibility(View.GONE);
            
        } else {
            titleView.setText(data.title);
            titleView.setVisibility(View.VISIBLE);
        }
        Resources res = context.getResources();
        // Records already read get the clicked colour, so read and unread items look different.
        titleView.setTextColor(data.isReaded ? res.getColor(R.color.ric_title_color_clicked) : res.getColor(R.color.ric_title_color));
       
       if (TextUtils.isEmpty(data.brief)) {
           contentView.setText("");
           contentView.setVisibility(View.GONE);
       } else {
           // Surrounding whitespace is trimmed before the brief goes to the rich-text setter.
           contentView.setRichText(data.brief.trim(), 0);
           contentView.setVisibility(View.VISIBLE);          
       }
       contentView.setTextColor(data.isReaded ? res.getColor(R.color.ric_content_color_clicked) : res.getColor(R.color.ric_content_color));
      // Reset to visible first, because the default branch hides the card and a reused card would
      // otherwise stay hidden.
      cardView.setVisibility(View.VISIBLE);
      // Each branch lays out a group of content types; any type not listed hides the whole card.
      switch (data.contentType) {
          case 1:
          case 2:
          case 7:
	  		// Types 1, 2 and 7 show the author, title, brief, up to four thumbnails and an
	  		// always-visible relation label.
	  		userLayout.setVisibility(View.VISIBLE);
			coversLayout.setVisibility((data.smallPicsURL == null || data.smallPicsURL.isEmpty())?View.GONE:View.VISIBLE);
			bottomLayout.setVisibility(View.GONE);
			// These override the earlier hiding, so an empty title or brief still occupies space
			// as a blank visible view.
			titleView.setVisibility(View.VISIBLE);
			contentView.setVisibility(View.VISIBLE);
			bannerImage.setVisibility(View.GONE);
			timeView.setText(DateUtil.formatRelativeTime(data.posttime * 1000L)); 
			
			// isRelatedToQuanZi picks the quanzi selector when true and the bbs selector
			// otherwise.
			gameIconView.setImageResource(data.isRelatedToQuanZi ? R.drawable.ric_infoflow_quanzi_selector : R.drawable.ric_infoflow_bbs_selector);
			gameIconView.setVisibility(View.VISIBLE);
			// Stores the record on the relation view so code reading the view's tag can reach it.
			relationView.setTag(data);
			// An empty name gives empty text, a quanzi relation shows the bare name, and any other
			// relation gets the forum suffix, e.g. X becomes X论坛.
			if(TextUtils.isEmpty(data.relationName)){
				relationView.setText("");
			}else if(data.isRelatedToQuanZi){
				relationView.setText(data.relationName);
			}else{
				relationView.setText(data.relationName + "论坛");
			}
			relationView.setVisibility(View.VISIBLE);
			// The source caption appears only when there is a relation name.
			titleFromInfoView.setVisibility(TextUtils.isEmpty(data.relationName) ? View.GONE : View.VISIBLE);
			
			videoCoverImage.setVisibility(View.GONE);
			bbsCardContainer.setVisibility(data.smallPicsURL != null && data.smallPicsURL.size() > 0 ? View.VISIBLE : View.GONE);
			// Slot i shows picture i only if the list has more than i entries. Missing slots
			// become INVISIBLE rather than GONE, so the shown ones keep their positions. With 2
			// pictures, slots 0 and 1 show and slots 2 and 3 keep blank space.
			for (int i = 0; i < coverImages.length; i++) {
				if (data.smallPicsURL != null && data.smallPicsURL.size() > i) {
					coverImages[i].setVisibility(View.VISIBLE);
					String smallUrl = data.smallPicsURL.get(i);
					String bigUrl = smallUrl;
					// 大图已在本地缓存时直接显示大图
					if(data.bigPicsURL != null && data.bigPicsURL.size() > i){
					    // The big URL is used only when its file already exists in the loader's
					    // local cache; otherwise the slot loads the small URL.
					    File bigPic = ImageLoader.getInstance(DLApp.getAppContext()).getImageFile(data.bigPicsURL.get(i));
					    if(bigPic != null && bigPic.exists()){
					        bigUrl = data.bigPicsURL.get(i);
					    }
					}
					coverImages[i].setAsyncImageUrl(bigUrl);
                    // The fourth slot carries the total count: with 6 pictures, four thumbnails
                    // show and the last one reads 共6张.
                    if (i == 3) {
                    	image4Layout.setVisibility(View.VISIBLE);
                        imageCountView.setText("共" + data.smallPicsURL.size() + "张");
                    }
				} else {
				    coverImages[i].setVisibility(View.INVISIBLE);
                    if (i == 3) {
                        image4Layout.setVisibility(View.INVISIBLE);
                    }
				}
			}
			cardView.setBackgroundResource(R.drawable.selector_infoflow_item_bg);
           break;
           
          // Type 4 shows a single video cover taken from the first small picture, with no brief
          // and no thumbnail row.
          case 4:
              userLayout.setVisibility(View.VISIBLE);
              coversLayout.setVisibility((data.smallPicsURL == null || data.smallPicsURL.isEmpty())?View.GONE:View.VISIBLE);
              bottomLayout.setVisibility(View.GONE);
              titleView.setVisibility(View.VISIBLE);
              contentView.setVisibility(View.GONE);
              

                  bannerImage.setVisibility(View.GONE);
                  timeView.setText(DateUtil.formatRelativeTime(data.posttime * 1000L)); 
                  
                  // Without a relation name, the icon, label and caption become INVISIBLE, so the
                  // row keeps its height.
                  boolean isShowRelation = !TextUtils.isEmpty(data.relationName);
                  gameIconView.setImageResource(data.isRelatedToQuanZi ? R.drawable.ric_infoflow_quanzi_selector : R.drawable.ric_infoflow_game_selector);
                  gameIconView.setVisibility(isShowRelation ? View.VISIBLE : View.INVISIBLE);
                  relationView.setTag(data);
                  if(!isShowRelation){
                      relationView.setText("");
                  }else if(data.isRelatedToQuanZi){
                      relationView.setText(data.relationName);
                  }else{
                      // Relations that are not quanzi get the video suffix after the name.
                      relationView.setText(data.relationName + "视频");
                  }
                  relationView.setVisibility(isShowRelation ? View.VISIBLE : View.INVISIBLE);
                  titleFromInfoView.setVisibility(isShowRelation ? View.VISIBLE : View.INVISIBLE);
                  
                  
                  bbsCardContainer.setVisibility(View.GONE);
                  if (data.smallPicsURL != null && data.smallPicsURL.size() > 0) {
                      videoCoverImage.setVisibility(View.VISIBLE);
                      videoCoverImage.setAsyncImageUrl(data.smallPicsURL.get(0));
                  } else {
                      videoCoverImage.setVisibility(View.GONE);           
                  }
                  cardView.setBackgroundResource(R.drawable.selector_infoflow_item_bg);
         
              break;
          // Type 5 is a banner: all text sections are hidden and the title is drawn as a marker
          // over the first picture.
          case 5:
        	  userLayout.setVisibility(View.GONE);
        	  coversLayout.setVisibility(View.GONE);
        	  bottomLayout.setVisibility(View.GONE);
        	  titleView.setVisibility(View.GONE);
              contentView.setVisibility(View.GONE);
              // Markers from the previous bind are removed first; otherwise every rebind would
              // stack another title marker.
              bannerImage.clearMarkers();
              timeView.setText(DateUtil.formatRelativeTime(data.posttime * 1000L));
              bannerImage.setVisibility(data.smallPicsURL != null && data.smallPicsURL.size() > 0 ? View.VISIBLE : View.GONE);
              // With no pictures, the URL is an empty string and the banner has already been
              // hidden.
              bannerImage.setAsyncImageUrl(data.smallPicsURL != null && data.smallPicsURL.size() > 0 ? data.smallPicsURL.get(0) : "");
              
              //标题以文字标记显示在大图上
              TextDrawable td = new TextDrawable(context);
              td.setText(data.title);
              td.setBackground(res.getDrawable(R.drawable.showcase_mark_bg));
              // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
              td.setTextColor(-1);
              td.setTextSize(12f);
              td.setTextAlign(Layout.Alignment.ALIGN_CENTER);
              // Padding is given in dp as left 6, top 5, right 8 and bottom 5, each converted to
              // pixels.
              td.setPadding(Tools.getPixFromDip(6.0F, context), Tools.getPixFromDip(5.0F, context),
            		  Tools.getPixFromDip(8.0F, context), Tools.getPixFromDip(5.0F, context));
              bannerImage.addMarker(td, 2);
              // A transparent background leaves only the rounded banner visible.
              cardView.setBackgroundResource(R.color.transparent);
        	  break;
          // Type 8 is a topic post: a hashtag built from the title, followed by the brief, shows
          // in the title view with at most five lines.
          case 8:
          { 
              userLayout.setVisibility(View.VISIBLE);
              coversLayout.setVisibility((data.smallPicsURL == null || data.smallPicsURL.isEmpty())?View.GONE:View.VISIBLE);
              bottomLayout.setVisibility(View.GONE);
              titleView.setVisibility(View.VISIBLE);
              titleView.setMaxLines(5);
              contentView.setVisibility(View.GONE);

              //话题标签
              String tag = String.format("#%s#", TextUtils.isEmpty(data.title) ? "" : data.title.trim());
              // A null brief is replaced on the record itself, so later readers of data.brief see
              // an empty string.
              if (data.brief == null) {
                  data.brief = "";
                  }
              SpannableStringBuilder ssb = MGCFaceUtil.a(context, tag + data.brief.trim());
              // Only the tag part, from 0 to tag.length(), gets the topic colour; "#Foo#" colours
              // the first five characters. A null builder skips the span.
              if (data.brief != null && ssb != null) {
      		    ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.topic_title_color)),
    		                0,
    		                tag.length(),
    		                0);
              }


              timeView.setText(DateUtil.formatRelativeTime(data.posttime * 1000L)); 
              titleView.setText(ssb);

                  bannerImage.setVisibility(View.GONE);
                  gameIconView.setImageResource(data.isRelatedToQuanZi ? R.drawable.ric_infoflow_quanzi_selector : R.drawable.ric_infoflow_bbs_selector);
                  // The relation row is hidden for this type, although its tag and text are still
                  // set.
                  gameIconView.setVisibility(View.GONE);
                  relationView.setTag(data);
                  relationView.setText("#"+titleView.getText() +"#");
                  relationView.setVisibility(View.GONE);
                  titleFromInfoView.setVisibility(View.GONE);
                  
                  
                  videoCoverImage.setVisibility(View.GONE);
                  bbsCardContainer.setVisibility(data.smallPicsURL != null && data.smallPicsURL.size() > 0 ? View.VISIBLE : View.GONE);
				 // Same slot filling as for types 1, 2 and 7, including the cache check for big
				 // pictures and the count on the fourth slot.
				 for (int i = 0; i < coverImages.length; i++) {
                       if (data.smallPicsURL != null && data.smallPicsURL.size() > i) {
                           coverImages[i].setVisibility(View.VISIBLE);
                           String smallUrl = data.smallPicsURL.get(i);
                           String bigUrl = smallUrl;
                           if(data.bigPicsURL != null && data.bigPicsURL.size() > i){
                               File bigPic = ImageLoader.getInstance(DLApp.getAppContext()).getImageFile(data.bigPicsURL.get(i));
                               if(bigPic != null && bigPic.exists()){
                                   bigUrl = data.bigPicsURL.get(i);
                               }
                           }
                           coverImages[i].setAsyncImageUrl(bigUrl);
                           if (i == 3) {
                               image4Layout.setVisibility(View.VISIBLE);
                               imageCountView.setText("共" + data.smallPicsURL.size() + "张");
                           }
                       } else {
                           coverImages[i].setVisibility(View.INVISIBLE);
                           if (i == 3) {
                               image4Layout.setVisibility(View.INVISIBLE);
                           }
                       }
                   }
           cardView.setBackgroundResource(R.drawable.selector_infoflow_item_bg);
          }
          break;
	    // Type 16 lays out like type 4, but it sets the title text itself and hides the title when
	    // it is empty.
	    case 16:
              userLayout.setVisibility(View.VISIBLE);
              coversLayout.setVisibility((data.smallPicsURL == null || data.smallPicsURL.isEmpty())?View.GONE:View.VISIBLE);
              bottomLayout.setVisibility(View.GONE);
              titleView.setVisibility(View.VISIBLE);
              contentView.setVisibility(View.GONE);
              
              if(TextUtils.isEmpty(data.title)){
                  titleView.setVisibility(View.GONE);
              }else {
                  titleView.setText(data.title);
                  titleView.setVisibility(View.VISIBLE);
              }
              bannerImage.setVisibility(View.GONE);
              timeView.setText(DateUtil.formatRelativeTime(data.posttime * 1000L)); 
              
              boolean show = !TextUtils.isEmpty(data.relationName);
              gameIconView.setImageResource(data.isRelatedToQuanZi ? R.drawable.ric_infoflow_quanzi_selector : R.drawable.ric_infoflow_game_selector);
              gameIconView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
              relationView.setTag(data);
              if(!show){
                  relationView.setText("");
              }
			else if(data.isRelatedToQuanZi)
				{
                  relationView.setText(data.relationName);
              }else{
                  relationView.setText(data.relationName + "视频");
              }       
              relationView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
              titleFromInfoView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
              
              bbsCardContainer.setVisibility(View.GONE);
              if (data.smallPicsURL != null && data.smallPicsURL.size() > 0) {
                  videoCoverImage.setVisibility(View.VISIBLE);
                  videoCoverImage.setAsyncImageUrl(data.smallPicsURL.get(0));
              } else {
                  videoCoverImage.setVisibility(View.GONE);           
              }
              cardView.setBackgroundResource(R.drawable.selector_infoflow_item_bg);            
              break;
	  
          default:
              cardView.setVisibility(View.GONE);
              break;
      }
     // Counts are filled for every record, including default-type cards that were just hidden.
     likeButton.setText(data.getLikeNumStr());
     commentButton.setText(data.getCommentStr());   
	}
	
	/**
	 * Maps the clicked view to an element code and forwards it with currentData: 1 for the card, 2
	 * for the avatar or name, 4 for the relation label or icon, 6 for the video cover, 7 for the
	 * banner and 8 for follow. A thumbnail sends code 5 with an Object[] holding its slot index
	 * and the record.
	 */
	@Override
	public void onClick(View v) {
            if (clickListener != null) {
                if (v == cardView) {
                    clickListener.onElementClick(v, 1, currentData);
                }else if (v == avatarView || v == userNameView){
                    clickListener.onElementClick(v, 2, currentData);
                } else if (v == relationView || v == gameIconView) {
                    clickListener.onElementClick(v, 4, currentData);
                } else if (v == videoCoverImage) {
                    clickListener.onElementClick(v, 6, currentData);
                } else if (v == bannerImage) {
                    clickListener.onElementClick(v, 7, currentData);
                } else if (v == followView){
                	clickListener.onElementClick(v, 8, currentData);
                }  else {
                    // Thumbnails are matched by identity, and the loop stops at the first match.
                    for (int i = 0; i < coverImages.length; i++) {
                        if (coverImages[i] == v) {
                            clickListener.onElementClick(v, 5, new Object[] { i, currentData });
                            break;
                        }
                    }
                }

            }
	}

	/**
	 * Returns true, consuming the press, only when a listener exists and the card itself was
	 * long-pressed; otherwise false lets default handling continue.
	 */
	@Override
	public boolean onLongClick(View v) {
	    boolean handled = false;
	    if (longClickListener != null && v == cardView) {
	        longClickListener.onShowcaseElementLongClick(v, 1, currentData);
	        handled = true;
	    }
		return handled;
	}
	
}
