/*
 * Runs the board part of a combined search and keeps at most three matching boards for observers.
 * createRequest reads the shared keyword from SearchManager and returns a request whose replies
 * come back to this singleton, and the caller sends it. A successful reply replaces the cache and
 * notifies observers with the trimmed board list, while a failed one is only logged. There is no
 * paging, because pageNo is pinned to 1.
 */
package com.tencent.gamejoy.business.newsearch;

import TelreZo.BangbangInfo;
import TelreZo.BoardInfo;
import TelreZo.PostInfo;
import TelreZo.TUGCForumBoardSearchRsp;

import android.util.Log;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.BoardSearchRequest;

import java.util.ArrayList;

public class BoardSearchManager extends Observable implements ProtocolRequestListener, SearchMergeable
{
  /**
   * Created eagerly as a singleton, so every caller of getInstance shares its keyword, paging
   * fields and cache.
   */
  private static BoardSearchManager instance = new BoardSearchManager();
  private String keyword = "";
  private int searchType = 0;
  private int pageNo = 0;
  /**
   * Sent as the page size, which matches the cap of three applied to the reply in
   * onRequestSucessed.
   */
  private int pageSize = 3;
  private int sortType = 0;
  private BoardResultCache cache = new BoardResultCache();

  private BoardSearchManager()
  {
    super("PostSearch");
  }

  public static BoardSearchManager getInstance()
  {
    return instance;
  }

  // removes the highlight markup the server wraps around matched text
  private String stripHighlight(String paramString)
  {
    return paramString.replace("<span>", "").replace("</span>", "");
  }

  @Override
  public QQGameProtocolRequest createRequest()
  {
    // The keyword is read from SearchManager when the request is built, so a keyword changed later
    // affects only the next request.
    this.keyword = SearchManager.getInstance().getKeyword();
    this.searchType = 3;
    this.pageNo = 1;
    BoardSearchRequest requestStatus = new BoardSearchRequest(null,this.keyword, String.valueOf(this.searchType), String.valueOf(this.pageNo), String.valueOf(this.pageSize), String.valueOf(this.sortType));
    requestStatus.setRequestListener(this);
    return requestStatus;
  }

  public void clearCache()
  {
    this.cache.clear();
  }

  public void reset()
  {
    clearCache();
  }

  @Override
  public void onRequestSucessed(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse)
  {
    BoardSearchRequest localBoardSearchRequest = (BoardSearchRequest)paramProtocolRequest;
    if (localBoardSearchRequest != null)
    {
      TUGCForumBoardSearchRsp localTUGCForumBoardSearchRsp = (TUGCForumBoardSearchRsp)paramProtocolResponse.getBusiResponse();
      if (localTUGCForumBoardSearchRsp != null)
      {
        // The cache is emptied before it is filled, so boards stays null when the reply has no
        // documents, and that null is what observers receive.
        clearCache();
        this.cache.totalRecords = localTUGCForumBoardSearchRsp.totalRecords;
        this.pageNo = 1;
        if (localTUGCForumBoardSearchRsp.docList.size() > 0)
        {
          ArrayList<BoardInfo> localArrayList1 = new ArrayList<BoardInfo>();
          // at most three boards are shown
          int k = localTUGCForumBoardSearchRsp.docList.size() > 3 ? 3 : localTUGCForumBoardSearchRsp.docList.size();
          for (int j = 0; j < k; j++)
          {
            BoardInfo localBoardInfo = new BoardInfo();
            // Only the name loses its highlight tags; the icon and page URLs are copied as the
            // server sent them.
            localBoardInfo.name = stripHighlight(localTUGCForumBoardSearchRsp.docList.get(j).boardName);
            localBoardInfo.iconUrl = localTUGCForumBoardSearchRsp.docList.get(j).boardIcon;
            localBoardInfo.pageUrl = localTUGCForumBoardSearchRsp.docList.get(j).url;
            localArrayList1.add(localBoardInfo);
          }
          this.cache.boards = localArrayList1;
        }
        // Always flagged as a first page with no more results; totalRecords is the server's count,
        // which can exceed the three boards passed on.
        notifyNormal(1, null, false, true, localTUGCForumBoardSearchRsp.totalRecords, null, this.cache.boards);
      }
    }
  }

  /**
   * Only writes a debug log, so observers get no failure event from this manager.
   */
  @Override
  public void onRequestFailed(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse)
  {
    Log.d("jdoe", "jdoe ---BoardSearchManager onRequestFailed");
    if (((BoardSearchRequest)paramProtocolRequest != null) && (this.pageNo < 2));
  }

  public class BoardResultCache
  {
    /**
     * -1 marks a cache that has had no reply yet, and clear() restores it.
     */
    public int totalRecords = -1;
    public ArrayList<PostInfo> posts = new ArrayList<PostInfo>();
    public ArrayList<BoardInfo> boards = null;
    public ArrayList<BangbangInfo> bangbangs = null;
    public boolean hasMore = false;

    public BoardResultCache()
    {
    }

    public void clear()
    {
      this.totalRecords = -1;
      this.posts.clear();
      this.boards = null;
      this.bangbangs = null;
      this.hasMore = false;
    }
  }
}
