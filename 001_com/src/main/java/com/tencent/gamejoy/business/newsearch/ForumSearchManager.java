/*
 * Runs post search with numbered pages and accumulates the matching posts for observers.
 * createRequest restarts at page 1 with the default page size and returns the request for the
 * caller to send, while loadMore advances pageNo and sends the next page itself. Each reply sets
 * pageNo to the server's current page, and a pageNo below 2 at reply time marks a first page that
 * replaces the cache. Both success and failure set ForumSearchActivity.canSubmit back to true
 * before notifying observers.
 */
package com.tencent.gamejoy.business.newsearch;

import TelreZo.BangbangInfo;
import TelreZo.BoardInfo;
import TelreZo.PostInfo;
import TelreZo.TUGCTopicSearchRsp;

import android.util.Log;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.ForumSearchRequest;
import com.tencent.gamejoy.ui.search.newsearch.ForumSearchActivity;

import java.util.ArrayList;

public class ForumSearchManager extends Observable
  implements ProtocolRequestListener, SearchMergeable
{
  private static ForumSearchManager instance = new ForumSearchManager();
  private String keyword = "";
  private int searchType = 0;
  /**
   * filterType, filterValue, sortField, sortOrder and timeRange are never changed here, so every
   * request sends them as "0".
   */
  private int filterType = 0;
  private int filterValue = 0;
  private int pageNo = 0;
  private int pageSize = 0;
  private int sortField = 0;
  private int sortOrder = 0;
  private int timeRange = 0;
  private ForumResultCache cache = new ForumResultCache();
  /**
   * createRequest and loadMore both copy this into pageSize, so every request asks for 20 posts.
   */
  private static int defaultPageSize = 20;

  private ForumSearchManager()
  {
    super("PostSearch");
  }

  public static ForumSearchManager getInstance()
  {
    return instance;
  }

  // removes the highlight markup the server wraps around matched text
  private String stripHighlight(String paramString)
  {
    return paramString.replace("<span>", "").replace("</span>", "");
  }

  /**
   * Writes a static field on the activity, so the flag is shared by all of its instances.
   */
  private static void setCanSubmit(boolean paramBoolean)
  {
    ForumSearchActivity.canSubmit = paramBoolean;
  }

  @Override
  public QQGameProtocolRequest createRequest()
  {
    this.keyword = SearchManager.getInstance().getKeyword();
    this.searchType = 3;
    // This restarts at page 1 but leaves the cache as is. The cached posts are replaced when a
    // non-empty first page arrives.
    this.pageNo = 1;
    this.pageSize = defaultPageSize;
    ForumSearchRequest localForumSearchRequest = new ForumSearchRequest(null, this.keyword, String.valueOf(this.searchType), String.valueOf(this.filterType), String.valueOf(this.filterValue), String.valueOf(this.pageNo), String.valueOf(this.pageSize), String.valueOf(this.sortField), String.valueOf(this.sortOrder), String.valueOf(this.timeRange));
    localForumSearchRequest.setRequestListener(this);
    return localForumSearchRequest;
  }

  public void loadMore()
  {
    this.keyword = SearchManager.getInstance().getKeyword();
    // Advanced before the reply arrives; a success overwrites it with the server's page number,
    // and a failure steps it back.
    this.pageNo = (1 + this.pageNo);
    this.searchType = 3;
    this.pageSize = defaultPageSize;
    ForumSearchRequest localForumSearchRequest = new ForumSearchRequest(null, this.keyword, String.valueOf(this.searchType), String.valueOf(this.filterType), String.valueOf(this.filterValue), String.valueOf(this.pageNo), String.valueOf(this.pageSize), String.valueOf(this.sortField), String.valueOf(this.sortOrder), String.valueOf(this.timeRange));
    localForumSearchRequest.setRequestListener(this);
    GameJoyProtocolManager.getInstance().sendRequest(localForumSearchRequest);
  }

  public ForumResultCache getResultCache()
  {
    return this.cache;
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
  public void onRequestFailed(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse)
  {
    Log.d("jdoe", "jdoe --ForumSearchManager -onRequestFailed");
    setCanSubmit(true);
    // the page requested in loadMore() was not delivered
    this.pageNo = (-1 + this.pageNo);
    ForumSearchRequest localForumSearchRequest = (ForumSearchRequest)paramProtocolRequest;
    if (localForumSearchRequest != null)
    {
      // The first-page flag is read after the step back: a failed loadMore from page 1 to 2 leaves
      // pageNo at 1, and a failed first request leaves it at 0, so both report true.
      notifyNormal(2, this.pageNo < 2, paramProtocolResponse.getResultCode());
    }
  }

  @Override
  public void onRequestSucessed(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse)
  {
    setCanSubmit(true);
    ForumSearchRequest localForumSearchRequest = (ForumSearchRequest)paramProtocolRequest;
    if (localForumSearchRequest != null)
    {
      TUGCTopicSearchRsp localTUGCTopicSearchRsp = (TUGCTopicSearchRsp)paramProtocolResponse.getBusiResponse();
      if (localTUGCTopicSearchRsp != null)
      {
        // Read before pageNo is overwritten, so it reflects the page that was requested.
        boolean bool1 = this.pageNo < 2;
        this.pageNo = localTUGCTopicSearchRsp.currentPageNo;
        ArrayList<PostInfo> localArrayList1 = new ArrayList<PostInfo>();
        boolean bool2;
        if (localTUGCTopicSearchRsp.docList.size() > 0)
        {
          for (int m = 0; m < localTUGCTopicSearchRsp.docList.size(); m++)
          {
            // Every field, including url and authorName, goes through stripHighlight.
            localArrayList1.add(new PostInfo(stripHighlight(localTUGCTopicSearchRsp.docList.get(m).title), stripHighlight(localTUGCTopicSearchRsp.docList.get(m).breifContent), stripHighlight(localTUGCTopicSearchRsp.docList.get(m).boardName), stripHighlight(localTUGCTopicSearchRsp.docList.get(m).url), stripHighlight(localTUGCTopicSearchRsp.docList.get(m).authorName)));
          }
          if (bool1)
            this.cache.clear();
          this.cache.posts.addAll(localArrayList1);
          this.cache.totalRecords = localTUGCTopicSearchRsp.totalRecords;
          // For example, currentPageNo 2 with totalPages 5 gives true, and the last page gives
          // false. This value reaches observers but is not stored in cache.hasMore.
          bool2 = this.pageNo < localTUGCTopicSearchRsp.totalPages;
        }
        else
        {
          // An empty first page still clears the cache, so posts from an earlier keyword do not
          // remain.
          if (bool1)
            this.cache.clear();
          bool2 = false;
        }
        // Observers receive only this page's posts; the running list is kept in
        // getResultCache().posts.
        notifyNormal(1, localArrayList1, bool2, bool1, localTUGCTopicSearchRsp.totalRecords, null, null);
      }
    }
  }

  public class ForumResultCache
  {
    public int totalRecords = -1;
    public ArrayList<PostInfo> posts = new ArrayList<PostInfo>();
    public ArrayList<BoardInfo> boards = null;
    public ArrayList<BangbangInfo> bangbangs = null;
    public boolean hasMore = false;

    public ForumResultCache()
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
      this.posts.clear();
      this.boards = null;
      this.bangbangs = null;
      this.hasMore = false;
    }
  }
}
