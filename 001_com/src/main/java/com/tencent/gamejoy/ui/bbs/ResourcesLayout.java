/*
 * Builds the forum reply panel for attaching up to eight pictures, shown in a horizontal row, and
 * one video, either chosen from the user's cloud videos or picked locally. The host must call
 * setInputViews before the show or collapse methods, because both use the edit text it supplies.
 * Picture and local video pickers are started through startActivityForResult on the hosting
 * Activity, so their results go to that activity and not to this view. Each delete button carries
 * its PictureInfo or VideoInfo as its tag. The nested crumb sends back presses to
 * collapseIfExpanded so that an open panel closes first.
 */
package com.tencent.gamejoy.ui.bbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.component.utils.FileUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.profile.CustomerImageController;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UILogicCrumb;
import com.tencent.gamejoy.ui.video.UserVideosActivity;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;

public class ResourcesLayout extends FrameLayout implements View.OnClickListener {
    private TextView pictureTitle;
    private LinearLayout pluginLayout;
    private ImageView addPictureButton;
    private LinearLayout selectPictureWay;
    /**
     * Null until setInputViews is called; showAndFocusInput, showAndFocusInputLater and collapse
     * dereference it.
     */
    private ChatplugEditText editText;
    /**
     * Cast to Activity when pickers are launched, so this view must be created with an Activity
     * context.
     */
    private Context context;
    TextView videoTitle;
    FrameLayout selectAllLayout;
    // 图片
    LinearLayout picturesLayout;
    HorizontalScrollView picturesScroll;
    TableRow pictureRow;
    //视频
    RelativeLayout videosLayout;
    LinearLayout selectVideoWay;
    LinearLayout addVideoLayout;
    public OnDeleteResourceListener resourceListener;
    // 论坛回复面板的资源标签：我的资源、视频、拍照、图片（点击由网页插件设置）
    public View myResourceTag;
    public View videoTag;
    public View cameraTag;
    public View pictureTag;

