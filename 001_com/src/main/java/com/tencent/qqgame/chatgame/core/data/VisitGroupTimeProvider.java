/*
 * Records, for each user id, when that user last visited each group and the verify list. The times
 * are int seconds since the epoch. Records load once from the database into visitInfos at
 * construction. Each record call updates the matching in-memory entries and writes them back
 * through the VisitGroupTimeInfo EntityManager. A user with no entry gets a new one, which is
 * added to the list and saved.
 */
package com.tencent.qqgame.chatgame.core.data;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import android.content.Context;

import com.tencent.component.db.EntityManager;
import com.tencent.qqgame.chatgame.core.data.bean.VisitGroupTimeInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
  * 进入群的时间
  *
  */
public class VisitGroupTimeProvider extends AbstractProvider
{
	private ArrayList<VisitGroupTimeInfo> visitInfos = null;
	private Context context = null;
    public VisitGroupTimeProvider(Context ctx, DataModel.DataModelInterface model)
    {
		super(model);
		context = ctx;
		// The cast needs findAll to return an ArrayList. A null result is replaced by an empty
		// list only when a record method first runs.
		visitInfos = (ArrayList<VisitGroupTimeInfo>)this.getEntityManager().findAll();
	}

	private EntityManager<VisitGroupTimeInfo> getEntityManager() {
		// A manager is requested from the factory on every call rather than kept in a field.
		return QMiEntityManagerFactory.getInstance(context).getEntityManager2(VisitGroupTimeInfo.class, "");
	}

	@Override
    public void onDestroy() {

    }

    //记录访问群的时间
    public void recordVisitTime(long uin, long grupid) {
    	if (visitInfos == null) {
    		visitInfos = new ArrayList<VisitGroupTimeInfo>();
    	}

    	// Milliseconds become whole seconds and are narrowed to int.
    	int currentTime = (int)(System.currentTimeMillis() / 1000) ;
    	boolean bFind = false;

    	// The loop does not stop at the first match, so every entry with this uin is updated and
    	// saved.
    	for (VisitGroupTimeInfo it : visitInfos) {
    		if (it.uin == uin) {
    			bFind = true;
    			if (it.map == null) {
    				it.map = new HashMap<Long,Integer>();
    			}
    			// put overwrites any earlier time for the same group, so only the latest visit is
    			// kept.
    			it.map.put(grupid, currentTime);
    			this.getEntityManager().saveOrUpdate(it);
    		}
    	}

    	if (! bFind) {
    		VisitGroupTimeInfo info = new VisitGroupTimeInfo();
    		info.map = new HashMap<Long,Integer>();
    		info.uin = uin;
    		info.map.put(grupid, currentTime);
    		visitInfos.add(info);
    		// New entries use save, while existing entries above use saveOrUpdate.
    		this.getEntityManager().save(info);
    	}

    }

    //记录访问验证列表的时间
    public void recordVerifyListVisit(long uin) {
    	if (visitInfos == null) {
    		visitInfos = new ArrayList<VisitGroupTimeInfo>();
    	}

    	int currentTime = (int)(System.currentTimeMillis() / 1000) ;
    	boolean bFind = false;

    	for (VisitGroupTimeInfo it : visitInfos) {
    		if (it.uin == uin) {
    			bFind = true;
    			if (it.map == null) {
    				it.map = new HashMap<Long,Integer>();
    			}
    			// Only the verify-list time changes; the group map is created if missing but is
    			// not otherwise touched.
    			it.visitVirfyListTime =  currentTime;
    			this.getEntityManager().saveOrUpdate(it);
    		}
    	}

    	if (! bFind) {
    		VisitGroupTimeInfo info = new VisitGroupTimeInfo();
    		info.map = new HashMap<Long,Integer>();
    		info.uin = uin;
    		visitInfos.add(info);
    		info.visitVirfyListTime =  currentTime;
    		this.getEntityManager().save(info);
    	}
	}


}
