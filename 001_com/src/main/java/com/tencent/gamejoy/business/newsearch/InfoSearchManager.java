/*
 * Runs article search within one game with cursor paging, following the same request and reply
 * flow as video search. createRequest empties searchContext, stores the game id and returns a
 * first-page request, while loadMore resends the keyword with the stored cursor and game id. Each
 * reply updates the cursor, clears the cache on a first page and appends otherwise, then notifies
 * observers with event 1; failures send event 2.
 */
package com.tencent.gamejoy.business.newsearch;

import TelreZo.TBodyCommArticleSearchRsp;
import TelreZo.TSearchArticleInfo;

import android.text.TextUtils;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.InfoSearchRequest;

import java.util.ArrayList;

public class InfoSearchManager extends Observable
  implements ProtocolRequestListener, GameSearchMergeable
{
  private static InfoSearchManager instance = new InfoSearchManager();
  /**
   * Stays -1 until createRequest is called, and loadMore sends whatever value was stored last.
   */
  private long gameId = -1L;
  private String searchContext = "";
  private InfoResultCache cache = new InfoResultCache();

  private InfoSearchManager()
  {
    super("InfoSearch");
  }

  public static InfoSearchManager getInstance()
  {
    return instance;
  }

  @Override
  public QQGameProtocolRequest createRequest(long paramLong)
  {
    this.searchContext = "";
    this.gameId = paramLong;
    // The trailing 3 is passed unchanged by both createRequest and loadMore.
    InfoSearchRequest localInfoSearchRequest = new InfoSearchRequest(null, SearchManager.getInstance().getKeyword(), this.searchContext, this.gameId, 3);
    localInfoSearchRequest.setRequestListener(this);
    return localInfoSearchRequest;
  }

  public InfoResultCache getResultCache()
  {
    return this.cache;
  }

  public void clearCache()
  {
    this.cache.clear();
  }

  @Override
  public void onRequestFailed(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse)
  {
    InfoSearchRequest localInfoSearchRequest = (InfoSearchRequest)paramProtocolRequest;
    if (localInfoSearchRequest != null)
      notifyNormal(2, TextUtils.isEmpty(this.searchContext), paramProtocolResponse.getResultCode());
  }

  @Override
  public void onRequestSucessed(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse)
  {
    InfoSearchRequest localInfoSearchRequest = (InfoSearchRequest)paramProtocolRequest;
    if (localInfoSearchRequest != null)
    {
      TBodyCommArticleSearchRsp localTBodyCommArticleSearchRsp = (TBodyCommArticleSearchRsp)paramProtocolResponse.getBusiResponse();
      if (localTBodyCommArticleSearchRsp != null)
      {
        // an empty context means this response is the first page
        boolean bool2 = TextUtils.isEmpty(this.searchContext);
        // A null or empty next context is stored as "", so hasMore turns false and the next reply
        // is treated as a first page.
        this.searchContext = localTBodyCommArticleSearchRsp.context;
        if (TextUtils.isEmpty(this.searchContext))
          this.searchContext = "";
        ArrayList<TSearchArticleInfo> localArrayList = localTBodyCommArticleSearchRsp.resultList;
        boolean bool1 = !TextUtils.isEmpty(localTBodyCommArticleSearchRsp.context);
        // With a null resultList, a first page still empties the cache, while a later page leaves
        // the cache unchanged.
        if (localArrayList != null)
        {
          if (bool2)
            clearCache();
          this.cache.results.addAll(localArrayList);
          this.cache.totalRecords = localTBodyCommArticleSearchRsp.totalRecords;
          this.cache.hasMore = bool1;
        }
        else if (bool2)
        {
          clearCache();
        }
        // Observers receive only this page's list, which may be null, and not the accumulated
        // results.
        notifyNormal(1, localArrayList, bool1, bool2, localTBodyCommArticleSearchRsp.totalRecords, null, null);
      }
    }
  }

  public void loadMore()
  {
    InfoSearchRequest localInfoSearchRequest = new InfoSearchRequest(null, SearchManager.getInstance().getKeyword(), this.searchContext, this.gameId, 3);
    localInfoSearchRequest.setRequestListener(this);
    GameJoyProtocolManager.getInstance().sendRequest(localInfoSearchRequest);
  }

  public void reset()
  {
    // Emptying the cursor here makes the next reply replace the cache instead of appending to it.
    this.searchContext = "";
    clearCache();
  }

  public class InfoResultCache
  {
    public int totalRecords = -1;
    public ArrayList<TSearchArticleInfo> results = new ArrayList<TSearchArticleInfo>();
    public boolean hasMore = false;

    public InfoResultCache()
    {
    }

    public boolean hasTotalRecords()
    {
      // Both -1 (no reply yet) and 0 (nothing found) count as having no total.
      return this.totalRecords > 0;
    }

    public void clear()
    {
      this.totalRecords = -1;
      this.results.clear();
      this.hasMore = false;
    }
  }
}
