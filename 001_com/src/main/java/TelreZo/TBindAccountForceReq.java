/*
 * Request body for a forced account bind, carrying only the account type and account name under
 * JCE tags 0 and 1, both required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 绑定帐号，强制绑定（替换已经绑定的帐号）
 */
public final class TBindAccountForceReq extends JceStruct {

    /**
    大厅定义的账号类型
     */
    public int accountType = 0;
    /**
     * Sent under tag 1 right after accountType; no mode field follows, so this body holds just
     * these two values.
     */
    public java.lang.String accountName = "";

    public TBindAccountForceReq() {
    }

    public TBindAccountForceReq(int accountType, java.lang.String accountName) {
        this.accountType = accountType;
        this.accountName = accountName;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(accountType, 0);
        _os.write(accountName, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        accountType = (int)_is.read(accountType, 0, true);
        accountName = _is.readString(1, true);
    }
}
