/*
 * Sends protocol requests through GameJoyProtocolManager and keeps a local database cache of
 * entities. Each send stores the caller's ManagerCallback in the request extras under
 * "__manager_callback__" and attaches one shared response listener. Cache-aware sends also store
 * "__action_type__": 1 for requestWithCache and 2 for sendAndUpdateCache. Results reach callbacks
 * on the UI thread through postSuccess and postFailure, wrapped in Datas. Cache helpers read and
 * write through an EntityManager looked up per class and database name, and the async variants
 * schedule tasks on a non-UI thread. List reads of OrderEntity types sort by __order__ unless the
 * caller already set an order.
 */
package com.tencent.gamejoy.business;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.model.OrderEntity;

import java.util.List;

public abstract class BaseModuleManager implements IModuleManager {
	
	/**
	 * The three send methods below attach this one listener instance, created with this manager,
	 * to every request.
	 */
	private ProtocolRequestListener requestListener = new ManagerRequestListener(this);
	
	/**
	 * Gets the entity manager for one class and database name from the application-wide factory;
	 * callers below treat a null result as no cache and skip the operation.
	 */
	public EntityManager getEntityManager(Class clazz, String dbName){
		return QQGameEntityManagerFactory.getInstance(DLApp.getAppContext(), false).getEntityManager(clazz, dbName);
	}

	/**
	 * Transforms a cache list loaded off the UI thread; requestData is the value given to
	 * getProcessedCacheListAsync.
	 */
	public interface IDataProcessor<T extends List> {
		Object process(int actionType, T entityList, Object requestData);
	}
	
	/**
	 * Context handed to callbacks: the request, its response, and the action type read from the
	 * request extras.
	 */
	public static class Datas {
		public Object data;
		public ProtocolRequest request;
		public ProtocolResponse response;
		private int actionType = -1;
		
		/**
		 * A null value maps to -1; a value of 1 comes from requestWithCache and 2 from
		 * sendAndUpdateCache.
		 */
		protected void setActionType(Integer paramActionType) {
			if(paramActionType == null){
				actionType = -1;
			} else {
				actionType = paramActionType;
			}
		}
		
		/**
		 * True only for type 1 (requestWithCache); type 2 from sendAndUpdateCache and -1 return
		 * false.
		 */
		public boolean isCacheAction(){
			return actionType == 1;
		}
	}

	/**
	 * The actionType argument reaches the callback as its cmd value, while the Datas action type
	 * is read separately from the request's "__action_type__" extra.
	 */
	protected void notifySuccess(int actionType, ProtocolRequest request, ProtocolResponse response, Object data, ManagerCallback callback) {
		Datas d = new Datas();
		d.request = request;
		d.response = response;
		d.setActionType((Integer)request.getExtraDatas("__action_type__"));
		postSuccess(callback, actionType, data, d);
	}

	/**
	 * Failure counterpart of notifySuccess; the code and message come from the response, which
	 * must be non-null.
	 */
	protected void notifyResult(int actionType, ProtocolRequest request, final ProtocolResponse response, final ManagerCallback callback) {
		Datas d = new Datas();
		d.request = request;
		d.response = response;
		d.setActionType((Integer)request.getExtraDatas("__action_type__"));
		postFailure(callback, actionType, response.getResultCode(), response.getResultMsg(), d);
	}
	
	/**
	 * Overridable hook that by default forwards straight to notifySuccess.
	 */
	protected void handleSuccessResponse(int actionType, ProtocolRequest request, ProtocolResponse response, Object data, ManagerCallback callback){
		notifySuccess(actionType, request, response, data, callback);
	}
	
	/**
	 * Overridable hook that by default forwards straight to notifyResult.
	 */
	@SuppressWarnings("unused")
	protected void handleResponse(int actionType, ProtocolRequest request, ProtocolResponse response, ManagerCallback callback) {
		notifyResult(actionType, request, response, callback);
	}
	
	protected abstract Object buildResult(int cmd, ProtocolRequest request, ProtocolResponse response);

