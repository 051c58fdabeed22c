package com.tencent.component.net.http;

/**
 * 异步 HTTP 请求的结果：成功时的内容，失败时的原因
 */
public class AsyncHttpResult {

    public static final int FAIL_TYPE_TIMEOUT = 2;
    public static final int FAIL_TYPE_HTTP_STATUS = 3;
    public static final int FAIL_TYPE_EXCEPTION = 4;
    public static final int FAIL_TYPE_CANCELED = 5;
    public static final int FAIL_TYPE_NO_NETWORK = 6;

    /** 失败原因：类型和附加信息（HTTP 状态码、异常等） */
    public static class FailDescription {
        public final int failType;
        public final Object extraInfo;

        public FailDescription(int failType, Object extraInfo) {
            this.failType = failType;
            this.extraInfo = extraInfo;
        }

        public String description() {
            return "fail type " + failType + (extraInfo == null ? "" : ": " + extraInfo);
        }
    }

    /** 服务器返回了错误码（HTTP 状态或内容解析失败的客户端码） */
    public static class NetworkFailDescription extends FailDescription {
        public NetworkFailDescription(int code) {
            super(FAIL_TYPE_HTTP_STATUS, code);
        }

        @Override
        public String description() {
            return "network error " + extraInfo;
        }
    }

    public static class Content {
        public Object content;
        public long contentLength;
    }

    public static class Status {
        private FailDescription failReason;

        public boolean isSucceed() {
            return failReason == null;
        }

        public FailDescription getFailReason() {
            return failReason;
        }
    }

    private final Content content = new Content();
    private final Status status = new Status();

    public Content getContent() {
        return content;
    }

    public Status getStatus() {
        return status;
    }

    void setFailReason(FailDescription failReason) {
        status.failReason = failReason;
    }
}
