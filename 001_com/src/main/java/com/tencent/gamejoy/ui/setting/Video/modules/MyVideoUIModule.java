/*
 * Lists one user's uploaded videos under a title header, with a "more" footer that pages through
 * further results. onCreate fills the list from records that SettingVideoManager has stored
 * locally. Each onResume asks SettingVideoManager for the first page, and the replies come back as
 * "Settings" events 2 and 3 handled in onNotify. Converted items collect in the shared videos list
 * across pages, and the footer click requests the next page using the cursor (nextIndex,
 * nextTimeStamp) saved from the last reply. Whether the list is empty is reported through
 * onHeadEmptyChanged.
 */
package com.tencent.gamejoy.ui.setting.Video.modules;

import TelreZo.TBodyGetUserVideoListRsp;
import TelreZo.TPkgVideoList;
import TelreZo.TVideoBaseInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.setting.SettingVideoManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.setting.Video.data.SetingVideoData;
import com.tencent.gamejoy.ui.setting.Video.data.VideoSettingEmptyListener;
import com.tencent.gamejoy.ui.setting.Video.tools.VideoUtilTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyVideoUIModule extends UIModule implements View.OnClickListener, Observer
{
  public static String TAG = MyVideoUIModule.class.getSimpleName();

  private MyVideoUIAdapter videoAdapter = null;

  private HeaderAdapter<MyVideoUIAdapter> headerAdapter = null;

  View titleView = null;

  View footerView = null;

  RelativeLayout moreLayout = null;

  /**
   * Paging cursor copied from each server reply and sent back on a "more" click together with
   * nextTimeStamp. When both equal -1 the footer is removed.
   */
  private int nextIndex = 0;

  private long nextTimeStamp = 0L;
  /**
   * Holds the items of every page received since the last clear. Both toVideoInfos overloads
   * append to this same list and return it, so showVideos always gets the whole set.
   */
  private ArrayList<VideoInfo> videos = new ArrayList();
  private long userId;
  private boolean isSelf;
  VideoSettingEmptyListener emptyListener = null;

  @Override
  public void handleEvent(Object params)
  {
    // params must be an Event, or the cast throws a ClassCastException.
    onNotify((Event)params);
  }

  @Override
  public Object getContent()
  {
    return getListAdapter();
  }

  public MyVideoUIModule(BaseFragment fragment, long userId, boolean self, VideoSettingEmptyListener emptyRemoevd)
  {
    super(fragment);
    this.userId = userId;
    this.isSelf = self;
    this.emptyListener = emptyRemoevd;
  }

  public MyVideoUIModule(TActivity activity, long userId, boolean self, VideoSettingEmptyListener emptyRemoevd)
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
    // Dropping the pages gathered so far lets the first page requested in onResume start from an
    // empty list instead of adding to old items.
    if ((this.videos == null) || (this.videos.size() <= 0))
      return;
    this.videos.clear();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Index 0 and timestamp 0 request the first page. The reply is handled by onNotify as event 2.
    SettingVideoManager.getInstance().requestVideoList(this.userId, 0, 0L);

    if ((this.videos == null) || (this.videos.size() <= 0))
      return;
    this.videos.clear();
    if (!this.headerAdapter.isFooterExists(this.footerView))
      return;
    // The footer is added again by toVideoInfos(TBodyGetUserVideoListRsp) only if the new reply
    // reports more pages.
    this.headerAdapter.removeFooter(this.footerView);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.videoAdapter = new MyVideoUIAdapter(this, this.isSelf, this.userId);
    this.headerAdapter = new HeaderAdapter(this.videoAdapter);
    // Both views are inflated with no parent. The title text is hidden (8 is View.GONE) until
    // showVideos has items to show.
    this.titleView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_setting_vidio_module_title, null);
    this.footerView = LayoutInflater.from(DLApp.getAppContext()).inflate(R.layout.item_setting_vidio_module_footview, null);
    ((TextView)this.titleView.findViewById(R.id.title_txt)).setText("我的视频");
    ((TextView)this.titleView.findViewById(R.id.title_txt)).setVisibility(8);
    this.moreLayout = ((RelativeLayout)this.footerView.findViewById(R.id.more_layout));
    this.moreLayout.setOnClickListener(this);

    this.headerAdapter.addHeader(this.titleView);
    // true keeps the header and footer visible even with no rows. The other video modules pass
    // false here.
    this.headerAdapter.setHeaderFooterVisibleWhenEmpty(true);

    // Subscribes to "Settings" events 2, which carry the list reply, and 3, which carries an
    // Integer in params[0].
    EventCenter.getInstance().addUIObserver(this, "Settings", 2, 3);

    List<SetingVideoData> dbDatas = SettingVideoManager.getInstance().loadVideos();
    if ((dbDatas != null) && (dbDatas.size() > 0))
    {
      // Stored records carry no paging cursor, so this overload also removes the footer.
      showVideos(toVideoInfos(dbDatas));
      // Clearing after display means the first-page reply requested in onResume starts from an
      // empty list.
      this.videos.clear();
    }
  }

  @Override
  public void onNotify(Event event)
  {
    // params is expected to be an Object[]; its first element depends on the event code.
    Object[] params = (Object[])event.params;
    if ((event == null) || (!"Settings".equalsIgnoreCase(event.source.name)))
      return;
    switch (event.what)
    {
    // A non-null reply is converted and appended. A null reply or empty params leaves the current
    // list as it is and only shows it again, reporting empty when it has no items.
    case 2:
      if ((params != null) && (params.length > 0))
      {
        TBodyGetUserVideoListRsp videoRsp = (TBodyGetUserVideoListRsp)params[0];
        if (videoRsp != null)
          showVideos(toVideoInfos(videoRsp));
        else if (this.videos.size() == 0)
        {
          // Passing null clears the adapter and hides the title.
          showVideos((ArrayList)null);
          this.emptyListener.onHeadEmptyChanged(true);
        }
        else
        {
          this.emptyListener.onHeadEmptyChanged(false);
          showVideos(this.videos);
        }
      }
      else if (this.videos.size() == 0)
      {
        showVideos((ArrayList)null);
        this.emptyListener.onHeadEmptyChanged(true);
      }
      else
      {
        this.emptyListener.onHeadEmptyChanged(false);
        showVideos(this.videos);
      }
      // The refresh is finished whatever the reply held.
      finishRefresh(true);
      break;
    case 3:
      // params[0] must be an Integer. A positive value shows the current list again with no new
      // data; otherwise only the refresh is finished.
      if (((Integer)params[0]).intValue() > 0)
      {
        if (this.videos.size() == 0)
        {
          showVideos((ArrayList)null);
          this.emptyListener.onHeadEmptyChanged(true);
        }
        else
        {
          this.emptyListener.onHeadEmptyChanged(false);
          showVideos(this.videos);
        }
      }
      finishRefresh(true);
    }
  }

  /**
   * Flattens the stored per-game lists into one VideoInfo per video and copies game and user
   * fields into each. The result is sorted, appended to videos, and videos is returned.
   */
  private ArrayList<VideoInfo> toVideoInfos(List<SetingVideoData> datas)
  {
    if (this.headerAdapter.isFooterExists(this.footerView))
    {
      this.headerAdapter.removeFooter(this.footerView);
    }
    ArrayList dataList = new ArrayList();
    ArrayList videoIdList = new ArrayList();
    for (SetingVideoData data : datas) {
      for (TVideoBaseInfo videoBase : data.videoList.videoBaseInfos)
      {
        VideoInfo videoInfo = new VideoInfo(videoBase);
        videoInfo.gamePackageName = data.videoList.runPkgName;
        videoInfo.gameName = data.videoList.gameName;
        // The game id comes from the record's own id here, while the reply overload uses
        // videoList.gameId.
        videoInfo.gameId = data.id;
        if (data.userInfo != null)
        {
          videoInfo.faceUrl = data.userInfo.face;
          videoInfo.nickName = data.userInfo.nickName;
          videoInfo.flag = data.userInfo.flag;
          videoInfo.uid = data.userInfo.uid;
        }

        // Source 2 becomes type 5, and the play URL is looked up by videoId. For example, a map
        // {"a":"u1","b":"u2"} with videoId "b" gives cloudSourceUrl "u2". With no matching key the
        // field keeps whatever the constructor set. Source values other than 1 and 2 leave
        // videoSourceType unchanged.
        if (data.videoList.videoSource == 2)
        {
          videoInfo.videoSourceType = 5;
          data.videoList.gameCenterVideoPlayUrl.keySet().iterator();
          for (Map.Entry entry : data.videoList.gameCenterVideoPlayUrl.entrySet()) {
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            if (!key.equals(videoBase.videoId))
              continue;
            videoInfo.cloudSourceUrl = value;
          }
          videoInfo.videoListUrl = data.videoList.gameCenterGameVideoUrl;
        }
        else if (data.videoList.videoSource == 1)
        {
          videoInfo.videoSourceType = 1;
        }

        dataList.add(videoInfo);
      }
    }

    // Only this batch is sorted. Since batches are appended, the full list is ordered page by
    // page.
    dataList = VideoUtilTools.sortVideosByDate(dataList);
    if ((this.videos != null) && (dataList != null) && (dataList.size() > 0))
    {
      this.videos.addAll(dataList);
    }

    return this.videos;
  }

  /**
   * Saves the reply's paging cursor, then converts the reply the same way as the stored-record
   * overload.
   */
  private ArrayList<VideoInfo> toVideoInfos(TBodyGetUserVideoListRsp body)
  {
    this.nextIndex = body.nextIndex;
    this.nextTimeStamp = body.nextTimeStamp;
    // The footer goes only when both cursor values are -1. For example, nextIndex 20 with
    // nextTimeStamp -1 keeps the footer.
    if ((this.nextIndex == -1) && (this.nextTimeStamp == -1L))
    {
      this.headerAdapter.removeFooter(this.footerView);
    }
    else if (!this.headerAdapter.isFooterExists(this.footerView))
    {
      this.headerAdapter.addFooter(this.footerView);
    }

    ArrayList dataList = new ArrayList();
    ArrayList videoIdList = new ArrayList();
    for (TPkgVideoList videoList : body.getPkgVideoLists()) {
      for (TVideoBaseInfo videoBase : videoList.videoBaseInfos)
      {
        VideoInfo videoInfo = new VideoInfo(videoBase);
        videoInfo.gamePackageName = videoList.runPkgName;
        videoInfo.gameName = videoList.gameName;
        videoInfo.gameId = videoList.gameId;
        if (body.userInfo != null)
        {
          videoInfo.faceUrl = body.userInfo.face;
          videoInfo.nickName = body.userInfo.nickName;
          videoInfo.flag = body.userInfo.flag;
          videoInfo.uid = body.userInfo.uid;
        }
        if (videoList.videoSource == 2)
        {
          videoInfo.videoSourceType = 5;
          videoList.gameCenterVideoPlayUrl.keySet().iterator();
          for (Map.Entry entry : videoList.gameCenterVideoPlayUrl.entrySet()) {
            String key = (String)entry.getKey();
            String value = (String)entry.getValue();
            if (!key.equals(videoBase.videoId))
              continue;
            videoInfo.cloudSourceUrl = value;
          }
          videoInfo.videoListUrl = videoList.gameCenterGameVideoUrl;
        }
        else if (videoList.videoSource == 1)
        {
          videoInfo.videoSourceType = 1;
        }

        dataList.add(videoInfo);
      }
    }

    dataList = VideoUtilTools.sortVideosByDate(dataList);

    if (this.videos != null)
    {
      if ((dataList != null) && (dataList.size() > 0))
      {
        this.videos.addAll(dataList);
      }
      // Emptiness is judged on everything gathered so far, not only on this page.
      if (this.videos.size() == 0)
        this.emptyListener.onHeadEmptyChanged(true);
      else
      {
        this.emptyListener.onHeadEmptyChanged(false);
      }
    }

    return this.videos;
  }

  /**
   * A non-empty list goes to the adapter and shows the title (0 is View.VISIBLE). null or an empty
   * list clears the adapter and hides the title (8). The adapter is notified in both cases.
   */
  private void showVideos(ArrayList<VideoInfo> dataList)
  {
    if ((dataList != null) && (dataList.size() > 0))
    {
      this.videoAdapter.setDatas(dataList);
      ((TextView)this.titleView.findViewById(R.id.title_txt)).setVisibility(0);
    }
    else
    {
      this.videoAdapter.setDatas(null);
      ((TextView)this.titleView.findViewById(R.id.title_txt)).setVisibility(8);
    }
    this.videoAdapter.notifyDataSetChanged();
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.more_layout:
      // Sends the saved cursor to fetch the next page, which arrives as event 2 and is appended.
      // getActivity must return a TActivity for the report call's cast.
      SettingVideoManager.getInstance().requestVideoList(this.userId, this.nextIndex, this.nextTimeStamp);
      MainLogicCtrl.statics.reportActivityEventFull((TActivity)getActivity(), 1, "", "17");
    }
  }

  public ListAdapter getListAdapter()
  {
    // This header-wrapping adapter, not videoAdapter, is what the host list uses; getContent
    // returns it too.
    return this.headerAdapter;
  }
}
