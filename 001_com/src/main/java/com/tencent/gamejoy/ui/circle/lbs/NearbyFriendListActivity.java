/*
 * Shows a paged list of nearby players. With response bytes in the intent, it decodes them on a
 * background thread; without them, it runs LocationPermissionTask after a short delay, which leads
 * to startLocating. A location result is stored and triggers requestNearbyPage, which sends a
 * request chosen by filterType and pageIndex and routes results to the handler. Location failure
 * or timeout shows a try-again dialog. The title bar menu picks the filter through
 * GenderFilterPopup, and the filter is saved per user in onDestroy.
 */
package com.tencent.gamejoy.ui.circle.lbs;

import TelreZo.TBodyNearbyUserRsp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.tencent.component.ui.widget.BetterPopupWindow;
import com.tencent.component.utils.WupTools;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.lbs.LbsSOSOMgr;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.MoreListItem;
import com.tencent.gamejoy.ui.global.widget.NetworkErrorView;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.global.widget.QQGameTitlebar;
import com.tencent.tencentmap.lbssdk.TencentMapLBSApiResult;

public class NearbyFriendListActivity extends TActivity
  implements LbsSOSOMgr.ISOSOLbsListener
{
  /**
   * The preferences file name is this key plus the user's uid, so each login keeps its own saved
   * filter. The same string is also the entry key inside that file.
   */
  private static String FILTER_TYPE_KEY = "location_filter_type";
  NearbyFriendListAdapter adapter;
  /**
   * Receives RspDecodeTask's message and the results of the nearby and clear requests.
   */
  Handler handler = new NearbyMessageHandler(this);
  MoreListItem moreItem;
  private MoreListItem.IMoreDataListener moreDataListener = new NearbyMoreDataListener(this);
  ListView playerList;
  /**
   * Set by each nearby-user request. The clear request leaves it unchanged.
   */
  int requestId;
  NetworkErrorView errorView;
  QQGameEmptyView emptyView = null;
  /**
   * Chooses the request in requestNearbyPage: 0, 1 and 2 request nearby users, and 3 clears the
   * nearby record. startLocating resets it to 0.
   */
  int filterType = 0;

  /**
   * Holds the last fix from onLocationResult. While it is null, requestNearbyPage sends nothing
   * for filters 0 to 2.
   */
  private TencentMapLBSApiResult location = null;
  boolean popupShown = false;

  @Override
  public String hasBaseApplication()
  {
    return "1009";
  }

  @Override
  protected void ensureTitlebar()
  {
    super.ensureTitlebar();
    QQGameTitlebar localQQGameTitlebar = getTitlebar();
    localQQGameTitlebar.getTitleTextView().setText(R.string.game_circle_nearby_title);
    // Shows the right image (0 is View.VISIBLE) with the more-menu icon. A tap anywhere on the
    // right layout opens the filter popup.
    localQQGameTitlebar.getRightImageView().setVisibility(0);
    localQQGameTitlebar.getRightImageView().setImageResource(R.drawable.gamejoy_moremenu);
    localQQGameTitlebar.getRightLayout().setOnClickListener(new FilterMenuClickListener(this));
  }

  int pageIndex = 0;

  /**
   * Keeps 0, 1 or 2 and maps anything else to 0. For example, 3 is saved as 0 and 2 stays 2.
   */
  private int sanitizeFilter(int paramInt)
  {
    if ((paramInt != 2) && (paramInt != 1) && (paramInt != 0))
      paramInt = 0;
    return paramInt;
  }

  /**
   * A null response starts the activity with no extra, which sends onCreate down the location path
   * instead of decoding.
   */
  public static void launch(Context paramContext, TBodyNearbyUserRsp paramTBodyNearbyUserRsp)
  {
    Intent localIntent = new Intent(paramContext, NearbyFriendListActivity.class);
    if (paramTBodyNearbyUserRsp != null)
      localIntent.putExtra("data", WupTools.encodeWup(paramTBodyNearbyUserRsp));
    paramContext.startActivity(localIntent);
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_nearby_player);
    ViewGroup localViewGroup = (ViewGroup)findViewById(R.id.nearby_player_view);
    this.playerList = ((ListView)findViewById(R.id.player_list));
    this.adapter = new NearbyFriendListAdapter(this);
    this.moreItem = new MoreListItem(this.playerList, this.moreDataListener);
    this.playerList.setAdapter(this.adapter);
    this.emptyView = ((QQGameEmptyView)findViewById(R.id.player_list_empty_view));
    // Hides the empty view's icon while keeping its space (4 is View.INVISIBLE).
    this.emptyView.findViewById(R.id.empty_icon).setVisibility(4);
    this.playerList.setEmptyView(this.emptyView);
    this.errorView = new NetworkErrorView(this);
    localViewGroup.addView(this.errorView, 0);
    this.errorView.setOnClickListener(new RetryClickListener(this));
    if (getIntent() != null)
    {
      // Intent bytes are decoded off the UI thread by RspDecodeTask. Without them, locating begins
      // through the permission tip.
      byte[] arrayOfByte = getIntent().getByteArrayExtra("data");
      if (arrayOfByte != null)
        ThreadPool.runOnNonUIThread(new RspDecodeTask(this, arrayOfByte));
      else
        onInviteDismissed();
    }
  }

  private void onInviteDismissed()
  {
    // Posted to the main thread with a 10 ms delay instead of running directly inside onCreate.
    postToMainThreadDelayed(new LocationPermissionTask(this), 10L);
  }

  @Override
  protected void onDestroy()
  {
    // Closes the location manager, then commits the sanitized filter to the per-user preferences
    // before the superclass teardown.
    LbsSOSOMgr.getInstance().close();
    SharedPreferences.Editor localEditor = getSharedPreferences(FILTER_TYPE_KEY + MainLogicCtrl.sybLoginManager.getUid(), 0).edit();
    localEditor.putInt(FILTER_TYPE_KEY, sanitizeFilter(this.filterType));
    localEditor.commit();
    super.onDestroy();
  }

  @Override
  public void onLocationFailed()
  {
    // Failure and timeout both show the same try-again dialog.
    showFixFailedDialog();
  }

  @Override
  public void onLocationResult(TencentMapLBSApiResult paramTencentMapLBSApiResult)
  {
    // The loading dialog is hidden first and shown again with the finding text only when the list
    // is empty. An existing list therefore stays visible during the new request.
    hideLoading();
    this.location = paramTencentMapLBSApiResult;
    if ((this.adapter == null) || (this.adapter.getCount() == 0))
      showLoading(getResources().getString(R.string.nearby_player_finding));
    requestNearbyPage();
  }

  @Override
  public void onLocationTimeout()
  {
    showFixFailedDialog();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    MainLogicCtrl.statics.reportEvent(276);
  }

  @Override
  protected TActivity.ToolbarStyle getToolbarStyle()
  {
    return TActivity.ToolbarStyle.SUB_ACTIVITY;
  }

  /**
   * An empty list gets the full no-network error view. A list with rows keeps them and shows only
   * a short network-error toast (0 is Toast.LENGTH_SHORT).
   */
  final void onLoadFailed()
  {
    if (this.adapter.getCount() == 0)
    {
      this.errorView.showNoNetworkState();
      return;
    }
    Toast.makeText(this, "网络出错，无法加载新数据", 0).show();
  }

  /**
   * Picks the message: the done text on success, otherwise the given string when it is non-empty,
   * otherwise the generic fail text. The single button's listener receives the success flag.
   */
  void showClearResultDialog(boolean paramBoolean, String paramString)
  {
    AlertDialogCustom.Configuration localConfiguration = new AlertDialogCustom.Configuration();
    if (paramBoolean)
      localConfiguration.messageResId = R.string.clear_location_done;
    else if ((paramString != null) && (!paramString.equals("")))
      localConfiguration.message = paramString;
    else
      localConfiguration.messageResId = R.string.clear_location_fail;
    AlertDialogCustom localAlertDialogCustom = new AlertDialogCustom(this, R.style.dialog, localConfiguration);
    localAlertDialogCustom.showSingleButton(new DialogFinishClickListener(this, localAlertDialogCustom, paramBoolean));
    localAlertDialogCustom.show();
  }

  /**
   * The buttons are labelled by the open_location_again and open_location_cancel strings and
   * handled by SosClickListener and DialogCloseClickListener.
   */
  private void showFixFailedDialog()
  {
    AlertDialogCustom.Configuration localConfiguration = new AlertDialogCustom.Configuration();
    localConfiguration.titleResId = R.string.fix_failed_title;
    localConfiguration.messageResId = R.string.fix_failed;
    localConfiguration.cancelButtonResIds[0] = R.string.open_location_cancel;
    localConfiguration.okButtonResIds[0] = R.string.open_location_again;
    AlertDialogCustom localAlertDialogCustom = new AlertDialogCustom(this, R.style.dialog, localConfiguration);
    localAlertDialogCustom.showDoubleButton(new SosClickListener(this, localAlertDialogCustom), new DialogCloseClickListener(this, localAlertDialogCustom));
    localAlertDialogCustom.show();
  }

  void showLoading(String paramString)
  {
    showLoadingDialog(paramString);
  }

  /**
   * Resets the filter to 0, registers this activity for location callbacks, then starts a location
   * request.
   */
  final void startLocating()
  {
    this.filterType = 0;
    LbsSOSOMgr.getInstance().addLbsListener(this);
    LbsSOSOMgr.getInstance().startGetLocation(this);
  }

  final void requestNearbyPage()
  {
    // every filter except clearing needs a location
    if (((this.filterType == 0) || (this.filterType == 2) || (this.filterType == 1)) && (this.location == null))
      return;
    // Page 0 means a fresh list, so existing rows are cleared before the request is sent.
    if ((this.pageIndex == 0) && (this.adapter != null))
      this.adapter.clearItems();
    switch (this.filterType)
    {
    case 0:
      // The gender argument differs from filterType: filter 0 sends 2, filter 1 sends 0 and filter
      // 2 sends 1.
      this.requestId = MainLogicCtrl.nearbyPlayerManager.requestNearbyUsers(this.handler, 1, this.location.Latitude, this.location.Longitude, 2, this.pageIndex);
      break;
    case 1:
      this.requestId = MainLogicCtrl.nearbyPlayerManager.requestNearbyUsers(this.handler, 1, this.location.Latitude, this.location.Longitude, 0, this.pageIndex);
      break;
    case 2:
      this.requestId = MainLogicCtrl.nearbyPlayerManager.requestNearbyUsers(this.handler, 1, this.location.Latitude, this.location.Longitude, 1, this.pageIndex);
      break;
    case 3:
      // Clearing sends no location and returns before updateFilterIcon, so the icon keeps its last
      // state.
      MainLogicCtrl.nearbyPlayerManager.clearNearbyRecord(this.handler);
      return;
    default:
      break;
    }
    // Reached for filters 0 to 2 and for any unknown value. An unknown value hides the icon.
    updateFilterIcon(this.filterType);
  }

  final boolean hasValidPage(int paramInt)
  {
    return this.pageIndex >= 0;
  }

  private void updateFilterIcon(int paramInt)
  {
    // On the first call, moves the title bar's left description image into the right layout as its
    // first child. Later calls find it already there and skip the move.
    ImageView localImageView = getTitlebar().getLeftDescImageView();
    if (localImageView.getParent() != getTitlebar().getRightLayout())
    {
      ((ViewGroup)localImageView.getParent()).removeView(localImageView);
      ((ViewGroup)getTitlebar().getRightLayout()).addView(localImageView, 0);
    }
    // 1 shows the boy icon and 2 the girl icon. Anything else hides the image (8 is View.GONE).
    switch (paramInt)
    {
    case 1:
      localImageView.setImageResource(R.drawable.nearby_location_boy);
      localImageView.setVisibility(0);
      return;
    case 2:
      localImageView.setImageResource(R.drawable.nearby_location_girl);
      localImageView.setVisibility(0);
      return;
    default:
      localImageView.setVisibility(8);
      return;
    }
  }

  /**
   * Popup anchored at the tapped view. Each of its four options gets its own listener, and its own
   * onClick does nothing.
   */
  class GenderFilterPopup extends BetterPopupWindow
    implements View.OnClickListener
  {
    final NearbyFriendListActivity activity = NearbyFriendListActivity.this;

    public GenderFilterPopup(View paramView)
    {
      super(paramView);
    }

    @Override
    public void onClick(View paramView)
    {
    }

    @Override
    protected void onCreate()
    {
      // Clears popupShown each time the popup builds its content.
      NearbyFriendListActivity.this.popupShown = false;
      ViewGroup localViewGroup = (ViewGroup)((LayoutInflater)this.anchor.getContext().getSystemService("layout_inflater")).inflate(R.layout.gamecircle_nearbyplayer_popmenu_layout, null);
      ((LinearLayout)localViewGroup.findViewById(R.id.nearby_player_only_girl_view)).setOnClickListener(new FilterOption2ClickListener(this));
      ((LinearLayout)localViewGroup.findViewById(R.id.nearby_player_only_boy_view)).setOnClickListener(new FilterOption1ClickListener(this));
      ((LinearLayout)localViewGroup.findViewById(R.id.nearby_player_all_view)).setOnClickListener(new FilterOption0ClickListener(this));
      ((LinearLayout)localViewGroup.findViewById(R.id.nearby_player_clear_exit_view)).setOnClickListener(new FilterOption3ClickListener(this));
      setContentView(localViewGroup);
    }
  }
}
