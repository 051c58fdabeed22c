/*
 * Runs channel search with cursor paging and keeps the accumulated results for observers.
 * createRequest empties searchContext and returns a first-page request built from SearchManager's
 * keyword, while loadMore sends a request with the stored cursor itself. Each successful reply
 * stores the server's next context, which decides both whether the next reply counts as a first
 * page and whether more results exist. Observers get event 1 with the new page or event 2 with the
 * result code.
 */
package com.tencent.gamejoy.business.newsearch;

import TelreZo.TBodyCommPindaoSearchRsp;
import TelreZo.TSearchPindaoInfo;

import android.text.TextUtils;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.ChannelSearchRequest;

import java.util.ArrayList;

public class ChannelSearchManager extends Observable
  implements ProtocolRequestListener, SearchMergeable
{
  private static final String TAG = ChannelSearchManager.class.getSimpleName();
  private static ChannelSearchManager instance = new ChannelSearchManager();
  /**
   * Server cursor for the next page; when empty, the next reply is treated as a first page and
   * replaces the cache.
   */
  private String searchContext = "";
  private ChannelResultCache cache = new ChannelResultCache();

  private ChannelSearchManager()
  {
    super("ChannelSearch");
  }

  public static ChannelSearchManager getInstance()
  {
    return instance;
  }

  @Override
  public QQGameProtocolRequest createRequest()
  {
    this.searchContext = "";
    ChannelSearchRequest localChannelSearchRequest = new ChannelSearchRequest(null, SearchManager.getInstance().getKeyword(), this.searchContext);
    localChannelSearchRequest.setRequestListener(this);
    return localChannelSearchRequest;
  }

  /**
   * Needs an earlier reply to have set the cursor, because it resends the keyword with the stored
   * context and the reply is appended rather than replacing the cache.
   */
  public void loadMore()
  {
    ChannelSearchRequest localChannelSearchRequest = new ChannelSearchRequest(null, SearchManager.getInstance().getKeyword(), this.searchContext);
    localChannelSearchRequest.setRequestListener(this);
    GameJoyProtocolManager.getInstance().sendRequest(localChannelSearchRequest);
  }

  public ChannelResultCache getResultCache()
  {
    return this.cache;
  }

  public void clearCache()
  {
    this.cache.clear();
  }

  /**
   * Clears only the cache; searchContext keeps its value, so a following loadMore still continues
   * from the last cursor.
   */
  public void reset()
  {
    clearCache();
  }

  @Override
  public void onRequestFailed(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse)
  {
    ChannelSearchRequest localChannelSearchRequest = (ChannelSearchRequest)paramProtocolRequest;
    DLog.debug(TAG, "jdoe----\u9891\u9053\u641c\u7d22--onRequestFailed error=" + paramProtocolResponse.getResultCode());
    if (localChannelSearchRequest != null)
    {
      // The boolean tells observers whether the failed request was a first page, read from a
      // cursor that no reply has changed yet.
      notifyNormal(2, TextUtils.isEmpty(this.searchContext), paramProtocolResponse.getResultCode());
    }
  }

  @Override
  public void onRequestSucessed(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse)
  {
    ChannelSearchRequest localChannelSearchRequest = (ChannelSearchRequest)paramProtocolRequest;
    if (localChannelSearchRequest != null)
    {
      TBodyCommPindaoSearchRsp localTBodyCommPindaoSearchRsp = (TBodyCommPindaoSearchRsp)paramProtocolResponse.getBusiResponse();
      if (localTBodyCommPindaoSearchRsp != null)
      {
        // an empty context means this response is the first page
        boolean bool2 = TextUtils.isEmpty(this.searchContext);
        // A null or empty context from the server is stored as "", which ends paging: hasMore
        // becomes false and the next reply is again a first page.
        this.searchContext = localTBodyCommPindaoSearchRsp.context;
        if (TextUtils.isEmpty(this.searchContext))
          this.searchContext = "";
        ArrayList<TSearchPindaoInfo> localArrayList = localTBodyCommPindaoSearchRsp.resultList;
        boolean bool1 = !TextUtils.isEmpty(localTBodyCommPindaoSearchRsp.context);
        // The cache is cleared on every first page even when resultList is null, so a new search
        // that returns no list leaves an empty cache.
        if (bool2)
          clearCache();
        if (localArrayList != null)
        {
          this.cache.results.addAll(localArrayList);
          this.cache.totalRecords = localTBodyCommPindaoSearchRsp.totalRecords;
          this.cache.hasMore = bool1;
        }
        // Observers are not told about a reply when the shared keyword is a single space, though
        // the cache is still updated.
        if (!SearchManager.getInstance().getKeyword().equals(" "))
          notifyNormal(1, localArrayList, bool1, bool2, localTBodyCommPindaoSearchRsp.totalRecords);
      }
    }
  }

  public class ChannelResultCache
  {
    public int totalRecords = -1;
    public ArrayList<TSearchPindaoInfo> results = new ArrayList<TSearchPindaoInfo>();
    public boolean hasMore = false;

    public ChannelResultCache()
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
