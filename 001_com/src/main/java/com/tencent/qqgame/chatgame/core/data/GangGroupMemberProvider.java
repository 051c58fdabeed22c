/*
 * Keeps gang group members in memory per gang id, backed by a database table of GangUserInfo rows
 * and a table of GangGroupMemberRequest records that hold a saved timestamp and expiry interval
 * per group and filter type. The fetch methods read that saved record, then send an HTTP request
 * carrying callbackHandler and a type code from 1 to 6. postUpdateMessage hands uins to a
 * dedicated HandlerThread, which calls fetchUserInfoBatch with the current expireInterval.
 * updateParm holds per-uin update times for one gang, and requestedUins stops the same uin from
 * being requested twice until clearCache runs.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LongSparseArray;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.db.sqlite.WhereBuilder;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroupMemberRequest;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.core.http.GetGroupMemberActScoreRequest;
import com.tencent.qqgame.chatgame.core.http.GetGroupMemberNickRequest;
import com.tencent.qqgame.chatgame.core.http.GetGroupMemberTimeRequest;
import com.tencent.qqgame.chatgame.core.http.GetGroupRoleMemberListRequest;
import com.tencent.qqgame.chatgame.core.http.GetGroupUserInfoBatchRequest;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class GangGroupMemberProvider
{
  static final String TAG = GangGroupMemberProvider.class.getSimpleName();
  final DataObservable observable = new DataObservable();
  /**
   * Maps a gang id to a HashMap from uin to GangUserInfo; filled lazily by loadGroupMemberCache
   * and trimmed by removeCachedMember.
   */
  LongSparseArray groupMemberCache = new LongSparseArray();
  /**
   * Uins already put into a batch request; filterUinsToFetch adds to it and only clearCache
   * empties it, so each uin is fetched at most once between clears.
   */
  Vector requestedUins = new Vector();
  private MemberUpdateParm updateParm;
  private EntityManager userInfoDao;
  private EntityManager requestDao;
  /**
   * Seconds, because filterUinsToFetch compares it with the clock divided by 1000; each fetch
   * method with a saved request record overwrites it, for every gang at once.
   */
  private long expireInterval = 1800L;

  /**
   * Passed into every outgoing request and built on the shared worker looper, not on workerThread.
   */
  private Handler callbackHandler = new GangMemberHandler(this, HandlerUtils.getWorkerLooper());

  private UpdateHandler updateHandler;
  private HandlerThread workerThread = new HandlerThread("GangGroupMemberProvider_thread");

  /**
   * The thread must be started before getLooper, or there is no looper to build updateHandler on.
   */
  public GangGroupMemberProvider(Context context) {
    this.workerThread.start();
    this.updateHandler = new UpdateHandler(this.workerThread.getLooper());
    this.userInfoDao = QMiEntityManagerFactory.getInstance(context).getEntityManager2(GangUserInfo.class, "");
    this.requestDao = QMiEntityManagerFactory.getInstance(context).getEntityManager2(GangGroupMemberRequest.class, "");
    clearCache();
  }

  /**
   * Dropping the update times and requested uins lets a later fetchUserInfoBatch request the same
   * uins again.
   */
  public void clearCache() {
    if ((this.updateParm != null) && (this.updateParm.updateTimes != null))
      this.updateParm.updateTimes.clear();
    this.updateParm = null;
    this.requestedUins.clear();
  }

  /**
   * Does nothing until refreshUpdateTimes has created updateParm.
   */
  void putUpdateTime(long uin, long updateTime)
  {
    if ((this.updateParm != null) && (this.updateParm.updateTimes != null))
      this.updateParm.updateTimes.put(uin, updateTime);
  }

  /**
   * Replaces, not merges, the known update times with those of the given users; a null or empty
   * list leaves the map empty, so filterUinsToFetch then selects nothing.
   */
  void refreshUpdateTimes(List users, long gangId)
  {
    if (this.updateParm == null) {
      this.updateParm = new MemberUpdateParm();
    }
    this.updateParm.gangId = gangId;
    this.updateParm.updateTimes.clear();
    if ((users == null) || (users.size() <= 0)) {
      return;
    }

    Iterator iterator = users.iterator();
    while (iterator.hasNext())
    {
      GangUserInfo userInfo = (GangUserInfo)iterator.next();
      this.updateParm.updateTimes.put(userInfo.uin, userInfo.updateTime);
    }
  }

  // Picks the uins not yet requested whose known update time lies outside the expiry window
  private ArrayList filterUinsToFetch(ArrayList uins, long gangId, long interval)
  {
    ArrayList result = new ArrayList();
    // A zero or negative interval falls back to the 1800-second default.
    if (interval <= 0L) {
      interval = 1800L;
    }
    long now = System.currentTimeMillis() / 1000L;
    // With now = 10000 and interval = 1800 the fresh window is 8200 to 11800: an update time of
    // 9000 is skipped, while 5000 or 0 is fetched.
    long upperBound = now + interval;
    long lowerBound = now - interval;
    Iterator iterator = uins.iterator();
    while (iterator.hasNext())
    {
      Long uin = (Long)iterator.next();
      // A uin with no known update time is never selected, so only uins loaded through
      // refreshUpdateTimes or putUpdateTime can be fetched.
      if ((!this.requestedUins.contains(uin)) && (this.updateParm != null) && (this.updateParm.updateTimes != null) && (this.updateParm.updateTimes.containsKey(uin)))
      {
        long updateTime = ((Long)this.updateParm.updateTimes.get(uin)).longValue();
        if ((updateTime > 0L) && (updateTime <= upperBound) && (updateTime >= lowerBound)) {
          continue;
        }
        // Marked as requested before any request goes out, so a second call with the same uins
        // returns an empty list.
        this.requestedUins.add(uin);
        result.add(uin);
      }
    }
    return result;
  }

  private void scheduleLoad(long gangId) {
    HandlerUtils.postToWorker(new GangMemberLoadRunnable(this, gangId));
  }

  void saveOrUpdateUsers(List users)
  {
    this.userInfoDao.saveOrUpdateAll(users);
  }

   /**
    * Deletes only database rows for the gang; groupMemberCache keeps its entry.
    */
   final void deleteGroupMembers(long gangId)
  {
    WhereBuilder whereBuilder = WhereBuilder.create();
    whereBuilder.expr("gangId", "=", Long.valueOf(gangId)); 
    this.userInfoDao.delete(whereBuilder);
  }

  /**
   * The database row is deleted only when the in-memory map already held this uin.
   */
  public void removeCachedMember(long gangId, long uin)
  {
    HashMap members = (HashMap)this.groupMemberCache.get(gangId);
    if (((members != null) && (members.size() > 0)) && (members.containsKey(Long.valueOf(uin))))
    {
      members.remove(Long.valueOf(uin));
      deleteMemberFromDb(gangId, uin);
    }
  }

  public void deleteMemberFromDb(long gangId, long uin) {
    WhereBuilder whereBuilder = WhereBuilder.create();
    whereBuilder.expr("gangId", "=", Long.valueOf(gangId));
    whereBuilder.and("uin", "=", Long.valueOf(uin));
    this.userInfoDao.delete(whereBuilder);
  }

  /**
   * Returns a copy of the cached members, so callers can change the list without touching the
   * cache.
   */
  public ArrayList getGroupMembers(long gangId)
  {
    ArrayList result = null;
    LogUtil.d(TAG, "GangGroupMemberProvider queryGroupMember =" + gangId);
    HashMap members = (HashMap)this.groupMemberCache.get(gangId);
    if ((members != null) && (members.size() != 0)) {
      result = new ArrayList(members.values());
    } else {
      // On a miss the database is read; a gang with no rows gets an empty map cached, so every
      // later call reads the database again.
      if (loadGroupMemberCache(gangId)) {
        try {
          result = new ArrayList(((HashMap)this.groupMemberCache.get(gangId)).values());
        } catch (Exception e) {
        }
      }
    }
    return result;
  }

  private boolean loadGroupMemberCache(long gangId)
  {
    LogUtil.d(TAG, "GangGroupMemberProvider loadGroupMemberCache =" + gangId);
    List users = queryGroupMembersFromDb(gangId);
    HashMap members = new HashMap();
    if ((users != null) && (users.size() > 0))
    {
      Iterator iterator = users.iterator();
      while (iterator.hasNext())
      {
        GangUserInfo userInfo = (GangUserInfo)iterator.next();
        members.put(userInfo.uin, userInfo);
      }
    }

    // Replaces any earlier map stored for this gang id.
    this.groupMemberCache.append(gangId, members);
    // True for an empty result too, which makes getGroupMembers return an empty list; null only
    // when the query itself gave null.
    return users != null;
  }

  public List queryGroupMembersFromDb(long gangId)
  {
    Selector selector = Selector.create();
    selector.where("gangId", "=", Long.valueOf(gangId)); 
    return this.userInfoDao.findAll(selector);
  }

  /**
   * Returns null for a null or empty uin list rather than running the query.
   */
  public List queryMembersByUins(ArrayList uins, long gangId)
  {
    List result = null;
    if ((uins != null) && (uins.size() > 0)) {
      ArrayList unused = new ArrayList();
      Selector selector = Selector.create();
      selector.where("uin", "IN", uins);
      selector.and("gangId", "=", Long.valueOf(gangId));
      result = this.userInfoDao.findAll(selector);
    }
    return result;
  }

  final void saveMemberRequest(long groupId, int timestamp, int userInfoExpireTimeInterval, int filterType)
  {
    GangGroupMemberRequest request = new GangGroupMemberRequest();
    request.groupid = groupId;
    request.timestamp = timestamp;
    request.userInfoExpireTimeInterval = userInfoExpireTimeInterval;
    request.filteltype = filterType;
    this.requestDao.saveOrUpdate(request);
  }

  /**
   * Returns the first saved record for this group and filter type, or null when none exists.
   */
  private GangGroupMemberRequest findMemberRequest(long groupId, int filterType)
  {
    Selector selector = Selector.create();
    selector.where("groupid", "=", Long.valueOf(groupId)); 
    selector.and("filteltype", "=", Integer.valueOf(filterType));
    return (GangGroupMemberRequest)this.requestDao.findFirst(selector);
  }

  /**
   * Removes the records of all filter types, so the next nick, time or score fetch starts with
   * timestamp 0.
   */
  public void deleteMemberRequests(long groupId)
  {
    WhereBuilder whereBuilder = WhereBuilder.create();
    whereBuilder.expr("groupid", "=", Long.valueOf(groupId));
    this.requestDao.delete(whereBuilder);
  }

  /**
   * Filter type 1; with no saved record the request is sent with timestamp 0 and expireInterval
   * keeps its current value.
   */
  public void fetchMemberNicks(long gangId) {
    GangGroupMemberRequest memberRequest = findMemberRequest(gangId, 1);
    int timestamp = 0;


    if (memberRequest != null)
    {
      timestamp = memberRequest.timestamp;
      this.expireInterval = memberRequest.userInfoExpireTimeInterval;
    }

    // Unlike the time and score fetches, this also posts a member load to the worker before the
    // request goes out.
    scheduleLoad(gangId);
    GetGroupMemberNickRequest nickRequest = new GetGroupMemberNickRequest(this.callbackHandler, 1, gangId, timestamp);
    HttpProtocolManager.sendRequest(nickRequest);
  }

  /**
   * Same flow as fetchMemberNicks with filter type 2, but without scheduling a load.
   */
  public void fetchMemberTimes(long gangId)
  {
    GangGroupMemberRequest memberRequest = findMemberRequest(gangId, 2);
    int timestamp = 0;


    if (memberRequest != null)
    {
      timestamp = memberRequest.timestamp;
      this.expireInterval = memberRequest.userInfoExpireTimeInterval;
    }

    GetGroupMemberTimeRequest timeRequest = new GetGroupMemberTimeRequest(this.callbackHandler, 2, gangId, timestamp);
    HttpProtocolManager.sendRequest(timeRequest);
  }

  /**
   * Same flow with filter type 3.
   */
  public void fetchMemberActScores(long gangId)
  {
    GangGroupMemberRequest memberRequest = findMemberRequest(gangId, 3);
    int timestamp = 0;


    if (memberRequest != null)
    {
      timestamp = memberRequest.timestamp;
      this.expireInterval = memberRequest.userInfoExpireTimeInterval;
    }

    GetGroupMemberActScoreRequest actScoreRequest = new GetGroupMemberActScoreRequest(this.callbackHandler, 3, gangId, timestamp);
    HttpProtocolManager.sendRequest(actScoreRequest);
  }

  /**
   * Sends type 4 only for uins that pass filterUinsToFetch; it returns silently when nothing is
   * left.
   */
  public void fetchUserInfoBatch(ArrayList uins, long gangId, long interval)
  {
    if ((uins == null) || (uins.size() <= 0)) {
      return;
    }
    ArrayList uinsToFetch = filterUinsToFetch(uins, gangId, interval);
    if ((uinsToFetch == null) || (uinsToFetch.size() <= 0)) {
      return;
    }
    GetGroupUserInfoBatchRequest batchRequest = new GetGroupUserInfoBatchRequest(this.callbackHandler, 4, gangId, uinsToFetch);
    HttpProtocolManager.sendRequest(batchRequest);
  }

  /**
   * Type 5; fetchSpecialRoleMembers sends the same request class with type 6, so the type code
   * alone tells the two replies apart.
   */
  public void fetchRoleMembers(ArrayList roles, long gangId)
  {
    if ((roles == null) || (roles.size() <= 0))
      return;
    GetGroupRoleMemberListRequest roleRequest = new GetGroupRoleMemberListRequest(this.callbackHandler, 5, gangId, roles);
    HttpProtocolManager.sendRequest(roleRequest);
  }

  public void fetchSpecialRoleMembers(ArrayList roles, long gangId)
  {
    if ((roles == null) || (roles.size() <= 0))
      return;
    GetGroupRoleMemberListRequest roleRequest = new GetGroupRoleMemberListRequest(this.callbackHandler, 6, gangId, roles);
    HttpProtocolManager.sendRequest(roleRequest);
  }

  /**
   * what 0 is the only code UpdateHandler handles; uins and gang id travel packed in an Object
   * array.
   */
  public void postUpdateMessage(ArrayList uins, long gangId)
  {
    Message message = Message.obtain();
    message.what = 0;
    Object[] args = new Object[2];
    args[0] = uins;
    args[1] = Long.valueOf(gangId);
    message.obj = args;
    this.updateHandler.sendMessage(message);
  }

  public void scheduleRefresh(long gangId)
  {
    // Runs on the shared worker looper, not on workerThread.
    HandlerUtils.postToWorker(new GangMemberRemoveRunnable(this, gangId));
  }

  public void addObserver(DataObserver observer) {
    this.observable.registerObserver(observer);
  }

  public void postToMainThread(Message message)
  {
    // Wraps the message so it is handled on the main thread with this provider.
    HandlerUtils.postToMain(new GangMemberMessageRunnable(this, message));
  }

  /**
   * Runs on workerThread, so batch filtering and requests started here stay off the caller's
   * thread.
   */
  private class UpdateHandler extends Handler
  {
    public UpdateHandler(Looper looper)
    {
      super(looper);
    }

    @Override
    public void handleMessage(Message message)
    {
      super.handleMessage(message);
      switch (message.what) {
        case 0:
          Object[] args = (Object[]) message.obj;
          // expireInterval is read when the message is handled, not when it was posted, so a fetch
          // in between can change it.
          GangGroupMemberProvider.this.fetchUserInfoBatch((ArrayList)args[0], ((Long)args[1]).longValue(), GangGroupMemberProvider.this.expireInterval);
          break;
      }
    }
  }

  /**
   * Holds the update times for one gang at a time; gangId is stored but filterUinsToFetch does not
   * check it.
   */
  public class MemberUpdateParm
  {
    public long gangId;
    /**
     * Keys are boxed uins and values update times in seconds; the outer class reads this private
     * field directly.
     */
    private HashMap updateTimes = new HashMap();
  }
}
