/*
 * Backs the nearby-player ListView with a list of TSimpleUserInfo. The list grows through addUsers
 * without duplicates and is emptied by clearItems. getView binds each user to a recycled row
 * through ViewHolder and attaches a click listener that carries the user and the position. The
 * adapter is also the callback of its own Handler, closing any loading dialog on messages 6194 and
 * 6195 and showing an error toast for 6195.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import TelreZo.TSimpleUserInfo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.LoadingDialog;
import com.tencent.gamejoy.ui.global.widget.ResultToast;

import java.util.ArrayList;
import java.util.Iterator;

public class NearbyFriendListAdapter extends BaseAdapter
  implements Handler.Callback
{

  /**
   * Created lazily by addUsers. While it is null, getCount returns 0 and getItem returns null.
   */
  @SuppressWarnings("rawtypes")
  private ArrayList items;
  Context context = null;
  private Handler handler = null;
  private LayoutInflater inflater;
  /**
   * dismissLoading dismisses it and sets it to null, so a second call does nothing.
   */
  private LoadingDialog loadingDialog = null;

  public NearbyFriendListAdapter(Context paramContext)
  {
    this.context = paramContext;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    // Messages to this handler go to handleMessage below, on the looper of the thread that builds
    // the adapter.
    Handler localHandler = new Handler(this);
    this.handler = localHandler;
  }

  /**
   * Appends only users that are not already present, comparing by equals through contains. It does
   * not call notifyDataSetChanged itself.
   */
  @SuppressWarnings("unchecked")
  public void addUsers(ArrayList paramArrayList)
  {
    if (this.items == null)
      this.items = new ArrayList();
    Iterator localIterator = paramArrayList.iterator();
    while (localIterator.hasNext())
    {
      Object localUserInfo = (TSimpleUserInfo)localIterator.next();
      if (!this.items.contains(localUserInfo))
        this.items.add(localUserInfo);
    }
  }

  public void clearItems()
  {
    // Notifies the list even when there was nothing to clear.
    if ((this.items != null) && (this.items.size() > 0))
      this.items.clear();
    notifyDataSetChanged();
  }

  private void dismissLoading()
  {
    if (this.loadingDialog != null)
    {
      this.loadingDialog.dismiss();
      this.loadingDialog = null;
    }
  }

  /**
   * Maps a numeric code to a Chinese star-sign name, from 0 for Aquarius through 11 for Capricorn.
   * Text that does not parse gives -1 and, like any other out-of-range code, returns an empty
   * string. For example, "3" returns Taurus and "x" returns "".
   */
  private String getConstellationName(String paramString)
  {
    if (paramString == null)
      return "";
    switch (parseIntOrDefault(paramString))
    {
    default:
      return "";
    case 11:
      return "魔羯座";
    case 10:
      return "射手座";
    case 9:
      return "天蝎座";
    case 8:
      return "天秤座";
    case 7:
      return "处女座";
    case 6:
      return "狮子座";
    case 5:
      return "巨蟹座";
    case 4:
      return "双子座";
    case 3:
      return "金牛座";
    case 2:
      return "牡羊座";
    case 1:
      return "双鱼座";
    // Code 0 falls out of the switch to the Aquarius return below.
    case 0:
    }
    return "水瓶座";
  }

  @Override
  public int getCount()
  {
    if (this.items == null)
    {
      return 0;
    }
    return this.items.size();
  }

  @Override
  public Object getItem(int paramInt)
  {
    if (this.items == null)
      return null;
    return this.items.get(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    // The position doubles as the id.
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewHolder localViewHolder;
    // Inflates a row and caches its views in a tagged ViewHolder only when no view is recycled.
    if (paramView == null)
    {
      localViewHolder = new ViewHolder();
      paramView = this.inflater.inflate(R.layout.item_nearby_playerlist, null);
      localViewHolder.avatar = ((AvatarImageView)paramView.findViewById(R.id.nearby_player_avatar));
      localViewHolder.nickname = ((TextView)paramView.findViewById(R.id.nearby_player_nickname));
      localViewHolder.distance = ((TextView)paramView.findViewById(R.id.nearby_player_distance));
      localViewHolder.age = ((TextView)paramView.findViewById(R.id.nearby_player_age));
      localViewHolder.constellation = ((TextView)paramView.findViewById(R.id.nearby_player_xingzuo));
      localViewHolder.city = ((TextView)paramView.findViewById(R.id.nearby_player_city));
      localViewHolder.gamePlay = ((TextView)paramView.findViewById(R.id.nearby_player_play));
      paramView.setTag(localViewHolder);
    }
    else
    {
      localViewHolder = (ViewHolder)paramView.getTag();
    }
    TSimpleUserInfo localTSimpleUserInfo = (TSimpleUserInfo)getItem(paramInt);
    // A null item leaves a recycled row showing its previous user and listener.
    if (localTSimpleUserInfo != null)
    {
      // A new listener is made on every bind so that it carries this row's user and position.
      paramView.setOnClickListener(new NearbyUserClickListener(this, localTSimpleUserInfo, paramInt));
      localViewHolder.avatar.setAsyncImageUrl(localTSimpleUserInfo.face);
      localViewHolder.avatar.setVipMarker(localTSimpleUserInfo.blueVUser, localTSimpleUserInfo.redVUser);
      localViewHolder.nickname.setText(localTSimpleUserInfo.qqNickName);
      localViewHolder.distance.setText(localTSimpleUserInfo.locationDescription);
      localViewHolder.uin = localTSimpleUserInfo.uin;
      localViewHolder.age.setText(localTSimpleUserInfo.age + "岁");
      // Only genders 0 and 1 restyle the age badge. Other values keep whatever style a recycled
      // row had.
      if (localTSimpleUserInfo.gender == 0)
      {
        localViewHolder.age.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.shape_age_bg_boy));
        localViewHolder.age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.boyicon, 0, 0, 0);
      }
      else if (localTSimpleUserInfo.gender == 1)
      {
        localViewHolder.age.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.shape_age_bg_girl));
        localViewHolder.age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grialicon, 0, 0, 0);
      }
      localViewHolder.constellation.setText(getConstellationName(localTSimpleUserInfo.constellation));
      localViewHolder.city.setText(localTSimpleUserInfo.locationName);
      localViewHolder.gamePlay.setText(localTSimpleUserInfo.gamePlayDescription);
    }
    return paramView;
  }

  /**
   * Returns -1 whenever parsing fails, including for null or non-numeric text. For example, "7"
   * gives 7 and "abc" gives -1.
   */
  public static int parseIntOrDefault(String paramString)
  {
    int i = -1;
    try
    {
      i = Integer.parseInt(paramString);
    }
    catch (Exception localException)
    {
    }
    return i;
  }

  private void showToast(int paramInt)
  {
    new ResultToast(this.context, paramInt).show();
  }

  @Override
  public boolean handleMessage(Message paramMessage)
  {
    // Returns true only for 6194 and 6195, marking them handled. A null message or any other code
    // returns false.
    boolean bool = false;
    if (paramMessage != null)
    {
      switch (paramMessage.what)
      {
      case 6194:
        dismissLoading();
        bool = true;
        break;
      case 6195:
      {
        dismissLoading();
        String str = (String)paramMessage.obj;
        // Shows a toast from a fixed string resource after closing the loading dialog.
        showToast(R.string.invite_friend_sendmsg_invited_error);
        bool = true;
        break;
      }
      default:
        break;
      }
    }
    return bool;
  }

  /**
   * Row views are cached on the row's tag so that recycled rows skip findViewById. uin records the
   * bound user's id.
   */
  class ViewHolder
  {
    TextView age;
    AvatarImageView avatar;
    TextView city;
    TextView constellation;
    TextView distance;
    TextView gamePlay;
    TextView nickname;
    long uin;

    ViewHolder()
    {
    }
  }
}
