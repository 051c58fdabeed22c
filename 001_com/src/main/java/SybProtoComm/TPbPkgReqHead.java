package SybProtoComm;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Package head of every PB request: client version, channel and login identity.
 */
public final class TPbPkgReqHead extends Message {

  public static final Integer DEFAULT_PROTOCOL_VER = 0;
  public static final String DEFAULT_APP_VER = "";
  public static final Integer DEFAULT_PLATFORM = 0;
  public static final Integer DEFAULT_APPID = 0;
  public static final String DEFAULT_CHANNEL = "";
  public static final String DEFAULT_CO_CHANNEL = "";
  public static final String DEFAULT_UUID = "";
  public static final String DEFAULT_SCR_RES = "";
  public static final Long DEFAULT_UIN = 0L;
  public static final String DEFAULT_QIMEI = "";
  public static final Integer DEFAULT_PRODUCT_FORM = 0;
  public static final Integer DEFAULT_SDK_APPID = 0;
  public static final Integer DEFAULT_LOGIN_TYPE = 0;
  public static final Integer DEFAULT_NET_TYPE = 0;
  public static final List<TPbPkgReqExtHead> DEFAULT_EXT_HEAD = Collections.emptyList();

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public Integer protocol_ver;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public String app_ver;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public Integer platform;

  @ProtoField(tag = 4, type = Datatype.UINT32)
  public Integer appid;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public String channel;

  @ProtoField(tag = 6, type = Datatype.STRING)
  public String co_channel;

  @ProtoField(tag = 7, type = Datatype.STRING)
  public String uuid;

  @ProtoField(tag = 8, type = Datatype.STRING)
  public String scr_res;

  @ProtoField(tag = 9, type = Datatype.UINT64)
  public Long uin;

  @ProtoField(tag = 10, type = Datatype.STRING)
  public String qimei;

  @ProtoField(tag = 11, type = Datatype.UINT32)
  public Integer product_form;

  @ProtoField(tag = 12, type = Datatype.UINT32)
  public Integer sdk_appid;

  @ProtoField(tag = 13, type = Datatype.UINT32)
  public Integer login_type;

  @ProtoField(tag = 14, type = Datatype.UINT32)
  public Integer net_type;

  @ProtoField(tag = 15, label = Label.REPEATED, messageType = TPbPkgReqExtHead.class)
  public List<TPbPkgReqExtHead> ext_head;

  public TPbPkgReqHead() {
  }

  public TPbPkgReqHead(Integer protocol_ver, String app_ver, Integer platform, Integer appid, String channel, String co_channel, String uuid, String scr_res, Long uin, String qimei, Integer product_form, Integer sdk_appid, Integer login_type, Integer net_type, List<TPbPkgReqExtHead> ext_head) {
    this.protocol_ver = protocol_ver;
    this.app_ver = app_ver;
    this.platform = platform;
    this.appid = appid;
    this.channel = channel;
    this.co_channel = co_channel;
    this.uuid = uuid;
    this.scr_res = scr_res;
    this.uin = uin;
    this.qimei = qimei;
    this.product_form = product_form;
    this.sdk_appid = sdk_appid;
    this.login_type = login_type;
    this.net_type = net_type;
    this.ext_head = ext_head;
  }

