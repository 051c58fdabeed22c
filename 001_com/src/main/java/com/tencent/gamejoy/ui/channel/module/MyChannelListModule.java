/*
 * Drives the user's channel list: it wraps MyChanelListAdapter in a HeaderAdapter with a tappable
 * "get more" footer, shows cached channels first, then pages through the server list 20 at a time
 * from a running offset. Results arrive in onRequestSuccess, where request code 3 marks the cache
 * read and any other code a server page. Pages accumulate in channelList, which is pushed to the
 * adapter whole each time. reload restarts from offset 0, and hasMoreData, which the footer also
 * calls, fetches the page at the current offset.
 */
package com.tencent.gamejoy.ui.channel.module;

import PindaoProto.TGetUserPindaoRsp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.ChannelManager;

import java.util.ArrayList;
import java.util.List;

public class MyChannelListModule extends UIModule
{
  private MyChanelListAdapter adapter = null;
  View footerView;
  HeaderAdapter<MyChanelListAdapter> headerAdapter = null;
  /**
   * Holds every server page loaded since the last reload, in arrival order; cached rows are never
   * added to it.
   */
  private List<ChannelBriefInfo> channelList = new ArrayList();
  private boolean hasMore = false;
  /**
   * Start index of the next page to request; it advances only by pages whose reply is not marked
   * as the end.
   */
  private int offset = 0;

  public MyChannelListModule(BaseFragment paramBaseFragment)
  {
    super(paramBaseFragment);
  }

  public MyChannelListModule(TActivity paramTActivity)
  {
    super(paramTActivity);
  }

  @Override
  public Object getContent()
  {
    return getListAdapter();
  }

  /**
   * Returns null until onCreate has built the adapters.
   */
  public ListAdapter getListAdapter()
  {
    return this.headerAdapter;
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.adapter = new MyChanelListAdapter(getFragment());
    this.headerAdapter = new HeaderAdapter(this.adapter);
    this.footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_get_more, null);
    this.headerAdapter.setHeaderFooterVisibleWhenEmpty(false);
    this.footerView.setOnClickListener(new GetMoreClickListener(this));
    // Request code 3 tags the cache read so onRequestSuccess can tell it apart from server pages.
    ChannelManager.getInstance().getCacheDataAsync(ChannelBriefInfo.class, "ChannelBriefInfo_mychannel", 3, this);
    DLog.info("xiaofeng", "TABLE_NAME:  ChannelBriefInfo_mychannel");
  }

  @Override
  public void reload()
  {
    super.reload();
    // Offset and list are reset before the request, so the first reply starts a fresh list.
    this.offset = 0;
    this.channelList.clear();
    ChannelManager.getInstance().requestMyChannels(this, this.offset, 20, 0L);
  }

  @Override
  public boolean hasMoreData()
  {
    // The reply arrives later in onRequestSuccess or onRequestFailed; the false return does not
    // depend on it.
    ChannelManager.getInstance().requestMyChannels(this, this.offset, 20, 0L);
    return false;
  }

  @Override
  protected void onRequestSuccess(int paramInt, Object paramObject, BaseModuleManager.Datas paramDatas)
  {
    if (paramObject != null)
    {
      List localList = (List)paramObject;
      if (paramInt == 3)
      {
        // Cached data is only shown before the first page has been loaded
        if ((localList.size() > 0) && (this.offset == 0))
          this.adapter.setDatas(localList);
      }
      else
      {
        // The page is appended even when the reply details checked below are absent, but the
        // adapter and footer are then not updated.
        this.channelList.addAll(localList);
        if ((paramDatas != null) && (paramDatas.response != null))
        {
          TGetUserPindaoRsp localTGetUserPindaoRsp = (TGetUserPindaoRsp)paramDatas.response.getBusiResponse();
          // On the last page the footer is removed. Otherwise it is added and the offset moves
          // past this page, e.g. offset 20 plus 20 rows becomes 40.
          if (localTGetUserPindaoRsp.isEnd)
          {
            if (this.headerAdapter.isFooterExists(this.footerView))
              this.headerAdapter.removeFooter(this.footerView);
          }
          else
          {
            if (!this.headerAdapter.isFooterExists(this.footerView))
              this.headerAdapter.addFooter(this.footerView);
            this.offset = (localList.size() + this.offset);
          }
          this.hasMore = (!localTGetUserPindaoRsp.isEnd);
          // An empty accumulated list never keeps the footer, even when the server reports more
          // pages.
          if ((this.channelList.size() == 0) && (this.headerAdapter.isFooterExists(this.footerView)))
            this.headerAdapter.removeFooter(this.footerView);
          // Empty mode is entered only when nothing has been loaded at offset 0; the adapter then
          // shows its placeholder row.
          if ((this.offset == 0) && (this.channelList.size() == 0))
            this.adapter.setEmptyMode(true);
          // The whole accumulated list is handed over, replacing any cached rows shown earlier.
          this.adapter.setDatas(this.channelList);
          finishRefreshWithState(true, this.hasMore, null);
        }
      }
    }
  }

  @Override
  protected void onRequestFailed(int paramInt1, int paramInt2, String paramString, BaseModuleManager.Datas paramDatas)
  {
    // The refresh ends with the previous hasMore value kept, and the server message is also shown
    // as a short toast.
    finishRefreshWithState(true, this.hasMore, paramString);
    Toast.makeText(getActivity(), paramString, 0).show();
  }

  /**
   * The footer asks for the next page of the user's channels.
   */
  private static class GetMoreClickListener implements View.OnClickListener
  {
    private final MyChannelListModule module;

    GetMoreClickListener(MyChannelListModule module)
    {
      this.module = module;
    }

    @Override
    public void onClick(View v)
    {
      module.hasMoreData();
    }
  }
}
