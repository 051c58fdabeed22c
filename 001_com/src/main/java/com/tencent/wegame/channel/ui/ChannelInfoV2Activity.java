/*
 * Shows a voice channel's details and lets the viewer act on the channel according to their role.
 * onCreate reads the channel id and optional join data from the intent and derives the viewer's
 * identity. It then draws any channel data embedded in the join data and requests fresh data from
 * the server. showChannelInfo stores each result in the channel field, which later actions read,
 * and decides per result which rows are visible and clickable, from ownership and from the
 * operation list for the identity and role permission. One shared listener dispatches clicks by
 * view id to setting screens, dialogs and requests. Changing the icon chains picking, cropping,
 * upload and a set-info request, then posts a change event of the type this activity listens for
 * to reload.
 */
package com.tencent.wegame.channel.ui;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.gamejoy.photopicker.SelectPictureDialog;
import com.tencent.gamejoy.photopicker.clipimage.ClipImageActivity;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.ChannelRoleInfo;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.channel.protocol.ChannelInfoProtocol;
import com.tencent.wegame.channel.protocol.ChannelSetInfoProtocol;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.SmartProgress;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.event.ChannelInfoChangedEvent;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGProgressServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ChannelOperateServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.chat.entity.Authority;
import com.tencent.wegame.gamevoice.chat.entity.AuthorityEvent;
import com.tencent.wegame.gamevoice.chat.entity.ChannelOpMenu;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.entity.Operate;
import com.tencent.wegame.gamevoice.chat.identify.IdentifyMgrActivity;
import com.tencent.wegame.gamevoice.chat.tools.ChatUtil;
import com.tencent.wegame.gamevoice.protocol.AddDeleteMemberProtocol;
import com.tencent.wegame.gamevoice.protocol.BanChannelProtocol;
import com.tencent.wegame.gamevoice.protocol.ReportChannelProtocol;
import com.tencent.wegame.util.GamejoyUtils;
import com.tencent.wegamex.service.business.FileUploaderServiceProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.Nullable;

@NavigationBar(title = "频道信息")
public class ChannelInfoV2Activity extends WGActivity {

  /**
   * Channel id from the intent; zero ends the activity in onCreate, otherwise it is the id used by
   * fetches and setting links.
   */
  private long channelId;
  /**
   * Latest channel data given to showChannelInfo; null until the first non-null data arrives, and
   * most actions read it at click time.
   */
  private ChannelBean channel;
  /**
   * Optional join data from the intent; its admin_type feeds both the identity and the isAdmin
   * value of the auth setting link.
   */
  private JoinChannelBean joinInfo;
  /**
   * Stays GUEST when no join data is passed; used with role_perm to choose the allowed operations.
   */
  private Identity identity = Identity.GUEST;

  @BindView(R.id.avatar)
  ImageView mAvatar;
  @BindView(R.id.number)
  TextView mTvChannelId;
  @BindView(R.id.power)
  TextView mTvPower;
  @BindView(R.id.member)
  TextView mTvMember;
  @BindView(R.id.name)
  TextView mTvChannelName;
  @BindView(R.id.game)
  TextView mTvGame;
  @BindView(R.id.theme)
  TextView mTvTheme;
  @BindView(R.id.auth)
  TextView mTvAuthority;
  @BindView(R.id.mic_count)
  TextView mTvMicCount;
  @BindView(R.id.voice_sign)
  TextView mTvVoiceSign;
  @BindView(R.id.black)
  TextView mTvBlack;

  /**
   * Created on the first select_photo click and then reused; its image path is the fallback in
   * onActivityResult when the result carries none.
   */
  private SelectPictureDialog pictureDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_channnel_info_v2;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Read before the zero check below, so a missing id finishes the activity before any view
    // binding or bus registration happens.
    channelId = getLongIntentParameter("channelId");
    joinInfo = (JoinChannelBean) getIntent().getSerializableExtra("JoinChannelBean");
    if (joinInfo != null) {
      // An admin_type of 1 counts as admin; micUserType2Identity turns that flag plus user_type
      // into an Identity.
      identity = Identity.micUserType2Identity(joinInfo.admin_type == 1, joinInfo.user_type);
    }
    if (channelId == 0) {
      finish();
      return;
    }
    ButterKnife.bind(this);