	/**
	 * Runs synchronously on the calling thread and returns null when no entity manager is found.
	 */
	public <T> List<T> getCacheList(Class<?> clazz, String dbName, Selector selector) {
		EntityManager em = getEntityManager(clazz, dbName);
		DLog.debug("ethan", ">>> getCacheData tableName:" + dbName + "# selector:" + selector + "# manager:" + em);
		if (em != null) {
		    return em.findAll(applyOrder(clazz, selector));
		}
		return null;
	}
	
	/**
	 * Unchecked cast, so T must match the entity type stored under that key.
	 */
	public <T> T getCacheData(Class<?> clazz, String dbName, Object entityKey) {
		EntityManager em = getEntityManager(clazz, dbName);
		DLog.debug("ethan", ">>> getCacheData tableName:" + dbName+ "# manager:" + em);
		if (em != null) {
		    return (T)em.findById(entityKey);
		}
		return null;
	}
	
	/**
	 * Only schedules a task on a non-UI thread and returns at once; the task is given the cmd and
	 * callback.
	 */
	public void getCacheDataAsync(Class<?> clazz, String dbName, int cmd, ManagerCallback callback) {
		DLog.debug("ethan", ">>> getCacheDataAsync tableName:" + dbName);
		ThreadPool.runOnNonUIThread(new CacheDataLoadTask(this, clazz, dbName, callback, cmd));
	}

	public void getCacheListAsync(Class<?> clazz, String dbName, Selector selector, int cmd, ManagerCallback callback) {
		DLog.debug("ethan", ">>> getCacheDataAsync tableName:" + dbName+ "# selector:" + selector);
		ThreadPool.runOnNonUIThread(new CacheListLoadTask(this, clazz, dbName, callback, cmd, selector));
	}
	
	public <T extends List> void getProcessedCacheListAsync(Class<?> clazz, String dbName, Selector selector, int cmd, IDataProcessor<T> processor, ManagerCallback callback, Object requestData) {
		DLog.debug("ethan", ">>> getCacheDataAsync tableName:" + dbName+ "# selector:" + selector);
		ThreadPool.runOnNonUIThread(new ProcessedCacheListLoadTask(this, clazz, dbName, selector, processor, callback, cmd, requestData));
	}
	
	/**
	 * The task receives only the class; the null locals feed the log line alone.
	 */
	public void getAllCacheDataAsync(Class<?> clazz, int cmd, ManagerCallback callback) {
		String dbName = null;
		Selector selector = null;
		DLog.debug("ethan", ">>> getCacheDataAsync tableName:" + dbName+ " # selector: " + selector);
		ThreadPool.runOnNonUIThread(new AllCacheDataLoadTask(this, clazz, callback, cmd));
	}
	
	/**
	 * Insert-or-update that does nothing if no entity manager is found.
	 */
	public void saveCacheData(Class<?> clazz, Object cache, String dbName) {
		EntityManager em = getEntityManager(clazz, dbName);
		if (em != null) {
		    em.saveOrUpdate(cache);
		}
	}
	
	/**
	 * A null entity is dropped without scheduling anything.
	 */
	public void updateCacheAsync(Class<?> clazz, String dbName, Object cache) {
		DLog.debug("ethan", ">>> updateAsync tableName:" + dbName+ "# entity:" + cache);
		if (cache != null) {
			ThreadPool.runOnNonUIThread(new CacheUpdateTask(this, clazz, dbName, cache));
		}
	}
	
	public void deleteCacheById(Class<?> clazz, String dbName, Object id) {
		DLog.debug("ethan", ">>> deleteById tableName:" + dbName+ "# entity:id");
		if (id != null) {
			EntityManager em = getEntityManager(clazz, dbName);
			DLog.debug("ethan", ">>> deleteById tableName:" + dbName+ "# manager:" + em);
			if (em != null) {
				em.deleteById(id);
			}
		}
	}
	
