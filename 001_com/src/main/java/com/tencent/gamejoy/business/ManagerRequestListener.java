package com.tencent.gamejoy.business;

import com.tencent.component.db.EntityManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;

import java.util.List;

/**
 * The listener of every request a BaseModuleManager sends. The callback travels with the request
 * as "__manager_callback__"; results of requestWithCache and sendAndUpdateCache also replace the
 * cached rows of the request's cache class, under its cache key.
 */
class ManagerRequestListener implements ProtocolRequestListener {

	ManagerRequestListener(BaseModuleManager manager) {
		this.manager = manager;
	}

	@Override
	public void onRequestSucessed(int threadId, ProtocolRequest request, ProtocolResponse response) {
		BaseModuleManager.ManagerCallback callback = (BaseModuleManager.ManagerCallback) request.getExtraDatas("__manager_callback__");
		int cmd = request.getCmd();
		Object data = manager.buildResult(cmd, request, response);
		// Under the manager's lock, as its cache reads (the load tasks): a read made before this write is
		// handed on before this answer, so the older cached rows never replace the answer on screen.
		synchronized (manager) {
			if (request.getExtraDatas("__action_type__") != null && request instanceof ICacheableRequest && data instanceof List) {
				ICacheableRequest cacheable = (ICacheableRequest) request;
				EntityManager em = manager.getEntityManager(cacheable.getCacheClass(), cacheable.getCacheKey());
				if (em != null) {
					em.replaceAll((List) data);
				}
			}
			manager.handleSuccessResponse(cmd, request, response, data, callback);
		}
	}

	@Override
	public void onRequestFailed(int threadId, ProtocolRequest request, ProtocolResponse response) {
		BaseModuleManager.ManagerCallback callback = (BaseModuleManager.ManagerCallback) request.getExtraDatas("__manager_callback__");
		manager.handleResponse(request.getCmd(), request, response, callback);
	}

	private final BaseModuleManager manager;
}