    findViewById(R.id.quit_room).setOnClickListener(clickListener);
    findViewById(R.id.member_frame).setOnClickListener(clickListener);

    // The share handler reads the channel field when clicked, so it shares whichever data was
    // loaded last.
    View shareView = addRightBarButton(R.drawable.share_black);
    shareView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ChatUtil.shareChannel(
                ChannelInfoV2Activity.this, channel);
        Properties prop = new Properties();
        prop.put("channelId", channelId);
        StatisticUtils.report(600, 23990, prop);
      }
    });

    // Registration lets onChannelInfoChanged receive events; it is paired with the unregister in
    // onDestroy.
    WGEventBus.getDefault().register(this);

    // Embedded data is drawn at once so the screen is filled before the fetch below returns and
    // replaces it.
    if (joinInfo != null && joinInfo.channel_base_info != null) {
      showChannelInfo(joinInfo.channel_base_info);
    }

    loadChannelInfo();
  }

  @Override
  protected void onDestroy() {
    WGEventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored for every request code.
    if (resultCode != RESULT_OK) {
      return;
    }

    // For either of these codes the path comes from the EXTRA_RESULT extra, or from the dialog's
    // own path when that extra is missing or empty; only a non-empty path goes on to cropping.
    if (requestCode == 25002 || requestCode == 25001) {
      String photoPath = null;
      if(data != null) {
        photoPath = data.getStringExtra("EXTRA_RESULT");
      }
      if(TextUtils.isEmpty(photoPath) && pictureDialog != null) {
        // pictureDialog is only created by the select_photo click, and that click is what starts
        // these requests. It is null again after the activity is recreated.
        photoPath = pictureDialog.getImagePath();
      }
      if (!TextUtils.isEmpty(photoPath)) {
        cropPicture(photoPath);
      }
    } else if (requestCode == 10000) {
      String cropImagePath = data.getStringExtra("KEY_CROP_IMAGE_RESULT_PATH");

      if (cropImagePath != null) {
        uploadPicture(cropImagePath);
      }
    }
  }

  /**
   * Fetches channel data for channelId as the current user. If the user LiveData or its value is
   * null, no request is sent and the screen keeps whatever it shows.
   */
  private void loadChannelInfo() {
    LiveData<UserServiceProtocol.User> userLiveData =
            WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData();
    if (userLiveData == null) {
      return;
    }
    UserServiceProtocol.User user = userLiveData.getValue();
    if (user == null) {
      return;
    }
    ChannelInfoProtocol.Param param = new ChannelInfoProtocol.Param();
    param.channel_id = channelId;
    param.user_id = user.getUserId();
    new ChannelInfoProtocol().postReq(param, new ProtocolCallback<ChannelInfoProtocol.Result>() {
      @Override
      public void onSuccess(ChannelInfoProtocol.Result result) {
        // Callbacks can arrive after the activity has ended; the isDestroyed check keeps them from
        // touching its views.
        if (isDestroyed()) {
          return;
        }
        showChannelInfo(result.channel_base_info);
      }

      @Override
      public void onFail(int errorCode, String errorMsg, ChannelInfoProtocol.Result result) {
        // A failure without a message shows no toast.
        if (isDestroyed() || TextUtils.isEmpty(errorMsg)) {
          return;
        }
        WGToast.showToast(getApplicationContext(), errorMsg);
      }
    });
  }

  /**
   * Stores the bean and updates every row from it; null input is ignored, so earlier data stays.
   * Role-based rows are only ever set VISIBLE here, so a row shown by an earlier call stays shown.
   */
  private void showChannelInfo(ChannelBean channelBean) {
    if (channelBean == null) {
      return;
    }

    channel = channelBean;

    // role_perm stays 0 when the current user has no entry in rolesUserMap; it is passed with
    // identity to ChannelOpMenu.
    int role_perm = 0;
    ChannelRoleInfo roleInfo = channel.rolesUserMap.get(GamejoyUtils.getCurrentUserId());
    if (roleInfo != null) {
      role_perm = roleInfo.role_perm_set;
    }

    List<View> show = new ArrayList<>();
    // Owner only: reveals the edit arrows and the operate frame, wires the name, game, theme, auth
    // and mic count rows, and queues the avatar picker row.
    if (channelBean.owner_info != null && GamejoyUtils.isCurrentUser(channelBean.owner_info.user_id)) {
      findViewById(R.id.name_arrow).setVisibility(View.VISIBLE);
      findViewById(R.id.game_arrow).setVisibility(View.VISIBLE);
      findViewById(R.id.theme_arrow).setVisibility(View.VISIBLE);
      findViewById(R.id.auth_arrow).setVisibility(View.VISIBLE);
      findViewById(R.id.mic_arrow).setVisibility(View.VISIBLE);
      findViewById(R.id.channel_operate_frame).setVisibility(View.VISIBLE);

      findViewById(R.id.name_frame).setOnClickListener(clickListener);
      findViewById(R.id.game_frame).setOnClickListener(clickListener);
      findViewById(R.id.theme_frame).setOnClickListener(clickListener);
      findViewById(R.id.auth_frame).setOnClickListener(clickListener);
      findViewById(R.id.mic_count_frame).setOnClickListener(clickListener);

      show.add(findViewById(R.id.select_photo));
    }

    // Each listed operation queues one row. CHN_CALL_MEMBER also reveals the operate frame, and
    // CHN_AUTO_UP_MIC wires the auth row for viewers who are not the owner.
    List<Operate> operateList = ChannelOpMenu.getOperateList(identity, role_perm);
    if (operateList.contains(Operate.CHN_IDENTITY_MGR)) {
      show.add(findViewById(R.id.identify_frame));
    }

    if (operateList.contains(Operate.CHN_CALL_MEMBER)) {
      show.add(findViewById(R.id.call_member));
      findViewById(R.id.channel_operate_frame).setVisibility(View.VISIBLE);
    }

    if (operateList.contains(Operate.CHN_BAN)) {
      show.add(findViewById(R.id.ban_frame));
    }

    if (operateList.contains(Operate.CHN_REPORT)) {
      show.add(findViewById(R.id.report_frame));
    }

    if (operateList.contains(Operate.CHN_QUIT_MEMBER)) {
      show.add(findViewById(R.id.quit_member_frame));
    }

    if (operateList.contains(Operate.CHN_AUTO_UP_MIC)) {
      findViewById(R.id.auth_arrow).setVisibility(View.VISIBLE);
      findViewById(R.id.auth_frame).setOnClickListener(clickListener);
    }

    // Queued rows get both visibility and the shared listener in one pass.
    for (View view : show) {
      view.setVisibility(View.VISIBLE);
      view.setOnClickListener(clickListener);
    }

    // 语音签名: 频道主或签名状态为1时可点击
    final String ownerId = channelBean.owner_info != null ? channelBean.owner_info.user_id : "";
    View voiceFrame = findViewById(R.id.voice_frame);
    View voiceArrow = voiceFrame.findViewById(R.id.voice_arrow);
    // The else branch clears the listener, arrow and text, so a voice row enabled by an earlier
    // fetch is disabled again once neither condition holds.
    if (GamejoyUtils.isCurrentUser(ownerId) ||
            (channelBean.voice_sign != null && channelBean.voice_sign.status == 1)) {
      voiceFrame.setOnClickListener(clickListener);
      voiceArrow.setVisibility(View.VISIBLE);
      mTvVoiceSign.setText(channelBean.voice_sign != null ? channelBean.voice_sign.getAudioName() : "");
    } else {
      voiceFrame.setOnClickListener(null);
      voiceArrow.setVisibility(View.GONE);
      mTvVoiceSign.setText("");
    }

    // Concatenating with an empty string turns numbers into text, and a null name shows as "null".
    mTvChannelName.setText("" + channelBean.channel_name);
    mTvChannelId.setText("" + channelBean.channel_display_id);
    mTvPower.setText("" + channelBean.channel_power);
    // online_limit gets a person suffix, e.g. 50 is shown as "50人".
    mTvMember.setText(String.format("%d人", channelBean.online_limit));
    // zone_name is used when present. Otherwise one of two fixed labels is picked by whether
    // channel_plat, lowercased, equals "qq". With game_name "X" and zone "Y" the game row reads "X
    // | Y".
    String zoneName = channelBean.zone_info != null &&
            !TextUtils.isEmpty(channelBean.zone_info.zone_name) ?
            channelBean.zone_info.zone_name :
            TextUtils.equals(channelBean.channel_plat.toLowerCase(), "qq") ? "QQ区" : "微信区";
    mTvGame.setText(String.format("%s | %s",
            channelBean.game_info != null ? channelBean.game_info.game_name : "", zoneName));
    mTvMicCount.setText(String.format("%d个", channelBean.mic_pos_num));
    StringBuilder sb = new StringBuilder();
    // The state text is followed by one of two labels picked by the auto-up-mic flag test on
    // flags.
    sb.append(channelBean.getState()).append(" | ");
    if (ChannelBean.isAutoUpMicEnable(channelBean.flags)) {
      sb.append("自由上麦");
    } else {
      sb.append("禁止自由麦");
    }
    mTvAuthority.setText(sb);
    WGImageLoader.displayImage(channelBean.channel_icon, mAvatar);
  }

  /**
   * Sends the uploaded icon URL as a set-info request; an empty URL or a missing channel sends
   * nothing. On success it updates the local channel, redraws the avatar and posts a
   * ChannelInfoChangedEvent built from the channel.
   */
  private void updateChannelIcon(final String iconUrl) {
    if (TextUtils.isEmpty(iconUrl) || channel == null) {
      return;
    }
    // 修改头像
    ChannelSetInfoProtocol.Param param = new ChannelSetInfoProtocol.Param();
    param.channel_icon = iconUrl;
    param.user_id = GamejoyUtils.getCurrentUserId();
    param.channel_id = channel.channel_id;
    // game_id is sent as null when the channel has no game_info.
    param.game_id = channel.game_info != null ? channel.game_info.game_id : null;

    new ChannelSetInfoProtocol().postReq(param, new ProtocolCallback<ChannelSetInfoProtocol.Result>() {
      @Override
      public void onSuccess(ChannelSetInfoProtocol.Result result) {
        if (isDestroyed()) {
          return;
        }
        // The local copy is changed before the event is built, so the event carries the new icon.
        channel.channel_icon = iconUrl;
        WGImageLoader.displayImage(iconUrl, mAvatar);
        WGToast.showToast("修改成功");
        ChannelInfoChangedEvent event =  ChannelBean.getEventFromChannel(channel);
        WGEventBus.getDefault().postObject(event);
      }

      @Override
      public void onFail(int errorCode, String errorMsg, ChannelSetInfoProtocol.Result result) {
        if (isDestroyed()) {
          return;
        }
        WGToast.showToast(getApplicationContext(), errorMsg);
      }
    });
  }

  /**
   * Asks for confirmation, then removes the current user from the channel's members by sending
   * add_or_not 0 with member_user_id equal to user_id. The statistic is reported when the dialog
   * opens, whether or not the user confirms.
   */
  private void quitMember() {
    if (channel == null) {
      return;
    }
    // 弹出dialog
    WGDialogHelper.showSelectDialog(
            this,
            null,
            "确认退出成员？",
            "取消",
            "确定",
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Any other button closes the dialog without a request.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                  AddDeleteMemberProtocol.Param param = new AddDeleteMemberProtocol.Param();
                  param.add_or_not = 0;
                  param.channel_id = channel.channel_id;
                  param.user_id = GamejoyUtils.getCurrentUserId();
                  param.member_user_id = param.user_id;
                  new AddDeleteMemberProtocol().postReq(param, new ProtocolCallback<AddDeleteMemberProtocol.Result>() {
                    @Override
                    public void onSuccess(final AddDeleteMemberProtocol.Result result) {
                      WGToast.showToast("已退出成员");
                      // On success a CANCEL_MEMBER authority event is posted with the user id as
                      // its message; these callbacks only toast and post, with no isDestroyed
                      // check.
                      AuthorityEvent event = new AuthorityEvent();
                      event.authority = Authority.CANCEL_MEMBER;
                      event.message = param.user_id;
                      WGEventBus.getDefault().postObject(event);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg, AddDeleteMemberProtocol.Result result) {
                      WGToast.showToast("" + errorMsg);
                    }
                  });
                }
              }
            }
    );

    // 统计
    StatisticUtils.report(600, 23958);
  }

  /**
   * Asks for confirmation, then sends a ban for the current channel with an empty reason; the
   * outcome is only shown as a toast.
   */
  private void banChannel() {
    WGDialogHelper.showSelectDialog(
            ChannelInfoV2Activity.this,
            getString(R.string.ban_channel),
            getString(R.string.ban_channel_confirm),
            getString(R.string.cancel),
            getString(R.string.sure),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                  BanChannelProtocol.Param param = new BanChannelProtocol.Param();
                  param.channel_id = channel.channel_id;
                  param.user_id = GamejoyUtils.getCurrentUserId();
                  param.ban_reason = "";

                  new BanChannelProtocol().postReq(
                          param,
                          new ProtocolCallback<BanChannelProtocol.Result>() {
                            @Override
                            public void onSuccess(final BanChannelProtocol.Result result) {
                              WGToast.showToast(getString(R.string.ban_success));
                            }

                            @Override
                            public void onFail(int errorCode, String errorMsg, BanChannelProtocol.Result result) {
                              WGToast.showToast(errorMsg);
                            }
                          }
                  );
                }
              }
            }
    );
  }

  /**
   * Shows the report reasons as a bottom list, and picking one sends the reason string at that
   * position. The statistic is reported when the list opens.
   */
  private void reportChannel() {
    final String[] reportReasons = getResources().getStringArray(R.array.channel_report_reason);

    WGDialogHelper.showBottomDialog(
            ChannelInfoV2Activity.this,
            reportReasons,
            new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ReportChannelProtocol.Param param = new ReportChannelProtocol.Param();
                param.channel_id = channel.channel_id;
                param.user_id = GamejoyUtils.getCurrentUserId();
                param.report_reason = reportReasons[position];

                new ReportChannelProtocol().postReq(param, new ProtocolCallback<ReportChannelProtocol.Result>() {
                  @Override
                  public void onSuccess(final ReportChannelProtocol.Result result) {
                    WGToast.showToast(getString(R.string.report_success));
                  }

                  @Override
                  public void onFail(int errorCode, String errorMsg, ReportChannelProtocol.Result result) {
                    WGToast.showToast(errorMsg);
                  }
                });
              }
            }
    );

    StatisticUtils.report(600, 23420);
  }

  /**
   * Uploads the cropped file to the test or production URL, chosen by EnvConfig, while a progress
   * dialog tracks percent. The result string goes to updateChannelIcon whatever errorCode is, and
   * an empty result stops there.
   */
  private void uploadPicture(String path) {
    String url = EnvConfig.isTestEnv() ? FileUploaderServiceProtocol.Companion.getTestUploadUrl()
            : FileUploaderServiceProtocol.Companion.getUploadUrl();

    WGServiceManager.getInstance();
    FileUploaderServiceProtocol service = WGServiceManager.getService(FileUploaderServiceProtocol.class);
    String prefix = "正在上传图片";
    SmartProgress progress = new SmartProgress(ChannelInfoV2Activity.this);
    progress.show(prefix);
    service.uploadPic(
            ChannelInfoV2Activity.this,
            url,
            path,
            new WGProgressServiceCallback<String>() {
              @Override
              public void onResult(int errorCode, String result) {
                progress.dismissNow();
                updateChannelIcon(result);
              }

              @Override
              public void onError(String failReason) {
                WGToast.showToast(ChannelInfoV2Activity.this.getApplicationContext(), "上传图片失败");
                progress.dismissNow();
              }

              @Override
              public void onProgress(int percent) {
                // %% prints a literal percent sign, so 42 shows the prefix followed by " 42%".
                progress.show(String.format(prefix + " %d%%", percent));
              }
            }
    );
  }

  /**
   * Starts the cropper with request code 10000, which onActivityResult routes to uploadPicture.
   * The result name is the source file name: "/a/b/c.jpg" gives "c.jpg", and a path with no slash
   * is kept whole because lastIndexOf returns -1 and substring(0) keeps everything.
   */
  private void cropPicture(String photoPath) {
    String photoName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
    Intent request = new Intent(this, ClipImageActivity.class);

    //指定从哪里裁剪图片
    request.putExtra("KEY_CROP_IMAGE_ORIGIN_PATH", photoPath);
    //指定结果的文件名
    request.putExtra("KEY_CROP_IMAGE_RESULT_NAME", photoName);
    request.putExtra("shapeType", 2);

    startActivityForResult(
            request,
            10000
    );
  }

  /**
   * One listener shared by every wired row, dispatching on view id. Rows only reach it after
   * onCreate or showChannelInfo attach it.
   */
  private View.OnClickListener clickListener = new View.OnClickListener() {

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
      int viewId = v.getId();
      if (viewId == R.id.name_frame) {
        // Each setting row opens ChannelSettingV2Activity with its own mode number: name 6, game
        // 1, theme 3, mic count 4, voice 5, auth 2.
        openChannelSetting(6, null);
        // 统计
        StatisticUtils.report(600, 23985);
      } else if (viewId == R.id.game_frame) {
        openChannelSetting(1, null);
        // 统计
        StatisticUtils.report(600, 23986);
      } else if (viewId == R.id.theme_frame) {
        openChannelSetting(3, null);
      } else if (viewId == R.id.mic_count_frame) {
        openChannelSetting(4, null);
        // 统计
        StatisticUtils.report(600, 23988);
      } else if (viewId == R.id.voice_frame) {
        // Passes the owner id as an extra query value; it is empty when channel or owner_info is
        // null.
        String param = String.format("ownerUserId=%s", channel != null && channel.owner_info != null ?
                channel.owner_info.user_id : "");
        openChannelSetting(5, param);
        // 统计
        StatisticUtils.report(600, 23989);
      } else if (viewId == R.id.auth_frame) {
        // isAdmin carries joinInfo.admin_type, or 0 without join data, e.g. an identity integer of
        // 2 with admin_type 1 gives "userType=2&isAdmin=1".
        int lock = joinInfo != null ? joinInfo.admin_type : 0;
        String paramStr = String.format("userType=%d&isAdmin=%d",
                identity.toInteger(), lock);
        openChannelSetting(2, paramStr);
        // 统计
        StatisticUtils.report(600, 23987);
      } else if (viewId == R.id.call_member) {
        WGServiceManager.getService(ChannelOperateServiceProtocol.class)
                .cancelOperate(
                        ChannelInfoV2Activity.this,
                        channel.channel_id,
                        GamejoyUtils.getCurrentUserId());
      } else if (viewId == R.id.quit_room) {
        // Posts the quit request on the bus, then finishes 500 ms later on the main looper rather
        // than at once.
        WGEventBus.getDefault().post("quit_voice_room", true);
        MainLooper.getInstance().postDelayed(new Runnable() {
          @Override
          public void run() {
            finish();
          }
        }, 500);
      } else if (viewId == R.id.member_frame) {
        WGEventBus.getDefault().post("open_channel_member", false);
      } else if (viewId == R.id.identify_frame) {
        IdentifyMgrActivity.launch(
                ChannelInfoV2Activity.this, channel);
      } else if (viewId == R.id.quit_member_frame) {
        quitMember();
      } else if (viewId == R.id.ban_frame) {
        banChannel();
      } else if (viewId == R.id.report_frame) {
        reportChannel();
      } else if (viewId == R.id.select_photo) {
        // The dialog is kept after its first use, so onActivityResult can read its image path.
        if (pictureDialog == null) {
          pictureDialog = new SelectPictureDialog(ChannelInfoV2Activity.this);
        }
        pictureDialog.show();
        // 统计
        StatisticUtils.report(600, 23984);
      }
    }
  };

  /**
   * Builds the setting URI from the host string. For example, host "H", channelId 7, mode 6 and a
   * null paramStr give "H?channelId=7&mode=6&null", since %s prints null as "null". The current
   * channel also goes along as an extra.
   */
  private void openChannelSetting(int settingMode, String paramStr) {
    Intent intent = new Intent(this, ChannelSettingV2Activity.class);
    intent.setData(Uri.parse(String.format("%s?channelId=%d&mode=%d&%s",
            getString(R.string.host_channel_setting_v2),
            channelId, settingMode, paramStr)));
    intent.putExtra("channel", channel);
    startActivity(intent);
  }

  @Subscribe
  public void onChannelInfoChanged(ChannelInfoChangedEvent event) {
    if (event == null || channel == null) {
      return;
    }
    loadChannelInfo();
  }

}
