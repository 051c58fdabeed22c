/*
 * Holds one byte field for JCE serialization: writeTo and readFrom both use tag 0, equality
 * compares that byte, and the display methods print it for debugging.
 */
package com.tencent.android.tpush.service.channel.protocol;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TpnsSpeedTestReq extends JceStruct implements Cloneable {
    public byte padding = 0;

    public TpnsSpeedTestReq() {
    }

    public TpnsSpeedTestReq(byte padding) {
        this.padding = padding;
    }

    public String className() {
        return "TPNS_CLIENT_PROTOCOL.TpnsSpeedTestReq";
    }

    public String fullClassName() {
        return "com.tencent.android.tpush.service.channel.protocol.TpnsSpeedTestReq";
    }

    public byte getPadding() {
        return this.padding;
    }

    public void setPadding(byte padding) {
        this.padding = padding;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TpnsSpeedTestReq)) {
            return false;
        }
        TpnsSpeedTestReq tpnsSpeedTestReq = (TpnsSpeedTestReq) other;
        // Only the padding byte is compared, so two instances holding the same byte are equal.
        return JceUtil.equals(this.padding, tpnsSpeedTestReq.padding);
    }

    @Override
    public int hashCode() {
        // This struct has no key fields, so no meaningful hash exists
        try {
            // Every call prints a stack trace and returns 0, so all instances share one hash
            // value, which stays consistent with equals.
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The value is written under tag 0, and readFrom must use that same tag to get it back.
        _os.write(this.padding, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing true marks tag 0 as required, and the current padding value is the default
        // argument of the read call.
        this.padding = _is.read(this.padding, 0, true);
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        // The field is printed with its name here, whereas displaySimple prints the value alone.
        jceDisplayer.display(this.padding, "padding");
    }

    @Override
    public void displaySimple(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.displaySimple(this.padding, false);
    }
}
