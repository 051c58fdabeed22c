/*
 * Lists recently watched videos: server items from VideoCenterManager, followed by local history
 * records of item type 20 from HistoryRecordManager. onCreate shows cached VideoCenterManager
 * data, each onResume sends a new request, and replies arrive as "Settings" events 4 and 5.
 * showVideos always merges the list it is given with freshly loaded history, so history still
 * shows when server data is missing. Emptiness is reported through onUploadEmptyChanged, which
 * counts server items and history items together.
 */
package com.tencent.gamejoy.ui.setting.Video.modules;

import LandaLor.GetViewVideosRsp;
import LandaLor.ViewVideoInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.setting.VideoCenterManager;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordDataItem;
import com.tencent.gamejoy.model.historyrecord.HistoryRecordManager;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.setting.Video.data.VideoCenterData;
import com.tencent.gamejoy.ui.setting.Video.data.VideoSettingEmptyListener;

import java.util.ArrayList;
import java.util.List;

public class RecentVideoUIModule extends UIModule
implements Observer
{
/**
 * The tag comes from MyVideoUIModule, so both modules log under the same tag.
 */
public static String TAG = MyVideoUIModule.class.getSimpleName();

  /**
   * Rows are drawn with the same adapter class that MyVideoUIModule uses.
   */
  private MyVideoUIAdapter videoAdapter = null;

  private HeaderAdapter<MyVideoUIAdapter> headerAdapter = null;
  View titleView;
  /**
   * onPause may set this to null. The converters create a new list when they find it null.
   */
  ArrayList<VideoInfo> videos = new ArrayList();
  private long userId;
  private boolean isSelf;
  VideoSettingEmptyListener emptyListener = null;

  @Override
  public void handleEvent(Object params)
  {
    onNotify((Event)params);
  }

  @Override
  public Object getContent()
  {
    return getListAdapter();
  }

  public RecentVideoUIModule(BaseFragment fragment, long userId, boolean self, VideoSettingEmptyListener emptyRemoevd)
  {
    super(fragment);
    this.userId = userId;
    this.isSelf = self;
    this.emptyListener = emptyRemoevd;
  }

  public RecentVideoUIModule(TActivity activity, long userId, boolean self, VideoSettingEmptyListener emptyRemoevd)
  {
    super(activity);
    this.userId = userId;
    this.isSelf = self;
    this.emptyListener = emptyRemoevd;
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // An empty list is kept as is; only a non-empty one is cleared and then set to null.
    if (this.videos == null) return;
    if (this.videos.size() <= 0) return;
    this.videos.clear();
    this.videos = null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.videoAdapter = new MyVideoUIAdapter(this, this.isSelf, this.userId);
    this.headerAdapter = new HeaderAdapter(this.videoAdapter);
    // The title stays visible here, but with false below the header is hidden whenever the adapter
    // has no rows.
    this.titleView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_setting_vidio_module_title, null);
    ((TextView)this.titleView.findViewById(R.id.title_txt)).setText("最近观看");
    ((ImageView)this.titleView.findViewById(R.id.title_bg)).setBackgroundResource(R.drawable.syb_title_bg_blue);

    this.headerAdapter.addHeader(this.titleView);
    this.headerAdapter.setHeaderFooterVisibleWhenEmpty(false);

    // Event 4 carries the GetViewVideosRsp reply; event 5 carries an Integer in params[0].
    EventCenter.getInstance().addUIObserver(this, "Settings", 4, 5);

    List<VideoCenterData> dbDatas = VideoCenterManager.getInstance().loadVideos();
    if ((dbDatas != null) && (dbDatas.size() > 0))
    {
      // dbDatas is non-empty here, so the converter adds at least one item and videos is non-null
      // when cleared.
      showVideos(toVideoInfos(dbDatas));
      this.videos.clear();
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // The reply to this request is handled by onNotify as event 4.
    VideoCenterManager.getInstance().requestVideoCenter(this.userId, 0);

    if ((this.videos == null) || (this.videos.size() <= 0)) return;
    this.videos.clear();
  }

  @Override
  public void onNotify(Event event)
  {
    Object[] params = (Object[])event.params;
    if ((event == null) || (!"Settings".equalsIgnoreCase(event.source.name)))
      return;
    switch (event.what)
    {
    case 4:
      if ((params != null) && (params.length > 0))
      {
        GetViewVideosRsp videoRsp = (GetViewVideosRsp)params[0];
        if (videoRsp != null)
        {
          showVideos(toVideoInfos(videoRsp));
        }
        else
        {
          // With no server reply only history is shown, and empty is reported only when history
          // has no items.
          showVideos((ArrayList)null);
          ArrayList historyVideos = loadHistoryVideos(this.userId);
          if ((historyVideos != null) && (historyVideos.size() == 0))
            this.emptyListener.onUploadEmptyChanged(true);
          else {
            this.emptyListener.onUploadEmptyChanged(false);
          }
        }
      }
      else
      {
        showVideos((ArrayList)null);
        ArrayList historyVideos = loadHistoryVideos(this.userId);
        if ((historyVideos != null) && (historyVideos.size() == 0))
          this.emptyListener.onUploadEmptyChanged(true);
        else {
          this.emptyListener.onUploadEmptyChanged(false);
        }
      }
      finishRefresh(true);
      break;
    case 5:
      // A positive Integer shows history alone with no server items and then updates the empty
      // state.
      if (((Integer)params[0]).intValue() > 0)
      {
        showVideos((ArrayList)null);
        ArrayList historyVideos = loadHistoryVideos(this.userId);
        if ((historyVideos != null) && (historyVideos.size() == 0))
          this.emptyListener.onUploadEmptyChanged(true);
        else {
          this.emptyListener.onUploadEmptyChanged(false);
        }
      }
      finishRefresh(true);
      break;
    }
  }

  /**
   * Turns cached records into VideoInfo items of type 4 and appends them to videos without
   * clearing it. Both gamePackageName and gameName take game_name, and unlike the reply overload
   * no date is set. stUser and both jump-action objects must be non-null.
   */
  private ArrayList<VideoInfo> toVideoInfos(List<VideoCenterData> datas)
  {
    for (VideoCenterData data : datas)
    {
      VideoInfo videoInfo = new VideoInfo();
      videoInfo.gamePackageName = data.videoInfo.game_name;
      videoInfo.gameName = data.videoInfo.game_name;
      videoInfo.gameId = data.videoInfo.game_id;
      videoInfo.videoSourceType = 4;
      videoInfo.faceUrl = data.videoInfo.stUser.face;
      videoInfo.uid = data.videoInfo.stUser.uid;
      videoInfo.nickName = data.videoInfo.stUser.nickName;
      videoInfo.flag = data.videoInfo.stUser.flag;
      videoInfo.fileDesc = data.videoInfo.title;
      videoInfo.playNum = data.videoInfo.video_views;
      videoInfo.picUrl = data.videoInfo.url;
      videoInfo.cloudSourceUrl = data.videoInfo.stContentJumpActionInfo.sUrl;
      videoInfo.videoListUrl = data.videoInfo.stGameJumpActionInfo.sUrl;
      if (this.videos != null)
        this.videos.add(videoInfo);
      else {
        this.videos = new ArrayList();
        this.videos.add(videoInfo);
      }

    }

    return this.videos;
  }

  /**
   * Converts each ViewVideoInfo the same way as the cached overload, adding upload_time as the
   * date, and appends the results to videos.
   */
  private ArrayList<VideoInfo> toVideoInfos(GetViewVideosRsp body)
  {
    for (ViewVideoInfo info : body.getView_list())
    {
      VideoInfo videoInfo = new VideoInfo();
      videoInfo.gamePackageName = info.game_name;
      videoInfo.gameName = info.game_name;
      videoInfo.gameId = info.game_id;
      videoInfo.videoSourceType = 4;
      videoInfo.faceUrl = info.stUser.face;
      videoInfo.nickName = info.stUser.nickName;
      videoInfo.flag = info.stUser.flag;
      videoInfo.uid = info.stUser.uid;

      videoInfo.fileDesc = info.title;
      videoInfo.playNum = info.video_views;
      videoInfo.picUrl = info.url;
      videoInfo.cloudSourceUrl = info.stContentJumpActionInfo.sUrl;
      videoInfo.videoListUrl = info.stGameJumpActionInfo.sUrl;
      videoInfo.date = info.upload_time;
      if (this.videos != null)
        this.videos.add(videoInfo);
      else {
        this.videos = new ArrayList();
        this.videos.add(videoInfo);
      }

    }

    ArrayList historyVideos = loadHistoryVideos(this.userId);
    // Empty is reported only when there are no server items and also no history. For example, 0
    // server items and 2 history items report false.
    if (((this.videos == null) || (this.videos.size() == 0)) && (historyVideos != null) && (historyVideos.size() == 0))
      this.emptyListener.onUploadEmptyChanged(true);
    else {
      this.emptyListener.onUploadEmptyChanged(false);
    }
    return this.videos;
  }

  /**
   * Builds a new list on every call and never returns null. Only records of item type 20 are kept,
   * each with source type 0, and each record's userinfo must be non-null.
   */
  private ArrayList<VideoInfo> loadHistoryVideos(long userId)
  {
    ArrayList videoList = new ArrayList();
    List<HistoryRecordDataItem> recordDatas = HistoryRecordManager.getInstance().loadRecords(userId);
    if (recordDatas != null)
    {
      for (HistoryRecordDataItem dataItem : recordDatas)
      {
        if (dataItem.getItemType() != 20) continue;
        VideoInfo historyInfo = new VideoInfo(dataItem.videoBaseInfo);
        historyInfo.gameName = dataItem.gameName;
        historyInfo.gameId = dataItem.sybgameId;
        historyInfo.videoSourceType = 0;
        historyInfo.faceUrl = dataItem.userinfo.face;
        historyInfo.nickName = dataItem.userinfo.nickName;
        historyInfo.uid = dataItem.userinfo.uid;
        historyInfo.flag = dataItem.userinfo.flag;
        videoList.add(historyInfo);
      }
    }
    return videoList;
  }

  private void showVideos(ArrayList<VideoInfo> dataList)
  {
    // Builds a fresh merged list with server items first and history after. For example, 3 server
    // items and 2 history items give 5 rows. History is reloaded from HistoryRecordManager on each
    // call.
    ArrayList videoList = new ArrayList();
    ArrayList historyRecord = loadHistoryVideos(this.userId);
    if ((dataList != null) && (dataList.size() > 0))
      videoList.addAll(dataList);
    if ((historyRecord != null) && (historyRecord.size() > 0))
    {
      videoList.addAll(historyRecord);
    }
    if ((videoList != null) && (videoList.size() > 0))
    {
      this.videoAdapter.setDatas(videoList);
    }
    else
    {
      this.videoAdapter.setDatas(null);
    }
    this.videoAdapter.notifyDataSetChanged();
  }

  public ListAdapter getListAdapter()
  {
    return this.headerAdapter;
  }
}
