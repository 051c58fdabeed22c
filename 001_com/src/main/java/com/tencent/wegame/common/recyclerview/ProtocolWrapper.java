/*
 * Holds one HTTP protocol, either JSON or protobuf-based, together with its request parameter and
 * cache flag. Callers then issue the request through a single request(callback) call.
 */
package com.tencent.wegame.common.recyclerview;

import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.BasePBHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolCallback;

public class ProtocolWrapper {

    private Object param;
    private BaseJsonHttpProtocol jsonProtocol;
    private BasePBHttpProtocol pbProtocol;

    private boolean useCache;
    /**
     * 0 when built with a BaseJsonHttpProtocol, 1 with a BasePBHttpProtocol; only the matching
     * protocol field is set.
     */
    private int mType;

    public ProtocolWrapper(BaseJsonHttpProtocol protocol) {
        // Defaults to no cache and a null param.
        this(false, null, protocol);
    }

    public ProtocolWrapper(Object param, BaseJsonHttpProtocol protocol) {
        this(false, param, protocol);
    }

    public ProtocolWrapper(boolean useCache, Object param, BaseJsonHttpProtocol protocol) {

        this.useCache = useCache;
        this.param = param;
        this.jsonProtocol = protocol;
        this.mType = 0;
    }

    public ProtocolWrapper(BasePBHttpProtocol protocol) {
        this(false, null, protocol);
    }

    public ProtocolWrapper(Object param, BasePBHttpProtocol protocol) {
        this(false, param, protocol);
    }

    public ProtocolWrapper(boolean useCache, Object param, BasePBHttpProtocol protocol) {

        this.useCache = useCache;
        this.param = param;
        this.pbProtocol = protocol;
        this.mType = 1;
    }

    /**
     * Dispatches on mType; each call repeats the same postReq with the stored param and cache
     * flag.
     */
    public void request(ProtocolCallback callback) {
        if(mType == 0) {
            jsonProtocol.postReq(useCache, param, callback);
        } else {
            pbProtocol.postReq(useCache, param, callback);
        }
    }

    public Object getParam() {
        return param;
    }
}
