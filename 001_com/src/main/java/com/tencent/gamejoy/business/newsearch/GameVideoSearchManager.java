/*
 * Runs video search within one game, using cursor paging and accumulating results for observers.
 * createRequest records the game id, empties searchContext and returns a first-page request for
 * the caller to send, while loadMore sends a request with the stored cursor and game id itself.
 * Each reply stores the server's next context, which marks later replies as follow-up pages and
 * sets hasMore. Failures are passed on as event 2 with a first-page flag and the result code.
 */
package com.tencent.gamejoy.business.newsearch;

import TelreZo.TBodyCommVideoSearchRsp;
import TelreZo.TSearchVideoInfo;

import android.text.TextUtils;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.VideoSearchRequest;

import java.util.ArrayList;

public class GameVideoSearchManager extends Observable
  implements ProtocolRequestListener, GameSearchMergeable
{
  private static GameVideoSearchManager instance = new GameVideoSearchManager();
  /**
   * Stays -1 until createRequest supplies a game, and loadMore reuses whatever value was stored
   * last.
   */
  private long gameId = -1L;
  private String searchContext = "";
  private VideoResultCache cache = new VideoResultCache();

  private GameVideoSearchManager()
  {
    super("VideoSearch");
  }

  public static GameVideoSearchManager getInstance()
  {
    return instance;
  }

  @Override
  public QQGameProtocolRequest createRequest(long paramLong)
  {
    this.gameId = paramLong;
    // An empty context is sent and the stored searchContext is emptied, so the reply counts as a
    // first page.
    this.searchContext = "";
    VideoSearchRequest localVideoSearchRequest = new VideoSearchRequest(null, SearchManager.getInstance().getKeyword(), "", this.gameId);
    localVideoSearchRequest.setRequestListener(this);
    return localVideoSearchRequest;
  }

  public VideoResultCache getResultCache()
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
    // Read before anything changes it, so it reports whether the failed request carried an empty
    // cursor.
    boolean bool = TextUtils.isEmpty(this.searchContext);
    VideoSearchRequest localVideoSearchRequest = (VideoSearchRequest)paramProtocolRequest;
    if (localVideoSearchRequest != null)
      notifyNormal(2, bool, paramProtocolResponse.getResultCode());
  }

  @Override
  public void onRequestSucessed(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse)
  {
    VideoSearchRequest localVideoSearchRequest = (VideoSearchRequest)paramProtocolRequest;
    if (localVideoSearchRequest != null)
    {
      TBodyCommVideoSearchRsp localTBodyCommVideoSearchRsp = (TBodyCommVideoSearchRsp)paramProtocolResponse.getBusiResponse();
      if (localTBodyCommVideoSearchRsp != null)
      {
        // an empty context means this response is the first page
        boolean bool2 = TextUtils.isEmpty(this.searchContext);
        // A null or empty context is stored as "", which ends paging and makes the next reply
        // count as a first page again.
        this.searchContext = localTBodyCommVideoSearchRsp.context;
        if (TextUtils.isEmpty(this.searchContext))
          this.searchContext = "";
        ArrayList<TSearchVideoInfo> localArrayList = localTBodyCommVideoSearchRsp.resultList;
        boolean bool1 = !TextUtils.isEmpty(localTBodyCommVideoSearchRsp.context);
        // The cache is cleared only on a first page, whether or not resultList is null, and later
        // pages append to it; for example, 10 cached results plus 10 new ones gives 20.
        if (localArrayList != null)
        {
          if (bool2)
            clearCache();
          this.cache.results.addAll(localArrayList);
          this.cache.totalRecords = localTBodyCommVideoSearchRsp.totalRecords;
          this.cache.hasMore = bool1;
        }
        else if (bool2)
        {
          clearCache();
        }
        // Observers get this page's list, which may be null, and not the accumulated cache.
        notifyNormal(1, localArrayList, bool1, bool2, localTBodyCommVideoSearchRsp.totalRecords);
      }
    }
  }

  public void loadMore()
  {
    VideoSearchRequest localVideoSearchRequest = new VideoSearchRequest(null, SearchManager.getInstance().getKeyword(), this.searchContext, this.gameId);
    localVideoSearchRequest.setRequestListener(this);
    GameJoyProtocolManager.getInstance().sendRequest(localVideoSearchRequest);
  }

  /**
   * Besides clearing the cache, this empties the cursor, so the next reply starts a new first
   * page.
   */
  public void reset()
  {
    this.searchContext = "";
    clearCache();
  }

  public class VideoResultCache
  {
    public int totalRecords = -1;
    public ArrayList<TSearchVideoInfo> results = new ArrayList<TSearchVideoInfo>();
    public boolean hasMore = false;

    public VideoResultCache()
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
