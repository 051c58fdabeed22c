/*
 * Shows a mixed list of recommended channels, where items of type 2 are channel rows and other
 * types are section headers, each with its own layout and holder. A channel row shows icon, name,
 * recommendation text, an optional label and a join button; tapping the row opens the channel's
 * home, and tapping a header opens the category screen. The join button sends a follow request
 * with this adapter as the callback. onSuccess or onFailure then sets the join flag on rows with
 * the followed id and redraws. A successful follow is also broadcast through EventCenter with the
 * channel id.
 */
package com.tencent.gamejoy.ui.channel.module;

import com.tencent.gamejoy.ui.channel.category.ChannelCategoryActivity;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeManager;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.model.channel.RecChannelInfo;
import com.tencent.gamejoy.protocol.business.FollowPindaoRequest;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;
import com.tencent.gamejoy.ui.global.widget.PreventFastDoubleClickListener;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

public class RecChannelAdapter extends SafeAdapter<RecChannelInfo>
  implements BaseModuleManager.ManagerCallback
{
  /**
   * The three listeners are shared by all rows; they find their item through the row's holder,
   * through the button's Integer tag, or not at all for headers.
   */
  private View.OnClickListener rowClickListener = new RecChannelItemClickListener(this);
  private PreventFastDoubleClickListener joinClickListener = new JoinChannelClickListener(this);
  private View.OnClickListener headClickListener = new RecHeaderClickListener(this);
  Activity activity;

  /**
   * The activity inflates every row and header and starts the screens opened by taps.
   */
  public RecChannelAdapter(Activity paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView;
    RecChannelInfo localRecChannelInfo = getItem(paramInt);
    // A null item falls back to the recycled view, and if that is null too, an error-state view is
    // inflated.
    if (localRecChannelInfo != null)
    {
      // Item type 2 is a channel row, other types are section headers
      if (localRecChannelInfo.itemType == 2)
        localView = bindItemView(localRecChannelInfo, paramInt, paramView);
      else
        localView = bindHeadView(localRecChannelInfo, paramInt, paramView);
    }
    else
    {
      localView = paramView;
    }
    if (localView != null)
      return localView;
    // A new error view is inflated on each such call; none is cached.
    return createErrorView();
  }

  private View createErrorView()
  {
    return View.inflate(this.activity, R.layout.view_error_state, null);
  }

  /**
   * Binds a header item; a recycled view is taken to carry a HeadViewHolder, which holds because
   * recycling is keyed by getItemViewType.
   */
  private View bindHeadView(RecChannelInfo paramRecChannelInfo, int paramInt, View paramView)
  {
    HeadViewHolder localHeadViewHolder;
    if (paramView == null)
    {
      paramView = View.inflate(this.activity, R.layout.item_rec_header, null);
      localHeadViewHolder = new HeadViewHolder(paramView);
      paramView.setTag(localHeadViewHolder);
    }
    else
    {
      localHeadViewHolder = (HeadViewHolder)paramView.getTag();
    }
    if ((localHeadViewHolder != null) && (paramRecChannelInfo != null))
    {
      // Clears any foreground drawable left from an earlier bind before the new image is set.
      localHeadViewHolder.iconView.setForeground(null);
      // recType 1 uses a bundled banner image; any other recType loads the item's background URL.
      if (paramRecChannelInfo.recType == 1)
        localHeadViewHolder.iconView.setImageResource(R.drawable.channel_banner_axc);
      else
        localHeadViewHolder.iconView.setAsyncImageUrl(paramRecChannelInfo.background);
      localHeadViewHolder.titleView.setText(paramRecChannelInfo.name);
      paramView.setOnClickListener(this.headClickListener);
      localHeadViewHolder.position = paramInt;
    }
    return paramView;
  }

  /**
   * Binds a channel row; when the item has no pindao nothing is rebound, so a recycled view keeps
   * its previous contents.
   */
  private View bindItemView(RecChannelInfo paramRecChannelInfo, int paramInt, View paramView)
  {
    ItemViewHolder localItemViewHolder;
    // A recycled view is taken to hold an ItemViewHolder, since only views of the same item type
    // are passed back here.
    if (paramView == null)
    {
      paramView = View.inflate(this.activity, R.layout.item_channel_rec, null);
      localItemViewHolder = new ItemViewHolder(paramView);
      paramView.setTag(localItemViewHolder);
    }
    else
    {
      localItemViewHolder = (ItemViewHolder)paramView.getTag();
    }
    if ((localItemViewHolder != null) && (paramRecChannelInfo != null) && (paramRecChannelInfo.pindao != null))
    {
      localItemViewHolder.position = paramInt;
      localItemViewHolder.nameView.setText(paramRecChannelInfo.pindao.pindaoName);
      localItemViewHolder.descView.setText(paramRecChannelInfo.pindao.recommendStatement);
      localItemViewHolder.labelView.setText(paramRecChannelInfo.pindao.pindaoLable);
      // An empty label hides the label view but keeps its space; "hot" and "new", in any letter
      // case, are shown in upper case with their own background and color, and any other label
      // keeps its own text with the normal style.
      if (TextUtils.isEmpty(paramRecChannelInfo.pindao.pindaoLable))
      {
        localItemViewHolder.labelView.setVisibility(4);
      }
      else
      {
        if ("hot".equalsIgnoreCase(paramRecChannelInfo.pindao.pindaoLable))
        {
          localItemViewHolder.labelView.setText("HOT");
          localItemViewHolder.labelView.setBackgroundResource(R.drawable.bg_channel_hot_lable);
          localItemViewHolder.labelView.setTextColor(-38581);
        }
        else if ("new".equalsIgnoreCase(paramRecChannelInfo.pindao.pindaoLable))
        {
          localItemViewHolder.labelView.setText("NEW");
          localItemViewHolder.labelView.setBackgroundResource(R.drawable.bg_channel_new_lable);
          localItemViewHolder.labelView.setTextColor(-10039811);
        }
        else
        {
          localItemViewHolder.labelView.setText(paramRecChannelInfo.pindao.pindaoLable);
          localItemViewHolder.labelView.setBackgroundResource(R.drawable.bg_channel_normal_lable);
          localItemViewHolder.labelView.setTextColor(-27321);
        }
        localItemViewHolder.labelView.setVisibility(0);
      }
      localItemViewHolder.avatarView.setAsyncImageUrl(paramRecChannelInfo.pindao.pindaoICon);
      localItemViewHolder.avatarView.setChannelType(paramRecChannelInfo.pindao.iContentType);
      // The row index is stored on the button itself, since JoinChannelClickListener reads it from
      // the clicked button's tag.
      localItemViewHolder.joinButton.setTag(Integer.valueOf(paramInt));
      localItemViewHolder.joinButton.setOnClickListener(this.joinClickListener);
      // A joinFlag of 0 means not joined, so the button is unselected and clickable; any other
      // value shows it selected and ignores taps.
      if (paramRecChannelInfo.pindao.joinFlag == 0)
      {
        localItemViewHolder.joinButton.setSelected(false);
        localItemViewHolder.joinButton.setClickable(true);
      }
      else
      {
        localItemViewHolder.joinButton.setSelected(true);
        localItemViewHolder.joinButton.setClickable(false);
      }
      // No divider after the last row or before a header row
      if ((paramInt != getCount() - 1) && (getItem(paramInt + 1).itemType != 1))
        localItemViewHolder.lineView.setVisibility(0);
      else
        localItemViewHolder.lineView.setVisibility(4);
      // Row taps use the holder position written above to find the item.
      paramView.setOnClickListener(this.rowClickListener);
    }
    return paramView;
  }

  @Override
  public int getViewTypeCount()
  {
    // Three view types let ListView recycle headers and channel rows separately; every item type
    // returned by getItemViewType must be below this count.
    return 3;
  }

  @Override
  public int getItemViewType(int paramInt)
  {
    RecChannelInfo localRecChannelInfo = getItem(paramInt);
    if (localRecChannelInfo != null)
      return localRecChannelInfo.itemType;
    // -1 is Android's ignore type, so a view made for a null item is not recycled.
    return -1;
  }

  /**
   * Nothing is done when a follow request starts.
   */
  @Override
  public void onStart3()
  {
  }

  @Override
  public void onSuccess(int paramInt, Object paramObject, BaseModuleManager.Datas paramDatas)
  {
    // Only replies that carry their request are handled, because the followed channel id is read
    // from it.
    if ((getCount() > 0) && (paramDatas != null) && (paramDatas.request != null))
    {
      FollowPindaoRequest localFollowPindaoRequest = (FollowPindaoRequest)paramDatas.request;
      int i = 0;
      // Every position is searched for the followed channel.
      while (i < getCount())
      {
        RecChannelInfo localRecChannelInfo = getItem(i);
        // Every row with that id is marked joined, not just the first match.
        if ((localRecChannelInfo.pindao != null) && (localRecChannelInfo.pindao.pindaoId == localFollowPindaoRequest.pindaoId))
          localRecChannelInfo.pindao.joinFlag = 1;
        i++;
      }
      // Redraws the list so the join buttons pick up the new flags.
      notifyDataSetChanged();
      // The broadcast goes out on the "ChannelInfo" source with event code 13 and the channel id
      // as a Long.
      EventCenter.getInstance().notify(new EventSource("ChannelInfo"), 13, Event.EventRank.NORMAL, Long.valueOf(localFollowPindaoRequest.pindaoId));
    }
  }

  @Override
  public void onFailure(int paramInt1, int paramInt2, String paramString, BaseModuleManager.Datas paramDatas)
  {
    // On failure the matching channel is reset to not joined within the first five rows, and
    // the server message is shown.
    if ((getCount() > 0) && (paramDatas != null) && (paramDatas.request != null))
    {
      FollowPindaoRequest localFollowPindaoRequest = (FollowPindaoRequest)paramDatas.request;
      int i = 0;
      while ((i < getCount()) && (i < 5))
      {
        RecChannelInfo localRecChannelInfo = getItem(i);
        if ((localRecChannelInfo.pindao != null) && (localRecChannelInfo.pindao.pindaoId == localFollowPindaoRequest.pindaoId))
          localRecChannelInfo.pindao.joinFlag = 0;
        i++;
      }
      notifyDataSetChanged();
      // The message is shown only when the reply carries its request.
      Toast.makeText(this.activity, paramString, 0).show();
    }
  }

  /**
   * Views of a channel row, looked up once when the row is inflated; position is rewritten on
   * every bind.
   */
  public static class ItemViewHolder
  {
    public final View lineView;
    public final ChannelIconImageView avatarView;
    public final TextView nameView;
    public final TextView descView;
    public final TextView labelView;
    public final ImageView joinButton;
    public int position;

    public ItemViewHolder(View paramView)
    {
      this.avatarView = ((ChannelIconImageView)paramView.findViewById(R.id.channel_avatar));
      this.nameView = ((TextView)paramView.findViewById(R.id.channel_name));
      this.descView = ((TextView)paramView.findViewById(R.id.channel_desc));
      this.labelView = ((TextView)paramView.findViewById(R.id.channel_lable));
      this.joinButton = ((ImageView)paramView.findViewById(R.id.btn_join));
      this.lineView = paramView.findViewById(R.id.line);
    }
  }

  /**
   * Views of a section header, looked up once when the header is inflated; position is rewritten
   * on every bind.
   */
  public static class HeadViewHolder
  {
    public final GameJoyAsyncImageView iconView;
    public int position;
    public final TextView titleView;

    public HeadViewHolder(View paramView)
    {
      this.titleView = ((TextView)paramView.findViewById(R.id.icon_txt));
      this.iconView = ((GameJoyAsyncImageView)paramView.findViewById(R.id.icon_image));
    }
  }

  /**
   * A recommended channel's row opens its home.
   */
  private static class RecChannelItemClickListener implements View.OnClickListener
  {
    private final RecChannelAdapter adapter;

    RecChannelItemClickListener(RecChannelAdapter adapter)
    {
      this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
      // Only channel rows carry an ItemViewHolder tag; other views are ignored.
      Object tag = v.getTag();
      if (!(tag instanceof ItemViewHolder))
        return;
      // The position comes from this view's most recent bind, so it follows the view through
      // recycling.
      RecChannelInfo info = adapter.getItem(((ItemViewHolder)tag).position);
      if ((info != null) && (info.pindao != null))
        ChannelHomeActivity.startChannelHome(adapter.activity, info.pindao.pindaoId);
    }
  }

  /**
   * The join button (its tag is the row) follows the channel; the answer comes to the adapter.
   */
  private static class JoinChannelClickListener extends PreventFastDoubleClickListener
  {
    private final RecChannelAdapter adapter;

    JoinChannelClickListener(RecChannelAdapter adapter)
    {
      this.adapter = adapter;
    }

    @Override
    public void onSingleClick(View v)
    {
      // Only the join button carries an Integer tag; any other view is ignored.
      if (!(v.getTag() instanceof Integer))
        return;
      RecChannelInfo info = adapter.getItem(((Integer)v.getTag()).intValue());
      // A channel already joined sends no request, which repeats the check that made its button
      // unclickable.
      if ((info != null) && (info.pindao != null) && (info.pindao.joinFlag == 0))
        ChannelHomeManager.getInstance().followChannel(info.pindao.pindaoId, adapter);
    }
  }

  /**
   * A section head opens the channel categories.
   */
  private static class RecHeaderClickListener implements View.OnClickListener
  {
    private final RecChannelAdapter adapter;

    RecHeaderClickListener(RecChannelAdapter adapter)
    {
      this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
      // Opens the categories for any header, whatever its recType.
      ChannelCategoryActivity.start(adapter.activity);
    }
  }
}
