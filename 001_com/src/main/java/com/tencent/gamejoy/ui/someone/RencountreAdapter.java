/*
 * Feeds a list of rows with three equal columns, each column showing a picture, a nickname and a
 * like count from one of a GoddessData element's three images. The constructor sizes one column
 * from the screen width, and setItems replaces the adapter's own copy of the elements. getView
 * reuses a row only when its tag is this adapter's holder, resets all three columns to defaults,
 * then fills those whose data exists. Every picture uses the same clip size.
 */
package com.tencent.gamejoy.ui.someone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.global.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class RencountreAdapter extends BaseAdapter
{
  public ArrayList cachedItems = new ArrayList();
  Context context = null;
  /**
   * Column clip size: a third of the screen width, with height twice that, e.g. 360 x 720 on a
   * 1080-pixel-wide screen; integer division rounds down, so a 1081 width also gives 360 x 720.
   * Both stay 0 when the screen size is unavailable, and then no clip size is set.
   */
  int itemHeight = 0;
  int itemWidth = 0;
  /**
   * Each element must be an RBaseData, because getView casts it before checking its type.
   */
  private List items = new ArrayList();
  private LayoutInflater mInflater = null;

  public RencountreAdapter(Context paramContext)
  {
    this.context = paramContext;
    int[] arrayOfInt = Tools.getScreenWidthAndHeight(this.context);
    if ((arrayOfInt != null) && (arrayOfInt.length > 1))
    {
      int screenWidth = arrayOfInt[0];
      int screenHeight = arrayOfInt[1];
      this.itemWidth = (screenWidth / 3);
      this.itemHeight = (screenWidth * 2 / 3);
      DLog.debug("", "mSetMaxWidth = " + this.itemWidth + ";mSetMaxHeight = " + this.itemHeight);
    }
    this.mInflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  @Override
  public Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    // The position is returned as the id, so ids follow list slots rather than items.
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    RencountreViewHolder localRencountreViewHolder = null;
    // A recycled view is accepted only if it carries this adapter's holder; a null view or any
    // other tag leads to a fresh inflate.
    if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof RencountreViewHolder)))
      localRencountreViewHolder = (RencountreViewHolder)paramView.getTag();
    if (localRencountreViewHolder == null)
    {
      // Every position uses this one layout, so any recycled row fits any position; the tag is set
      // last so the check above finds it on reuse.
      paramView = this.mInflater.inflate(R.layout.theone_rencountre_listview_item, null);
      localRencountreViewHolder = new RencountreViewHolder();
      localRencountreViewHolder.layout1 = ((RelativeLayout)paramView.findViewById(R.id.theone_rencountre_item_rl));
      localRencountreViewHolder.image1 = ((AsyncMarkImageView)paramView.findViewById(R.id.theone_rencountre_item_iv));
      localRencountreViewHolder.nameText1 = ((TextView)paramView.findViewById(R.id.theone_rencountre_item_tv));
      localRencountreViewHolder.likeText1 = ((TextView)paramView.findViewById(R.id.theone_rencountre_item_like_tv));
      localRencountreViewHolder.layout2 = ((RelativeLayout)paramView.findViewById(R.id.theone_rencountre_item_rl1));
      localRencountreViewHolder.image2 = ((AsyncMarkImageView)paramView.findViewById(R.id.theone_rencountre_item_iv1));
      localRencountreViewHolder.nameText2 = ((TextView)paramView.findViewById(R.id.theone_rencountre_item_tv1));
      localRencountreViewHolder.likeText2 = ((TextView)paramView.findViewById(R.id.theone_rencountre_item_like_tv1));
      localRencountreViewHolder.layout3 = ((RelativeLayout)paramView.findViewById(R.id.theone_rencountre_item_rl2));
      localRencountreViewHolder.image3 = ((AsyncMarkImageView)paramView.findViewById(R.id.theone_rencountre_item_iv2));
      localRencountreViewHolder.nameText3 = ((TextView)paramView.findViewById(R.id.theone_rencountre_item_tv2));
      localRencountreViewHolder.likeText3 = ((TextView)paramView.findViewById(R.id.theone_rencountre_item_like_tv2));
      paramView.setTag(localRencountreViewHolder);
    }
    // The reset is needed because a recycled row still shows the previous element's pictures,
    // names and listeners, and the binding below only overwrites fields whose data is present.
    localRencountreViewHolder.image1.setImageResource(R.drawable.default_person_pic_info);
    localRencountreViewHolder.image1.setOnClickListener(null);
    localRencountreViewHolder.nameText1.setText("");
    localRencountreViewHolder.likeText1.setText("0");
    localRencountreViewHolder.image2.setImageResource(R.drawable.default_person_pic_info);
    localRencountreViewHolder.image2.setOnClickListener(null);
    localRencountreViewHolder.nameText2.setText("");
    localRencountreViewHolder.likeText2.setText("0");
    localRencountreViewHolder.image3.setImageResource(R.drawable.default_person_pic_info);
    localRencountreViewHolder.image3.setOnClickListener(null);
    localRencountreViewHolder.nameText3.setText("");
    localRencountreViewHolder.likeText3.setText("0");
    // A null or non-GoddessData element leaves all three columns at the defaults just set.
    RBaseData localItem = (RBaseData)this.items.get(paramInt);
    if ((localItem != null) && ((localItem instanceof GoddessData)))
    {
      GoddessData localGoddessData = (GoddessData)localItem;
      // Without a first image nothing is bound, even when second or third images exist.
      if (localGoddessData.firstImage != null)
      {
        if (localGoddessData.firstImage.imgItem != null)
        {
          // Skipped when the constructor could not read the screen size, leaving the image's
          // existing clip options.
          if ((this.itemWidth > 0) && (this.itemHeight > 0))
            localRencountreViewHolder.image1.getAsyncOptions().setClipSize(this.itemWidth, this.itemHeight);
          localRencountreViewHolder.image1.setAsyncImageUrl(localGoddessData.firstImage.imgItem.url);
          localRencountreViewHolder.likeText1.setText("" + localGoddessData.firstImage.imgItem.likeNum);
          // Each column gets its own listener type carrying this adapter, the element and the
          // position; the reset above already removed any earlier listener.
          localRencountreViewHolder.image1.setOnClickListener(new RencountrePic1ClickListener(this, localGoddessData, paramInt));
        }
        if (localGoddessData.firstImage.user != null)
          localRencountreViewHolder.nameText1.setText(localGoddessData.firstImage.user.nickName);
        if (localGoddessData.secondImage != null)
        {
          // Visibility 0 is View.VISIBLE; it must be restored because an earlier binding of this
          // recycled row may have hidden the column.
          localRencountreViewHolder.layout2.setVisibility(0);
          if (localGoddessData.secondImage.imgItem != null)
          {
            if ((this.itemWidth > 0) && (this.itemHeight > 0))
              localRencountreViewHolder.image2.getAsyncOptions().setClipSize(this.itemWidth, this.itemHeight);
            localRencountreViewHolder.image2.setAsyncImageUrl(localGoddessData.secondImage.imgItem.url);
            localRencountreViewHolder.likeText2.setText("" + localGoddessData.secondImage.imgItem.likeNum);
            localRencountreViewHolder.image2.setOnClickListener(new RencountrePic2ClickListener(this, localGoddessData, paramInt));
          }
          else
          {
            // An entry without imgItem shows no bitmap and a blank like count instead of the
            // default picture and "0".
            localRencountreViewHolder.image2.setImageBitmap(null);
            localRencountreViewHolder.likeText2.setText("");
          }
          if (localGoddessData.secondImage.user != null)
            localRencountreViewHolder.nameText2.setText(localGoddessData.secondImage.user.nickName);
          else
            localRencountreViewHolder.nameText2.setText("");
        }
        else
        {
          // Visibility 4 is View.INVISIBLE, which hides the column but keeps its space, so the
          // remaining columns stay in place.
          localRencountreViewHolder.layout2.setVisibility(4);
          localRencountreViewHolder.image2.setImageBitmap(null);
          localRencountreViewHolder.image2.setAsyncImageUrl(null);
          localRencountreViewHolder.nameText2.setText("");
          localRencountreViewHolder.likeText2.setText("");
        }
        if (localGoddessData.thirdImage != null)
        {
          localRencountreViewHolder.layout3.setVisibility(0);
          if (localGoddessData.thirdImage.imgItem != null)
          {
            if ((this.itemWidth > 0) && (this.itemHeight > 0))
              localRencountreViewHolder.image3.getAsyncOptions().setClipSize(this.itemWidth, this.itemHeight);
            localRencountreViewHolder.image3.setAsyncImageUrl(localGoddessData.thirdImage.imgItem.url);
            localRencountreViewHolder.likeText3.setText("" + localGoddessData.thirdImage.imgItem.likeNum);
            localRencountreViewHolder.image3.setOnClickListener(new RencountrePic3ClickListener(this, localGoddessData, paramInt));
          }
          else
          {
            localRencountreViewHolder.image3.setImageBitmap(null);
            localRencountreViewHolder.likeText3.setText("");
          }
          if (localGoddessData.thirdImage.user != null)
            localRencountreViewHolder.nameText3.setText(localGoddessData.thirdImage.user.nickName);
          else
            localRencountreViewHolder.nameText3.setText("");
        }
        else
        {
          // The third column is hidden the same way, for elements holding one or two images.
          localRencountreViewHolder.layout3.setVisibility(4);
          localRencountreViewHolder.image3.setImageBitmap(null);
          localRencountreViewHolder.image3.setAsyncImageUrl(null);
          localRencountreViewHolder.nameText3.setText("");
          localRencountreViewHolder.likeText3.setText("");
        }
      }
    }
    return paramView;
  }

  public void setItems(List paramList)
  {
    // A null list is ignored entirely: the old items stay and no notification is sent. Any
    // non-null list, even an empty one, replaces the items by copying its references.
    if (paramList != null)
    {
      this.items.clear();
      this.items.addAll(paramList);
      notifyDataSetChanged();
    }
  }

  /**
   * View references found once per inflated row; layout1 to layout3 are the column containers, and
   * getView shows or hides only layout2 and layout3.
   */
  class RencountreViewHolder
  {
    AsyncMarkImageView image1 = null;
    AsyncMarkImageView image2 = null;
    AsyncMarkImageView image3 = null;
    TextView likeText1 = null;
    TextView likeText2 = null;
    TextView likeText3 = null;
    RelativeLayout layout1 = null;
    RelativeLayout layout2 = null;
    RelativeLayout layout3 = null;
    TextView nameText1 = null;
    TextView nameText2 = null;
    TextView nameText3 = null;

    RencountreViewHolder()
    {
    }
  }
}
