/*
 * Wraps an InputStream and, when counting is on (the default), adds the byte count of each
 * successful read to a running total that getFlow returns; close is passed straight to the wrapped
 * stream.
 */
package com.tencent.component.net.download.multiplex.http;

import java.io.IOException;
import java.io.InputStream;

public class MttInputStream {

    private InputStream mInputStream;
    private int mFlow;
    private boolean mStat;

    public MttInputStream(InputStream inputStream) {
        this.mInputStream = inputStream;
        this.mStat = true;
        this.mFlow = 0;
    }

    public MttInputStream(InputStream inputStream, boolean stat) {
        this.mInputStream = inputStream;
        this.mStat = stat;
        this.mFlow = 0;
    }

    public InputStream getImpl() {
        return mInputStream;
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int ret = mInputStream.read(buffer, offset, length);
        // End of stream (-1) and zero-byte reads leave the total unchanged.
        if (mStat && ret > 0) {
            mFlow += ret;
        }
        return ret;
    }

    public int getFlow() {
        return mFlow;
    }

    public void close() throws IOException {
        mInputStream.close();
    }
}
