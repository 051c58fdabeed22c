/*
 * Singleton observable that pages through the scan-game list. requestScanGames resets paging and
 * fetches page 0, and requestMoreScanGames fetches the next page. Callbacks for command 2808
 * update currentPage and totalPages from the response and notify observers. Both fields are shared
 * between the request methods and the callbacks, so requestMoreScanGames sends nothing until a
 * successful response has set totalPages.
 */
package com.tencent.gamejoy.business.scan;

import GameLogic.TScanGameRsp;

import com.tencent.component.event.Observable;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.component.protocol.GameJoyProtocolManager;

public class ScanGameManager extends Observable implements
		ProtocolRequestListener {
	private static ScanGameManager instance = new ScanGameManager();
	private static final String tag = ScanGameManager.class.getSimpleName();
	/**
	 * Page of the last response, or one past the last page once the final page has arrived.
	 */
	private int currentPage = 0;
	private int totalPages = 0;

	private ScanGameManager() {
		super(" ScanGameInfo");
	}

	public static ScanGameManager getInstance() {
		return instance;
	}

	/**
	 * Starts again from page 0; the answer comes to observers as event 1 (or 2 on failure).
	 */
	public void requestScanGames() {
		currentPage = 0;
		totalPages = 0;
		sendPageRequest(0);
	}

	/**
	 * Asks for the page after the current one while pages remain.
	 */
	public void requestMoreScanGames() {
		// e.g. with totalPages 3 and currentPage 1, page 2 is requested; after page 2 arrives
		// currentPage is 3, so 4 < 3 fails and nothing is sent.
		if (currentPage + 1 < totalPages) {
			sendPageRequest(currentPage + 1);
		}
	}

	private void sendPageRequest(int page) {
		GetScanGamelistRequest request = new GetScanGamelistRequest(page);
		request.setRequestListener(this);
		GameJoyProtocolManager.getInstance().sendRequest(request);
	}

	@Override
	public void onRequestFailed(int cmdID, ProtocolRequest request,
			ProtocolResponse response) {
		DLog.debugValues(tag, new Object[] { "onRequestFailed cmdID:", Integer
				.valueOf(cmdID), "code:", response == null ? null : Integer.valueOf(response
				.getResultCode()), "msg:", response == null ? null : response.getResultMsg() });
		switch (cmdID) {
		case 2808:
			// With a null response no event is sent, so observers hear nothing of that failure.
			if (response != null)
				notifyNormal(2, response.getResultCode(), response
						.getResultMsg());
			break;
		}
	}

	@Override
	public void onRequestSucessed(int cmdID, ProtocolRequest request,
			ProtocolResponse response) {
		DLog.debugValues(tag, new Object[] { "onRequestSucessed cmdID:", Integer
				.valueOf(cmdID) });
		switch (cmdID) {
		case 2808:
			if (response != null && response.getBusiResponse()!=null&&response.getBusiResponse() instanceof TScanGameRsp) {
				TScanGameRsp rsp = (TScanGameRsp) response
						.getBusiResponse();
				if(rsp!=null){
					if (request != null && request instanceof GetScanGamelistRequest) {
						currentPage = ((GetScanGamelistRequest) request).page;
					}
					boolean isFirstPage = currentPage == 0;

					boolean hasMore = false;

					totalPages = rsp.page_total;

					// The last page moves currentPage past the end: with page_total 3, the
					// response for page 2 gives hasMore false and currentPage 3; page_total 0 with
					// page 0 gives currentPage 1.
					if (currentPage < totalPages - 1) {
						hasMore = true;
					} else {
						hasMore = false;
						currentPage++;
					}

					DLog.debug(tag, "onRequestSucessed hasmor=" + hasMore + ","
							+ "isfirst=" + isFirstPage + ","+ "cur="+currentPage);
					// isFirstPage was taken before the increment, so a single-page list still
					// reports itself as first.
					notifyNormal(1, rsp, hasMore, isFirstPage);
				}
				
			}
			break;
		}
	}
}