    public ResourcesLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        // Every constructor inflates the same layout into this frame before init, since init looks
        // its views up by id.
        LinearLayout.inflate(context, R.layout.layout_select_resource, this);
        this.context = context;
        init(context);
    }

    public ResourcesLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        LinearLayout.inflate(context, R.layout.layout_select_resource, this);
        this.context = context;
        init(context);
    }

    public ResourcesLayout(Context context){
        super(context);
        LinearLayout.inflate(context, R.layout.layout_select_resource, this);
        this.context = context;
        init(context);
    }

    public void setOnDeleteListener(OnDeleteResourceListener listener){
        this.resourceListener = listener;
    }

    public void setInputViews(ChatplugEditText editText, LinearLayout pluginLayout){
        this.editText = editText;
        this.pluginLayout = pluginLayout;
    }

    private void init(Context context){
        selectAllLayout = (FrameLayout) findViewById(R.id.layout_select_all);
        //图片
        picturesLayout = (LinearLayout) findViewById(R.id.layout_pictures);
        picturesScroll = (HorizontalScrollView) findViewById(R.id.layout_pictures_show_result);
        pictureTitle = (TextView) findViewById(R.id.tv_picture_title);
        addPictureButton = (ImageView) findViewById(R.id.iv_add_picture);
        addPictureButton.setOnClickListener(this);
        pictureRow = (TableRow) findViewById(R.id.layout_picture_show);
        selectPictureWay = (LinearLayout) findViewById(R.id.layout_select_picture_way);

        //视频
        videosLayout = (RelativeLayout) findViewById(R.id.layout_videos);
        videoTitle = (TextView) findViewById(R.id.tv_video_title);
        selectVideoWay = (LinearLayout) findViewById(R.id.layout_select_video_way);
        addVideoLayout = (LinearLayout) findViewById(R.id.layout_add_video);
        findViewById(R.id.iv_select_cloud).setOnClickListener(this);
        findViewById(R.id.iv_select_local).setOnClickListener(this);

        myResourceTag = findViewById(R.id.web_tag_my_resource);
        videoTag = findViewById(R.id.web_tag_video);
        cameraTag = findViewById(R.id.web_tag_camera);
        pictureTag = findViewById(R.id.web_tag_picture);
    }

    /**
     * Returns 0 when the picture is added, -2 when its resolved path already appears in
     * sendMsg.pictures, and -1 when the file is missing or any exception is thrown. For example,
     * resolving to a path already in the list returns -2 and adds no thumbnail. On an early return
     * the inflated view is discarded. This method does not add pictureInfo to sendMsg.pictures.
     */
    public int addPictureResult(TopicMsg sendMsg,Uri uri, TopicMsg.PictureInfo pictureInfo) {
        picturesScroll.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_add_resource, null);
        AsyncMarkImageView picture = (AsyncMarkImageView) view.findViewById(R.id.iv_picture);
        ImageView deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
        deleteButton.setOnClickListener(new ResourceRemoveListener(this, view));
        int Count = 0;
        try {
            // For type 1 the stored path is used as-is, with no uri resolution, duplicate check or
            // existence check.
            if(pictureInfo.type!=1)
            {
                String Path=CustomerImageController.getPathFromUri(context, uri);
                if(sendMsg!=null&&sendMsg.pictures!=null)
                {
                    for(int i=0;i<sendMsg.pictures.size();i++)
                    {
                        TopicMsg.PictureInfo info=sendMsg.pictures.get(i);
                        // An empty path never matches here, so it falls through to the existence
                        // check below.
                        if (!TextUtils.isEmpty(Path) && Path.equals(info.path)) {
                            Count=-2;
                            return Count; 
                        }
                    }
                }
                if (!FileUtil.exists(Path)) {
                    DLog.debug("TopicActivity", "ResourceLayout addPictureResultShow and file is not exist");
                    return -1; 
                }
                // The resolved path is written back into the caller's PictureInfo before the
                // thumbnail loads from it.
                pictureInfo.path=Path;
            }
            picture.setAsyncImageUrl(pictureInfo.path);
            pictureRow.addView(view);
            // The tag lets the removal listener know which PictureInfo this thumbnail stands for.
            deleteButton.setTag(pictureInfo);
            refreshPictureCount();
        } catch (Exception e) {
            Count=-1;
            return Count; 
        }
        return Count; 
    }

    /**
     * The count comes from the thumbnails in the row, so removals are reflected once this is
     * called again. With 3 pictures the title reads 3/8; at exactly 8 the add controls are hidden.
     */
    public void refreshPictureCount(){
        int count = pictureRow.getChildCount();
        if(count == 8){
            selectPictureWay.setVisibility(View.GONE);
        }else{
            selectPictureWay.setVisibility(View.VISIBLE);
        }
        pictureTitle.setText("已选照片    " + count + "/8");
    }
    
    /**
     * Replaces the video pick controls with the thumbnail area. A non-null bitmap is used
     * directly. Otherwise a video with status 0 and a non-empty local source shows that local
     * source, and any other video shows picUrl. The title is always set to 1/1.
     */
    public void addVideoResult(VideoInfo data, Bitmap bitmap) {
    	selectVideoWay.setVisibility(View.GONE);
    	addVideoLayout.setVisibility(View.VISIBLE);
    	View view = LayoutInflater.from(context).inflate(R.layout.layout_add_resource, null);
    	AsyncMarkImageView picture = (AsyncMarkImageView) view.findViewById(R.id.iv_picture);
    	picture.setScaleType(ImageView.ScaleType.FIT_XY);
    	if (bitmap == null) {
			if (data.videoStatus == 0) {
				if (!TextUtils.isEmpty(data.localSourceUrl)) {
					picture.setAsyncImageUrl(data.localSourceUrl);
				} else {
					picture.setAsyncImageUrl(data.picUrl);
				}
			} else {
				picture.setAsyncImageUrl(data.picUrl);
			}
		} else {
			if (null != bitmap) {
				picture.setImageBitmap(bitmap);
			}
		}
		view.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
    	ImageView deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
        // The delete button gets a SelectVideoClickListener with the VideoInfo as its tag, unlike
        // picture thumbnails, which use ResourceRemoveListener.
        deleteButton.setOnClickListener(new SelectVideoClickListener(this));
        deleteButton.setTag(data);
        addVideoLayout.addView(view);
        videoTitle.setText("已选视频   1/1");
    }

    /**
     * Request code 1001 marks the picture result for the hosting activity. The statistics event is
     * reported after the picker is launched.
     */
    private void openPictureChooser(Context context){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ((Activity) context).startActivityForResult(intent, 1001);
        MainLogicCtrl.statics.reportActivityEventFull((TActivity)getContext(), 1, null, "200", new String[]{"08"}); // 点击图集

    }
    /**
     * Shows the panel and focuses the input, then after 80 ms posts a ShowLayoutRunnable. The only
     * difference from showAndFocusInputLater is that it posts a HideLayoutRunnable.
     */
    public void showAndFocusInput() {
        this.setVisibility(View.VISIBLE);
        editText.setFocusable(true);
        editText.requestFocus();
        postDelayed(new ShowLayoutRunnable(this), 80);
    }
    public void showAndFocusInputLater() {
        this.setVisibility(View.VISIBLE);
        editText.setFocusable(true);
        editText.requestFocus();
        postDelayed(new HideLayoutRunnable(this), 80);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_picture:
                openPictureChooser(context);
                break;
            case R.id.iv_select_cloud:
            	// Opens the cloud video selector for the logged-in user's uin, passing 12.
            	UserVideosActivity.startForSelect(context, "", MainLogicCtrl.sybLoginManager.getUin(), 0, true, 12);
            	MainLogicCtrl.statics.reportActivityEventFull((TActivity)getContext(), 1, null, "200", new String[]{"10"}); // 选择云视频
            	break;
            case R.id.iv_select_local:
                // Wraps the video content request in a system chooser; request code 13 marks the
                // local video result.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);  
                intent.setType("video/*");   
                Intent wrapperIntent = Intent.createChooser(intent,"选择视频");   
                ((Activity) context).startActivityForResult(wrapperIntent, 13);
                MainLogicCtrl.statics.reportActivityEventFull((TActivity)getContext(), 1, null, "200", new String[]{"11"}); // 选择本地视频
                break;
        }
    }

    /**
     * Returns true only when the video or picture panel is visible and has now been collapsed, so
     * a back press closes the panel instead of going on to the activity.
     */
    public boolean collapseIfExpanded(TActivity activity) {
        if(videosLayout.getVisibility() == View.VISIBLE || picturesLayout.getVisibility() == View.VISIBLE){
            collapse();
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Unlike hideAll, this also clears input focus and hides the soft keyboard, using the
     * application context.
     */
    private void collapse() {
			editText.isFocused();
			editText.clearFocus();
			DLog.debug("TopicActivity", "resourceslayout collapse..");
			this.setVisibility(View.GONE);
			selectAllLayout.setVisibility(View.GONE);
			videosLayout.setVisibility(View.GONE);
			picturesLayout.setVisibility(View.GONE);
			Tools.hideSoftKeyBroad(DLApp.getAppContext(), editText);
    }

    /**
     * Hides the panel and its sections only; focus and keyboard are left unchanged.
     */
    public void hideAll() {
        setVisibility(View.GONE);
        selectAllLayout.setVisibility(View.GONE);
        videosLayout.setVisibility(View.GONE);
        picturesLayout.setVisibility(View.GONE);
    }

    public interface  OnDeleteResourceListener {
        public void onResourceDeleted(Object objInfo);
    }

    /**
     * Ties this layout into the activity's back handling through UILogicCrumb.
     */
    public static class ResourcesLayoutLogicCromb extends UILogicCrumb {

        private ResourcesLayout layout;

        public ResourcesLayoutLogicCromb(TActivity activity, ResourcesLayout resourcesLayout) {
            super(activity);
            layout = resourcesLayout;
        }

        @Override
        public boolean onTouchEvent(MotionEvent paramMotionEvent) {
            return false;
        }

        @Override
        public boolean onBackPressed() {
            // The crumb's back result is whatever collapseIfExpanded reports.
            return layout.collapseIfExpanded(getActivity());
        }
    }
}
