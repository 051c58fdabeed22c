/*
 * Ties one WGARequest to the engine and to the caller's callbacks. The inner EngineTask is the
 * object the engine drives: it builds the package at send time, passes auth checks to the request,
 * and routes answers into handleResponse or onError, ignoring them once canceled. handleResponse
 * parses the body into the response object the caller supplied, then reports success or a mapped
 * error type to the registered handlers. The setters return this so calls can be chained.
 */
package com.tencent.wglogin.wgaccess;

import com.tencent.wglogin.connect.RequestPackage;
import com.tencent.wglogin.connect.ResponsePackage;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.framework.error.BaseErrorException;
import com.tencent.wglogin.framework.lambda.Apply1;
import com.tencent.wglogin.wgauth.WGLicense;

import java.io.IOException;

public class WGAFuture implements TaskConvertable {

    private final static ALog.ALogger logger = new ALog.ALogger("WGAccess", "WGAFuture");
    /**
     * Response object supplied by the caller. parse fills it in place, so setResponse must be
     * called before a non-empty response arrives.
     */
    protected WGAResponse response;
    private WGARequest request;
    private RequestPackage requestPackage;
    private ResponsePackage responsePackage;
    private ResponseHandler responseHandler;
    private ErrorHandler errorHandler;
    private boolean ignoreResponse;
    private boolean canceled;
    // 任务：真正发送的点
    private EngineTask engineTask = new EngineTask() {

        // Returning null when canceled makes the engine report UNKNOWN instead of sending
        // anything.
        @Override
        public RequestPackage createRequest(WGLicense authLicense) {
            return canceled ? null : buildRequestPackage(authLicense);
        }

        @Override
        public void onError(WGAError.Type error) {
            if (!canceled) {
                WGAFuture.this.onError(error);
            }
        }

        @Override
        public void onResponse(ResponsePackage response) {
            if (canceled) {
                logger.info("handleResponsePackage isCanceled");
                return;
            }
            handleResponse(response, null, null);
        }

        // Both auth checks defer to the request. canSend decides whether an in-flight request
        // survives a cleared login, and isSameRequest decides whether a queued retry still matches
        // the new login.
        @Override
        public boolean tryAuth(String key, SsoAuthType authType) {
            return request.canSend(key, authType);
        }

        @Override
        public boolean tryAuthPair(String key1, SsoAuthType authType1, String key2, SsoAuthType authType2) {
            return request.isSameRequest(key1, authType1, key2, authType2);
        }

        @Override
        public String toString() {
            return "EngineTask{" + "req=" + request + "}";
        }
    };

    public boolean isCanceled() {
        return canceled;
    }

    WGAFuture(WGARequest request) {
        this.request = request;
    }

    protected WGARequest getRequest() {
        return request;
    }

    protected ResponsePackage getResponsePackage() {
        return responsePackage;
    }

    public <T extends WGAResponse> WGAFuture setResponse(T response, ResponseHandler<T> handler) {
        this.response = response;
        this.responseHandler = handler;
        return this;
    }

    public WGAFuture setErrorHandler(ErrorHandler handler) {
        this.errorHandler = handler;
        return this;
    }

    /**
     * success and fail replace the default routing. With success set, the parsed response goes
     * there instead of onSuccess. With fail unset, every parse failure is reported as PARSE_ERROR
     * through onError.
     */
    protected final void handleResponse(ResponsePackage rsp, Apply1<WGAResponse> success, Apply1<WGAError> fail) {
        // A null or zero-length body never reaches parse and always becomes EMPTY_BODY through
        // onError, even when fail is given.
        if (rsp.getBody() == null || rsp.getBody().length == 0) {
            logger.warn("empty response body: " + rsp + ", ignore=" + ignoreResponse);
            onError(WGAError.Type.EMPTY_BODY);
            return;
        }

        try {
            // Stored before parsing, so getResponsePackage returns the raw package even if parse
            // throws.
            responsePackage = rsp;
            response.parse(request, rsp);
            if (success != null) {
                success.apply(this.response);
                return;
            }
            onSuccess(this.response);
        } catch (IOException e) {
            logger.error("parse response error: rsp=" + rsp + ", exception=" + e);
            if (fail != null) {
                fail.apply(new WGAError(request, WGAError.Type.UNKNOWN));
            } else {
                onError(WGAError.Type.PARSE_ERROR);
            }
        } catch (IllegalStateException | ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
            logger.error("parse response error: rsp=" + rsp + ", exception=" + e);
            if (fail != null) {
                fail.apply(new WGAError(request, WGAError.Type.FORMAT_ERROR));
            } else {
                onError(WGAError.Type.PARSE_ERROR);
            }
        } catch (WGAErrorException e) {
            logger.error("parse response error: rsp=" + rsp + ", exception=" + e);
            if (fail != null) {
                fail.apply(new WGAError(request, e.getError()));
            } else {
                onError(WGAError.Type.PARSE_ERROR);
            }
        } catch (BaseErrorException e) {
            logger.error("parse response error: rsp=" + rsp + ", exception=" + e);
            if (fail != null) {
                fail.apply(new WGAError(request, WGAError.Type.BUSINESS_ERROR));
            } else {
                onError(WGAError.Type.PARSE_ERROR);
            }
        }
    }

    protected void onSuccess(WGAResponse response) {
        notifySuccess(response);
    }

    protected void onError(WGAError.Type error) {
        notifyError(error);
    }

    /**
     * With no handler set the error is dropped silently, and notifySuccess does the same for
     * responses.
     */
    private final void notifyError(WGAError.Type error) {
        if (errorHandler != null) {
            errorHandler.onError(new WGAError(request, error));
        }
    }

    private final void notifySuccess(WGAResponse response) {
        if (responseHandler != null) {
            responseHandler.onResponse(response);
        }
    }

    public EngineTask getEngineTask() {
        return engineTask;
    }

    /**
     * 用请求的command、subcmd和body构建请求包
     *
     * @return RequestPackage
     */
    protected RequestPackage buildRequestPackage(WGLicense authLicense) {
        // Keeps the built package in requestPackage. The default ignores the license, but
        // overrides receive it.
        requestPackage = new RequestPackage(request.getCommand(), request.getSubcmd(), request.getBody());
        return requestPackage;
    }
}
