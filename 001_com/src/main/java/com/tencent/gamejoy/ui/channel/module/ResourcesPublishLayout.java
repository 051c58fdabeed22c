/*
 * Shows the pictures picked for a channel post as a row of thumbnails, each with a delete icon,
 * followed by an add button that is taken out once the row holds four children. updatePictures
 * reconciles the row with a message's picture list, keyed by URL: new files are inflated and
 * inserted before the add button, views whose URL is gone are removed, and the add button is put
 * back when fewer than four children remain. pictureViews maps each shown URL to its view, and
 * pictureKeys lists the URLs in row order after each update. show and hide toggle the whole panel.
 */
package com.tencent.gamejoy.ui.channel.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.component.utils.FileUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.ui.base.UILogicCrumb;
import com.tencent.gamejoy.ui.bbs.ResourcesLayout;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResourcesPublishLayout extends FrameLayout
{
  public OnDeleteResourceListener deleteListener;
  private FrameLayout selectAllLayout;
  private LinearLayout picturesLayout;
  private HorizontalScrollView resultScroll;
  TableRow pictureRow;
  /**
   * Maps each shown picture URL to its row view; updatePictures swaps in a fresh map on each call
   * with a non-empty list.
   */
  HashMap<String, View> pictureViews = new HashMap(0);
  /**
   * URLs of the shown pictures in row order, rebuilt from the row views' tags.
   */
  ArrayList<String> pictureKeys = new ArrayList();
  private ChatplugEditText editText;
  private LinearLayout editorLayout;
  Context context;
  /**
   * One add-button view, inflated once and moved in and out of pictureRow as the picture count
   * changes.
   */
  View addButtonView;

  public ResourcesPublishLayout(Context paramContext)
  {
    super(paramContext);
    LayoutInflater.from(paramContext).inflate(R.layout.layout_publish_get_resource, this);
    this.context = paramContext;
    initViews(paramContext);
  }

  /**
   * Each constructor inflates the layout before initViews looks up its children.
   */
  public ResourcesPublishLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    LayoutInflater.from(paramContext).inflate(R.layout.layout_publish_get_resource, this);
    this.context = paramContext;
    initViews(paramContext);
  }

  public ResourcesPublishLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    LayoutInflater.from(paramContext).inflate(R.layout.layout_publish_get_resource, this);
    this.context = paramContext;
    initViews(paramContext);
  }

  public void setOnDeleteListener(OnDeleteResourceListener paramOnDeleteResourceListener)
  {
    this.deleteListener = paramOnDeleteResourceListener;
  }

  public void bindEditor(ChatplugEditText paramChatplugEditText, LinearLayout paramLinearLayout)
  {
    this.editText = paramChatplugEditText;
    this.editorLayout = paramLinearLayout;
  }

  private void initViews(Context paramContext)
  {
    this.selectAllLayout = ((FrameLayout)findViewById(R.id.resource_layout_select_all));
    this.picturesLayout = ((LinearLayout)findViewById(R.id.resource_layout_pictures));
    this.resultScroll = ((HorizontalScrollView)findViewById(R.id.resource_layout_pictures_show_result));
    this.pictureRow = ((TableRow)findViewById(R.id.resource_layout_picture_show));
    // The add button reuses the picture item layout, with its add icon shown and its delete icon
    // removed from the layout.
    this.addButtonView = LayoutInflater.from(this.context).inflate(R.layout.layout_publish_add_resource, null);
    ImageView localImageView = (ImageView)this.addButtonView.findViewById(R.id.iv_picture_add);
    localImageView.setBackgroundResource(R.drawable.ui_add_button_selector);
    localImageView.setVisibility(0);
    this.addButtonView.findViewById(R.id.iv_delete).setVisibility(8);
    // The index check keeps the button from being added to the row twice.
    if (this.pictureRow.indexOfChild(this.addButtonView) < 0)
      this.pictureRow.addView(this.addButtonView);
    localImageView.setOnClickListener(new AddPictureClickListener(this));
  }

  /**
   * Syncs the row with the message's pictures, keyed by URL. It returns 1 if at least one new view
   * was added and 0 otherwise. Null or empty input removes the shown pictures and clears the map and key list.
   */
  public int updatePictures(ChannelPublishMsg paramChannelPublishMsg)
  {
    int result = 0;
    // On empty input, removing against an empty map drops every tracked view; the scroll view's
    // visibility is left unchanged.
    if ((paramChannelPublishMsg == null) || (paramChannelPublishMsg.pics == null) || (paramChannelPublishMsg.pics.isEmpty()))
    {
      removeStalePictures(new HashMap(0));
      this.pictureViews.clear();
      this.pictureKeys.clear();
      return 0;
    }
    this.resultScroll.setVisibility(0);
    // The new map collects only URLs that end up shown, so files that fail to load are left out of
    // it.
    HashMap localHashMap = new HashMap(0);
    for (ChannelPublishMsg.PictureInfo localPictureInfo : paramChannelPublishMsg.pics)
    {
      // Pictures with a blank URL are skipped.
      if (TextUtils.isEmpty(localPictureInfo.url))
        continue;
      // Example: with row A, B, add and pictures B, C, C is inserted at index 2, the row reaches
      // four children and the add button is removed; A is then dropped as stale, leaving two
      // children, and the add button returns, giving B, C, add with keys B, C and a result of 1.
      if (!this.pictureViews.containsKey(localPictureInfo.url))
      {
        if (addPictureView(localPictureInfo) == 0)
        {
          localHashMap.put(localPictureInfo.url, this.pictureViews.get(localPictureInfo.url));
          result = 1;
        }
      }
      else
      {
        localHashMap.put(localPictureInfo.url, this.pictureViews.get(localPictureInfo.url));
      }
    }
    // Runs before pictureViews is replaced, because the old map, which now also holds the new
    // views, is what gets compared.
    removeStalePictures(localHashMap);
    // Keys are read in row order, so this must run after all inserts and removals.
    collectResourceKeys();
    this.pictureViews = localHashMap;
    return result;
  }

  /**
   * Removes from the row every tracked view whose URL is not in the given map, then puts the add
   * button back at the end if fewer than four children remain.
   */
  private void removeStalePictures(HashMap<String, View> paramHashMap)
  {
    for (Map.Entry<String, View> localEntry : this.pictureViews.entrySet())
    {
      String str = localEntry.getKey();
      View localView = localEntry.getValue();
      if (!paramHashMap.containsKey(str))
        this.pictureRow.removeView(localView);
    }
    if ((this.pictureRow.getChildCount() < 4) && (this.pictureRow.indexOfChild(this.addButtonView) < 0))
      this.pictureRow.addView(this.addButtonView, this.pictureRow.getChildCount());
  }

  private void collectResourceKeys()
  {
    this.pictureKeys.clear();
    if (this.pictureRow != null)
    {
      int i = this.pictureRow.getChildCount();
      for (int j = 0; j < i; j++)
      {
        View localView = this.pictureRow.getChildAt(j);
        if (localView != null)
        {
          String localPictureKey = "";
          // Untagged children yield an empty key and are skipped.
          if (localView.getTag() != null)
            localPictureKey = (String)localView.getTag();
          if (!TextUtils.isEmpty(localPictureKey))
            this.pictureKeys.add(localPictureKey);
        }
      }
    }
  }

  /**
   * Returns 0 after inserting a view for a file that exists, and -1 if the file is missing or any
   * step throws; only the success path records the URL in pictureViews.
   */
  private int addPictureView(ChannelPublishMsg.PictureInfo paramPictureInfo)
  {
    View localView = LayoutInflater.from(this.context).inflate(R.layout.layout_publish_add_resource, null);
    AsyncMarkImageView localAsyncMarkImageView = (AsyncMarkImageView)localView.findViewById(R.id.iv_picture);
    localAsyncMarkImageView.setOnClickListener(new PictureClickListener(this));
    ImageView localImageView = (ImageView)localView.findViewById(R.id.iv_delete);
    localImageView.setOnClickListener(new DeletePictureClickListener(this, localView));
    try
    {
      // The URL is checked with FileUtil.exists before any image is loaded.
      boolean bool = FileUtil.exists(paramPictureInfo.url);
      if (!bool)
      {
        DLog.debug("GameJoyPublishPanel", "PubResourceLayout addPictureResultShow and file is not exist");
        return -1;
      }
      // Thumbnails are loaded clipped to 160 by 160.
      localAsyncMarkImageView.getAsyncOptions().setClipSize(160, 160);
      localAsyncMarkImageView.setAsyncImageUrl(paramPictureInfo.url);
      localAsyncMarkImageView.setTag(paramPictureInfo.url);
      // The row's tag is its URL, which collectResourceKeys reads back; the delete icon gets the
      // whole PictureInfo instead.
      localView.setTag(paramPictureInfo.url);
      // Insert before the trailing add button, or at the end when the button is gone
      int i = (this.pictureRow.indexOfChild(this.addButtonView) < 0) ? this.pictureRow.getChildCount() : -1 + this.pictureRow.getChildCount();
      if (i < 0)
        i = 0;
      this.pictureRow.addView(localView, i);
      if ((this.pictureRow.getChildCount() >= 4) && (this.pictureRow.indexOfChild(this.addButtonView) > 0))
        this.pictureRow.removeView(this.addButtonView);
      this.pictureViews.put(paramPictureInfo.url, localView);
      localImageView.setTag(paramPictureInfo);
      return 0;
    }
    catch (Exception localException)
    {
    }
    return -1;
  }

  public void show()
  {
    // 0 and 8 are VISIBLE and GONE; the panel and both inner sections change together.
    setVisibility(0);
    this.selectAllLayout.setVisibility(0);
    this.picturesLayout.setVisibility(0);
  }

  public void hide()
  {
    setVisibility(8);
    this.selectAllLayout.setVisibility(8);
    this.picturesLayout.setVisibility(8);
  }

  public void clearPictures()
  {
    // The add button is removed too; the next updatePictures call puts it back while fewer than
    // four children are shown.
    this.pictureRow.removeAllViews();
    this.pictureViews.clear();
    this.pictureKeys.clear();
  }

  public boolean isPictureListEmpty()
  {
    // True only when the row has no children at all, so a row holding just the add button is not
    // empty; a missing row gives false.
    return (this.pictureRow != null) && (this.pictureRow.getChildCount() <= 0);
  }

  /**
   * A UI crumb that never consumes touches and hands back presses to collapseIfExpanded on
   * resourcesLayout, returning its result.
   */
  public static class ResourcesLayoutLogicCromb extends UILogicCrumb
  {
    private ResourcesLayout resourcesLayout;

    protected ResourcesLayoutLogicCromb()
    {
      super(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent)
    {
      return false;
    }

    @Override
    public boolean onBackPressed()
    {
      return this.resourcesLayout.collapseIfExpanded(getActivity());
    }
  }

  /**
   * Callback for removing pictures; deleteListener holds the instance registered through
   * setOnDeleteListener.
   */
  public static abstract interface OnDeleteResourceListener
  {
    public abstract void onResourceDeleted(Object paramObject);

    public abstract void onResourceCleared(Object paramObject);
  }
}