	@SuppressWarnings("unused")
	private List assignOrder(List datas) {
        if (datas == null) {
            return datas;
        }
        for (int i = 0; i < datas.size(); ++i) {
            Object o = datas.get(i);
            if (o instanceof OrderEntity) {
                ((OrderEntity)o).__order__ = i;
            }
        }
        return datas;
    }
    
    private Selector applyOrder(Class<?> clazz, Selector selector) {
    	// Only classes that extend or implement OrderEntity get a default sort.
    	if (OrderEntity.class.isAssignableFrom(clazz)) {
        	// no order set by the caller, sort by the entity's __order__ column
    		if (selector == null) {
            	selector = Selector.create().orderBy("__order__");
            } else {
                // An ordering the caller already set is kept.
                if (!selector.hasOrderBy()) {
                	selector = selector.orderBy("__order__");
                }
            }
    	}
		return selector;
    }

	/**
	 * The listener and extras are set before sending so that response handling can find the
	 * callback. onStart3 fires synchronously on the caller's thread. A null request is ignored,
	 * and the callback is never notified.
	 */
	public final <T extends ProtocolRequest & ICacheableRequest> void requestWithCache(T jceRequest, ManagerCallback callback) {
		if(jceRequest != null){
			jceRequest.putExtraDatas("__action_type__", 1);
			jceRequest.putExtraDatas("__manager_callback__", callback);
			jceRequest.setRequestListener(requestListener);
			if(callback != null){
				callback.onStart3();
			}
			GameJoyProtocolManager.getInstance().sendRequest(jceRequest);
		}
	}

	/**
	 * Same flow as requestWithCache but tagged with action type 2, so Datas.isCacheAction is false
	 * for its results.
	 */
	public final <T extends ProtocolRequest & ICacheableRequest> void sendAndUpdateCache(T jceRequest, ManagerCallback callback) {
		if(jceRequest != null){
			jceRequest.putExtraDatas("__action_type__", 2);
			jceRequest.putExtraDatas("__manager_callback__", callback);
			jceRequest.setRequestListener(requestListener);
			if(callback != null){
				callback.onStart3();
			}
			GameJoyProtocolManager.getInstance().sendRequest(jceRequest);
		}
	}
	
	/**
	 * Stores no action type, so Datas built for its results report -1.
	 */
	public final <T extends ProtocolRequest> void sendRequest(T jceRequest, ManagerCallback callback) {
		if(jceRequest != null){
			jceRequest.setRequestListener(requestListener);
			jceRequest.putExtraDatas("__manager_callback__", callback);
			if(callback != null){
				callback.onStart3();
			}
			GameJoyProtocolManager.getInstance().sendRequest(jceRequest);
		}
	}
	
	/**
	 * Throws ClassCastException if the request does not implement ICacheableRequest.
	 */
	private Class resolveCacheClass(ProtocolRequest request){
		return ((ICacheableRequest)request).getCacheClass();
	}

	/**
	 * Both posters skip a null callback and run the notification on the UI thread, even when the
	 * result was produced on a worker thread.
	 */
	public static void postSuccess(final ManagerCallback paramCallback, final int paramCmd, final Object paramData, final Datas paramDatas) {
		if (paramCallback != null) {
			ThreadPool.runOnUIThread(new SuccessNotifyTask(paramCallback, paramCmd, paramData, paramDatas));
		}
	}

	protected static void postFailure(final ManagerCallback paramCallback, final int paramCmd, final int paramCode, final String paramMsg, final Datas paramDatas) {
		if(paramCallback != null){
			ThreadPool.runOnUIThread(new FailureNotifyTask(paramCallback, paramCmd, paramCode, paramMsg, paramDatas));
		}
	}

	/**
	 * onStart3 is called on the sending thread before the request goes out; onSuccess and
	 * onFailure arrive through postSuccess and postFailure.
	 */
	public interface ManagerCallback {
		void onStart3();
		void onSuccess(int paramCmd, Object paramDatst, Datas paramDatas);
		void onFailure(int paramCmd, int paramCode, String paramMsg, Datas paramDatas);
	}
}
