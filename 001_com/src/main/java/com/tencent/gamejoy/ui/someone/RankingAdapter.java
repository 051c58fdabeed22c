/*
 * Feeds a list of rows, each showing up to three pictures with a nickname and a like count. The
 * row at position 0 comes from a separate layout, and its first picture is clipped at double size.
 * setItems copies the supplied elements into the adapter's own list and notifies the list view.
 * getView reuses a row only when its tagged holder subclass matches the position's layout, resets
 * all three slots to defaults, then fills them from a GoddessData element. Clip sizes derive from
 * the screen width read once in the constructor.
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
import com.tencent.gamejoy.global.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends BaseAdapter
{
  public ArrayList cachedItems = new ArrayList();
  Context context = null;
  /**
   * Set from Tools.getScreenWidthAndHeight in the constructor; itemWidth holds the full screen
   * width, not a column width, and getView divides it. Both stay 0 when the helper returns null or
   * fewer than two values, which makes every clip size 0 so setClipSize is never called.
   */
  int itemHeight = 0;
  int itemWidth = 0;
  /**
   * Adapter-owned copy of the elements; getView casts each element to RBaseData, so any other type
   * stored here throws ClassCastException when its row is drawn.
   */
  private List items = new ArrayList();
  private LayoutInflater mInflater = null;

  public RankingAdapter(Context paramContext)
  {
    this.context = paramContext;
    int[] arrayOfInt = Tools.getScreenWidthAndHeight(this.context);
    if ((arrayOfInt != null) && (arrayOfInt.length > 1))
    {
      this.itemWidth = arrayOfInt[0];
      this.itemHeight = arrayOfInt[1];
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
    // The position doubles as the id, so an id names a slot in the list rather than a particular
    // item across setItems calls.
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // The first* sizes apply to image1 and the clip* sizes to image2 and image3; each branch below
    // assigns all four.
    int firstClipWidth;
    int firstClipHeight;
    int clipHeight;
    int clipWidth;
    RankingViewHolder localRankingViewHolder;
    // Position 0 uses the ranking row, whose leading picture is twice as large as the others
    if ((paramInt > 0) && (paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof RencountreItemHolder)))
    {
      // A recycled row for a position above 0 has three equal columns, so all three pictures clip
      // to width/3 by width*2/3, e.g. 360 x 720 on a 1080-pixel-wide screen.
      localRankingViewHolder = (RankingViewHolder)paramView.getTag();
      firstClipWidth = this.itemWidth / 3;
      firstClipHeight = this.itemWidth * 2 / 3;
      clipHeight = firstClipHeight;
      clipWidth = firstClipWidth;
    }
    else if ((paramInt == 0) && (paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof RankingItemHolder)))
    {
      // A recycled top row: image1 clips to twice the normal size, e.g. 720 x 1440 for a 1080
      // width, while images 2 and 3 keep 360 x 720.
      localRankingViewHolder = (RankingViewHolder)paramView.getTag();
      firstClipWidth = this.itemWidth * 2 / 3;
      firstClipHeight = this.itemWidth * 2 * 2 / 3;
      clipWidth = this.itemWidth / 3;
      clipHeight = this.itemWidth * 2 / 3;
    }
    else
    {
      // Reached when there is no recycled view or its holder belongs to the other layout, such as
      // a top row handed back for a later position; the null holder forces a fresh inflate below.
      firstClipHeight = 0;
      firstClipWidth = 0;
      clipHeight = 0;
      clipWidth = 0;
      localRankingViewHolder = null;
    }
    View localView;
    if (localRankingViewHolder == null)
    {
      if (paramInt == 0)
      {
        // The size formulas repeat those of the reuse branches, so a freshly inflated row clips
        // exactly like a recycled one.
        localView = this.mInflater.inflate(R.layout.theone_ranking_listview_item, null);
        localRankingViewHolder = new RankingItemHolder();
        firstClipWidth = this.itemWidth * 2 / 3;
        firstClipHeight = this.itemWidth * 2 * 2 / 3;
        clipWidth = this.itemWidth / 3;
        clipHeight = this.itemWidth * 2 / 3;
      }
      else
      {
        localView = this.mInflater.inflate(R.layout.theone_rencountre_listview_item, null);
        localRankingViewHolder = new RencountreItemHolder();
        clipWidth = this.itemWidth / 3;
        clipHeight = this.itemWidth * 2 / 3;
        firstClipWidth = clipWidth;
        firstClipHeight = clipHeight;
      }
      // Both layouts must contain all these ids, since the same lookups serve either holder
      // subclass; the tag set below is what the instanceof checks read when this view is reused.
      localRankingViewHolder.image1 = ((AsyncMarkImageView)localView.findViewById(R.id.theone_rencountre_item_iv));
      localRankingViewHolder.nameText1 = ((TextView)localView.findViewById(R.id.theone_rencountre_item_tv));
      localRankingViewHolder.likeText1 = ((TextView)localView.findViewById(R.id.theone_rencountre_item_like_tv));
      localRankingViewHolder.image2 = ((AsyncMarkImageView)localView.findViewById(R.id.theone_rencountre_item_iv1));
      localRankingViewHolder.nameText2 = ((TextView)localView.findViewById(R.id.theone_rencountre_item_tv1));
      localRankingViewHolder.likeText2 = ((TextView)localView.findViewById(R.id.theone_rencountre_item_like_tv1));
      localRankingViewHolder.layout2 = ((RelativeLayout)localView.findViewById(R.id.theone_rencountre_item_rl1));
      localRankingViewHolder.image3 = ((AsyncMarkImageView)localView.findViewById(R.id.theone_rencountre_item_iv2));
      localRankingViewHolder.nameText3 = ((TextView)localView.findViewById(R.id.theone_rencountre_item_tv2));
      localRankingViewHolder.likeText3 = ((TextView)localView.findViewById(R.id.theone_rencountre_item_like_tv2));
      localRankingViewHolder.layout3 = ((RelativeLayout)localView.findViewById(R.id.theone_rencountre_item_rl2));
      localView.setTag(localRankingViewHolder);
    }
    else
    {
      localView = paramView;
    }
    // Every slot is reset first, because a recycled row still shows the previous item's pictures,
    // names and listeners, and the binding below only overwrites fields whose data is present.
    localRankingViewHolder.image1.setImageResource(R.drawable.default_person_pic_info);
    localRankingViewHolder.image1.setOnClickListener(null);
    localRankingViewHolder.nameText1.setText("");
    localRankingViewHolder.likeText1.setText("0");
    localRankingViewHolder.image2.setImageResource(R.drawable.default_person_pic_info);
    localRankingViewHolder.image2.setOnClickListener(null);
    localRankingViewHolder.nameText2.setText("");
    localRankingViewHolder.likeText2.setText("0");
    localRankingViewHolder.image3.setImageResource(R.drawable.default_person_pic_info);
    localRankingViewHolder.image3.setOnClickListener(null);
    localRankingViewHolder.nameText3.setText("");
    localRankingViewHolder.likeText3.setText("0");
    // A null or non-GoddessData element leaves the whole row at the defaults just set.
    RBaseData localItem = (RBaseData)this.items.get(paramInt);
    if ((localItem != null) && ((localItem instanceof GoddessData)))
    {
      GoddessData localGoddessData = (GoddessData)localItem;
      // Without a first image nothing is bound, even when second or third images exist.
      if (localGoddessData.firstImage != null)
      {
        if (localGoddessData.firstImage.imgItem != null)
        {
          // Skipped when the screen size was unavailable, so the image keeps whatever clip options
          // it already had.
          if ((firstClipWidth > 0) && (firstClipHeight > 0))
            localRankingViewHolder.image1.getAsyncOptions().setClipSize(firstClipWidth, firstClipHeight);
          localRankingViewHolder.image1.setAsyncImageUrl(localGoddessData.firstImage.imgItem.url);
          localRankingViewHolder.likeText1.setText("" + localGoddessData.firstImage.imgItem.likeNum);
          // Each slot gets its own listener type carrying this adapter, the row's GoddessData and
          // the position; the reset above already removed any listener from the previous binding.
          localRankingViewHolder.image1.setOnClickListener(new RankingPicOneClickListener(this, localGoddessData, paramInt));
        }
        if (localGoddessData.firstImage.user != null)
          localRankingViewHolder.nameText1.setText(localGoddessData.firstImage.user.nickName);
        if (localGoddessData.secondImage != null)
        {
          // Visibility 0 is View.VISIBLE; it must be restored because an earlier binding of this
          // recycled row may have hidden the slot.
          localRankingViewHolder.layout2.setVisibility(0);
          if (localGoddessData.secondImage.imgItem != null)
          {
            if ((clipWidth > 0) && (clipHeight > 0))
              localRankingViewHolder.image2.getAsyncOptions().setClipSize(clipWidth, clipHeight);
            localRankingViewHolder.image2.setAsyncImageUrl(localGoddessData.secondImage.imgItem.url);
            localRankingViewHolder.likeText2.setText("" + localGoddessData.secondImage.imgItem.likeNum);
            localRankingViewHolder.image2.setOnClickListener(new RankingPicTwoClickListener(this, localGoddessData, paramInt));
          }
          else
          {
            // An entry without imgItem shows no bitmap and a blank like count instead of the
            // default picture and "0".
            localRankingViewHolder.image2.setImageBitmap(null);
            localRankingViewHolder.likeText2.setText("");
          }
          if (localGoddessData.secondImage.user != null)
            localRankingViewHolder.nameText2.setText(localGoddessData.secondImage.user.nickName);
          else
            localRankingViewHolder.nameText2.setText("");
        }
        else
        {
          // Visibility 4 is View.INVISIBLE, which hides the slot but keeps its space, so the other
          // columns do not shift when a row holds fewer than three pictures.
          localRankingViewHolder.layout2.setVisibility(4);
          localRankingViewHolder.image2.setImageBitmap(null);
          localRankingViewHolder.image2.setAsyncImageUrl(null);
          localRankingViewHolder.nameText2.setText("");
          localRankingViewHolder.likeText2.setText("");
        }
        if (localGoddessData.thirdImage != null)
        {
          localRankingViewHolder.layout3.setVisibility(0);
          if (localGoddessData.thirdImage.imgItem != null)
          {
            if ((clipWidth > 0) && (clipHeight > 0))
              localRankingViewHolder.image3.getAsyncOptions().setClipSize(clipWidth, clipHeight);
            localRankingViewHolder.image3.setAsyncImageUrl(localGoddessData.thirdImage.imgItem.url);
            localRankingViewHolder.likeText3.setText("" + localGoddessData.thirdImage.imgItem.likeNum);
            localRankingViewHolder.image3.setOnClickListener(new RankingPicClickListener(this, localGoddessData, paramInt));
          }
          else
          {
            localRankingViewHolder.image3.setImageBitmap(null);
            localRankingViewHolder.likeText3.setText("");
          }
          if (localGoddessData.thirdImage.user != null)
            localRankingViewHolder.nameText3.setText(localGoddessData.thirdImage.user.nickName);
          else
            localRankingViewHolder.nameText3.setText("");
        }
        else
        {
          // The third slot is hidden the same way, for rows holding one or two pictures.
          localRankingViewHolder.layout3.setVisibility(4);
          localRankingViewHolder.image3.setImageBitmap(null);
          localRankingViewHolder.image3.setAsyncImageUrl(null);
          localRankingViewHolder.nameText3.setText("");
          localRankingViewHolder.likeText3.setText("");
        }
      }
    }
    return localView;
  }

  /**
   * Existing items are cleared even when the list is null. A null list still triggers
   * notifyDataSetChanged.
   */
  public void setItems(List paramList)
  {
    this.items.clear();
    if (paramList != null)
    {
      // addAll copies the element references into the adapter's list, so later changes to the
      // caller's list are not seen until setItems runs again.
      this.items.addAll(paramList);
    }
    notifyDataSetChanged();
  }

  /**
   * Shared view references for both row layouts; the two empty subclasses let getView tell by
   * instanceof which layout a recycled view was inflated from.
   */
  abstract class RankingViewHolder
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

    RankingViewHolder()
    {
    }
  }

  class RencountreItemHolder extends RankingAdapter.RankingViewHolder
  {
    RencountreItemHolder()
    {
      super();
    }
  }

  class RankingItemHolder extends RankingAdapter.RankingViewHolder
  {
    RankingItemHolder()
    {
      super();
    }
  }
}
