/*
 * Base for a single network request. execute checks for cancellation and the app-key state, takes
 * the URL for the current url state from the subclass, and issues an HTTP GET whose response goes
 * to a ProcessorResponseHandler bound to this instance. The processor and its callback are linked
 * both ways: setCallback registers this processor as the callback's Cancellable, so cancelling the
 * callback cancels the HTTP request. Subclasses supply the URL, the response check and the
 * parsing, and they report failures by throwing FailureException through throwFailure.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.tencent.qqlive.mediaplayer.api.TVK_BuildConfig;
import com.tencent.qqlive.sdk.TVKSdkManager;
import com.tencent.qqlive.sdk.internal.AppKeyState;

import org.apache.http.Header;

import pi.Log;

/**
 * request处理者，一个Processor只处理一次网络请求
 */
@SuppressWarnings("rawtypes")
public abstract class Processor implements Cancellable {
    protected final String tag = getClass().getSimpleName();
    /** callback，请求的结果通过它回调到上层 */
	ServiceCallback callback;

	/** http请求的实例 */
	private AsyncHttpClient httpClient;

	/** 当前的HTTP请求 */
	RequestHandle requestHandle;

	/** 监听Response结果的HttpResponseHandler */
	private AsyncHttpResponseHandler responseHandler = new ProcessorResponseHandler(this, "UTF-8");

	/** 接收上一级Processor的处理结果，默认不做处理 */
    public void onResult(Object result) {
    }

    /** 当前请求的URL */
	String requestUrl;

	long requestTime;

	/** 请求的ID号 */
	int requestId;

	public enum Urlstate {
		MasterUrl, ReserverUrl
	}

	/**
	 * execute passes urlState to buildUrl; it starts at MasterUrl.
	 */
	int urlIndex = 1;
	Urlstate urlState=Urlstate.MasterUrl;

	int lastErrorCode;

	/**
	 * A null callback is allowed and leaves the slot free for a later setCallback, which is what
	 * ChainedProcessor relies on.
	 */
	protected Processor(int requestId, AsyncHttpClient httpClient,
                        ServiceCallback callback) {
		this.requestId = requestId;
		this.httpClient = httpClient;
		setCallback(callback);
	}

	/**
	 * One-shot: a second non-null callback throws IllegalStateException and a null one is ignored.
	 * The callback is also told that this processor is its Cancellable, so a cancel it has already
	 * recorded cancels this processor at once.
	 */
	@SuppressWarnings("unchecked")
    protected void setCallback(ServiceCallback callback) {
		if (this.callback != null) {
			throw new IllegalStateException(
					"ServiceCallback has already been set");
		}
		if (callback != null) {
			this.callback = callback;
			callback.setCancellable(this);
		}
	}

	protected final ServiceCallback getCallback() {
		return callback;
	}

	protected final AsyncHttpClient getHttpClient() {
		return httpClient;
	}

	/**
	 * 执行此Processor的请求
	 */
	public void execute() {
        // Checked before anything else, so a cancelled callback leads to no network call and no
        // callback invocation.
        boolean isCancel = callback.isCancelled();
        if (TVK_BuildConfig.isDebugMode()) {
            Log.printTag("Processor.java", 0, 50, "MediaPlayerMgr", String.format(
                    "START %s.execute(). cancel=%b",tag,isCancel));
        }
		if (isCancel) {
			return;
		}

		AppKeyState appKeyState = AppKeyState.getInstance();
		// When the app-key state reads 2 after this check, the request fails with 1300 and no GET
		// is made.
		appKeyState.checkState(0);
        if (appKeyState.getState() == 2) {
            callback.onFailure(requestId, 1300, 0, null, null);
        } else {
            if (TVK_BuildConfig.isDebugMode()) {
                String info="";
                if(requestHandle!=null){
                    info=String.format(" handle.cancel=%b handle.finish=%b",requestHandle.isCancelled(),requestHandle.isFinished());
                }
                Log.printTag("Processor.java", 0, 50, "MediaPlayerMgr", "IN %s.execute(). requestHandle=%s%s",tag,requestHandle,info);

            }

            // Only one request per processor runs at a time; a call made while the handle is still
            // live does nothing.
            if (requestHandle == null || requestHandle.isCancelled()
                    || requestHandle.isFinished()) {
                // Network type 0 fails with 1010 instead of sending anything.
                if( TVKSdkManager.getNetworkType(TVKSdkManager.getAppContext())==0){
                    callback.onFailure(requestId, 1010, 0, null, null);
                }else{
                    requestUrl = buildUrl(urlState);
                    if (TVK_BuildConfig.isDebugMode()) {
                        Log.printTag("Processor.java", 0, 50, "MediaPlayerMgr", String.format(
                                "IN %s.execute(). requestUrl=%s",tag,requestUrl));
                    }
                    // A null or empty URL sends nothing and invokes no callback, which matches
                    // buildUrl's contract that null means no request is needed.
                    if (!TextUtils.isEmpty(requestUrl)) {
                        // The user agent is set on the client before each GET, so a subclass that
                        // overrides getAppName changes it for its own requests.
                        httpClient.setUserAgent(getAppName());
                        Log.printTag("Processor.java", 0, 50, "MediaPlayerMgr", String.format("%s.RequestUrl = %s,", tag, requestUrl));
                        requestHandle = httpClient.get(null, requestUrl,
                                getHeaders(), null, responseHandler);
                    }
                }

            }
        }
    }

    /**
     * 取消此Processor的请求执行，返回true则表示成功取消
     */
    @Override
    public boolean cancel() {
        // Returns true when nothing has been sent yet; otherwise returns the result of
        // RequestHandle.cancel(true), which may interrupt the running request. The callback's
        // cancelled flag is not changed here.
        return requestHandle != null ? requestHandle.cancel(true) : true;
    }

    /**
     * 构建请求的URL
     *
     * @param state 想要构建返回的state
     * @return 请求的url，如果不需要请求返回null
     */
    protected abstract String buildUrl(Urlstate state);

    protected abstract boolean isResponseValid(String httpText) throws ParseException;

    protected abstract Object parseResponse(String httpText) throws ParseException;

    protected String getAppName()
    {
        return "qqlive";
    }

    protected Header[] getHeaders()
    {
        return null;
    }

    /**
     * Throws an unchecked FailureException with detail code 0, which unwinds the caller's parse
     * path; the message is logged only in debug builds.
     */
    protected final void throwFailure(int errCode, String msg, Throwable th)
    {
		if (TVK_BuildConfig.isDebugMode()) {
			Log.printTag("Processor.java", 0, 50, "MediaPlayerMgr", String
					.format("%s.throwFailureException(sdkErrorCode=%d, errorMessage=%s, error=%s)",
							tag, errCode, msg, th));
		}
        throw new FailureException(errCode, msg, th);
    }

    /**
     * Same as throwFailure but with a detail code, and without the debug log.
     */
    protected final void throwFailureWithDetail(int errCode, int detailCode, String msg, Throwable th)
    {
        throw new FailureException(errCode, detailCode, msg, th);
    }

    private void logMessage(String msg)
    {
    }

    private void handleError(Throwable error) {
	}

    static void logMessage(Processor processor, String msg)
    {
        processor.logMessage(msg);
    }

    static void handleError(Processor processor, Throwable error)
    {
        processor.handleError(error);
    }
}
