/*
 * Request body for linking a third-party account, serialized as three JCE fields: the account type
 * (tag 0), the openid string (tag 1) and the bind mode (tag 2).
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 绑定第三方账号接口请求
 */
public final class TBind3rdPartyAccountReq extends JceStruct {

    /**
    大厅定义的账号类型
     */
    public int accountType = 0;
    /**
    被绑定的对应账号的openid,如果没有，则填""
     */
    public java.lang.String accountName = "";
    /**
    0：不填或填0时，表示自动判断，即先看此openid对应的uin是否已经帮了其它账号，如确定无则绑定，否则返回已存在。
    1：表示用户已确定此次申请需要替换原来的绑定关系，将原来的uin上的openid去掉，然后再绑定到当前uin上。
     */
    public int bind3rdPartyAccountOper = 0;

    public TBind3rdPartyAccountReq() {
    }

    public TBind3rdPartyAccountReq(int accountType, java.lang.String accountName, int bind3rdPartyAccountOper) {
        this.accountType = accountType;
        this.accountName = accountName;
        this.bind3rdPartyAccountOper = bind3rdPartyAccountOper;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(accountType, 0);
        _os.write(accountName, 1);
        _os.write(bind3rdPartyAccountOper, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        accountType = (int)_is.read(accountType, 0, true);
        accountName = _is.readString(1, true);
        // Tag 2 is optional on read; when it is absent the field keeps its current value, which
        // for a new object is 0, the automatic mode described above.
        bind3rdPartyAccountOper = (int)_is.read(bind3rdPartyAccountOper, 2, false);
    }
}