  private TPbPkgReqHead(Builder builder) {
    this(builder.protocol_ver, builder.app_ver, builder.platform, builder.appid, builder.channel, builder.co_channel, builder.uuid, builder.scr_res, builder.uin, builder.qimei, builder.product_form, builder.sdk_appid, builder.login_type, builder.net_type, builder.ext_head);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TPbPkgReqHead)) return false;
    TPbPkgReqHead o = (TPbPkgReqHead) other;
    return equals(protocol_ver, o.protocol_ver)
        && equals(app_ver, o.app_ver)
        && equals(platform, o.platform)
        && equals(appid, o.appid)
        && equals(channel, o.channel)
        && equals(co_channel, o.co_channel)
        && equals(uuid, o.uuid)
        && equals(scr_res, o.scr_res)
        && equals(uin, o.uin)
        && equals(qimei, o.qimei)
        && equals(product_form, o.product_form)
        && equals(sdk_appid, o.sdk_appid)
        && equals(login_type, o.login_type)
        && equals(net_type, o.net_type)
        && equals(ext_head, o.ext_head);
  }

  @Override
  public int hashCode() {
    int result = (protocol_ver != null ? protocol_ver.hashCode() : 0);
    result = result * 37 + (app_ver != null ? app_ver.hashCode() : 0);
    result = result * 37 + (platform != null ? platform.hashCode() : 0);
    result = result * 37 + (appid != null ? appid.hashCode() : 0);
    result = result * 37 + (channel != null ? channel.hashCode() : 0);
    result = result * 37 + (co_channel != null ? co_channel.hashCode() : 0);
    result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
    result = result * 37 + (scr_res != null ? scr_res.hashCode() : 0);
    result = result * 37 + (uin != null ? uin.hashCode() : 0);
    result = result * 37 + (qimei != null ? qimei.hashCode() : 0);
    result = result * 37 + (product_form != null ? product_form.hashCode() : 0);
    result = result * 37 + (sdk_appid != null ? sdk_appid.hashCode() : 0);
    result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
    result = result * 37 + (net_type != null ? net_type.hashCode() : 0);
    result = result * 37 + (ext_head != null ? ext_head.hashCode() : 1);
    return result;
  }

  public static final class Builder extends Message.Builder<TPbPkgReqHead> {

    public Integer protocol_ver;
    public String app_ver;
    public Integer platform;
    public Integer appid;
    public String channel;
    public String co_channel;
    public String uuid;
    public String scr_res;
    public Long uin;
    public String qimei;
    public Integer product_form;
    public Integer sdk_appid;
    public Integer login_type;
    public Integer net_type;
    public List<TPbPkgReqExtHead> ext_head;

    public Builder() {
    }

    public Builder(TPbPkgReqHead message) {
      super(message);
      if (message == null) return;
      this.protocol_ver = message.protocol_ver;
      this.app_ver = message.app_ver;
      this.platform = message.platform;
      this.appid = message.appid;
      this.channel = message.channel;
      this.co_channel = message.co_channel;
      this.uuid = message.uuid;
      this.scr_res = message.scr_res;
      this.uin = message.uin;
      this.qimei = message.qimei;
      this.product_form = message.product_form;
      this.sdk_appid = message.sdk_appid;
      this.login_type = message.login_type;
      this.net_type = message.net_type;
      this.ext_head = copyOf(message.ext_head);
    }

    public Builder protocol_ver(Integer protocol_ver) {
      this.protocol_ver = protocol_ver;
      return this;
    }

    public Builder app_ver(String app_ver) {
      this.app_ver = app_ver;
      return this;
    }

    public Builder platform(Integer platform) {
      this.platform = platform;
      return this;
    }

    public Builder appid(Integer appid) {
      this.appid = appid;
      return this;
    }

    public Builder channel(String channel) {
      this.channel = channel;
      return this;
    }

    public Builder co_channel(String co_channel) {
      this.co_channel = co_channel;
      return this;
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder scr_res(String scr_res) {
      this.scr_res = scr_res;
      return this;
    }

    public Builder uin(Long uin) {
      this.uin = uin;
      return this;
    }

    public Builder qimei(String qimei) {
      this.qimei = qimei;
      return this;
    }

    public Builder product_form(Integer product_form) {
      this.product_form = product_form;
      return this;
    }

    public Builder sdk_appid(Integer sdk_appid) {
      this.sdk_appid = sdk_appid;
      return this;
    }

    public Builder login_type(Integer login_type) {
      this.login_type = login_type;
      return this;
    }

    public Builder net_type(Integer net_type) {
      this.net_type = net_type;
      return this;
    }

    public Builder ext_head(List<TPbPkgReqExtHead> ext_head) {
      this.ext_head = checkForNulls(ext_head);
      return this;
    }

    @Override
    public TPbPkgReqHead build() {
      return new TPbPkgReqHead(this);
    }
  }
}
