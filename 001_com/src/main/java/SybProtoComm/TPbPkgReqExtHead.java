package SybProtoComm;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * Device details sent in the package head when the request enables its extended head.
 */
public final class TPbPkgReqExtHead extends Message {

  public static final String DEFAULT_MODEL = "";
  public static final String DEFAULT_OS_VER = "";
  public static final String DEFAULT_FW_VER = "";
  public static final String DEFAULT_DPI = "";
  public static final String DEFAULT_IMEI = "";
  public static final String DEFAULT_MAC = "";
  public static final String DEFAULT_SDK_VER = "";
  public static final String DEFAULT_IMSI = "";
  public static final String DEFAULT_CPU = "";
  public static final String DEFAULT_MEM = "";
  public static final String DEFAULT_OPENGL_VER = "";
  public static final Integer DEFAULT_ROOT_FLAG = 0;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public String model;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public String os_ver;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public String fw_ver;

  @ProtoField(tag = 4, type = Datatype.STRING)
  public String dpi;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public String imei;

  @ProtoField(tag = 6, type = Datatype.STRING)
  public String mac;

  @ProtoField(tag = 7, type = Datatype.STRING)
  public String sdk_ver;

  @ProtoField(tag = 8, type = Datatype.STRING)
  public String imsi;

  @ProtoField(tag = 9, type = Datatype.STRING)
  public String cpu;

  @ProtoField(tag = 10, type = Datatype.STRING)
  public String mem;

  @ProtoField(tag = 11, type = Datatype.STRING)
  public String opengl_ver;

  @ProtoField(tag = 12, type = Datatype.UINT32)
  public Integer root_flag;

  public TPbPkgReqExtHead() {
  }

  public TPbPkgReqExtHead(String model, String os_ver, String fw_ver, String dpi, String imei, String mac, String sdk_ver, String imsi, String cpu, String mem, String opengl_ver, Integer root_flag) {
    this.model = model;
    this.os_ver = os_ver;
    this.fw_ver = fw_ver;
    this.dpi = dpi;
    this.imei = imei;
    this.mac = mac;
    this.sdk_ver = sdk_ver;
    this.imsi = imsi;
    this.cpu = cpu;
    this.mem = mem;
    this.opengl_ver = opengl_ver;
    this.root_flag = root_flag;
  }

  private TPbPkgReqExtHead(Builder builder) {
    this(builder.model, builder.os_ver, builder.fw_ver, builder.dpi, builder.imei, builder.mac, builder.sdk_ver, builder.imsi, builder.cpu, builder.mem, builder.opengl_ver, builder.root_flag);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TPbPkgReqExtHead)) return false;
    TPbPkgReqExtHead o = (TPbPkgReqExtHead) other;
    return equals(model, o.model)
        && equals(os_ver, o.os_ver)
        && equals(fw_ver, o.fw_ver)
        && equals(dpi, o.dpi)
        && equals(imei, o.imei)
        && equals(mac, o.mac)
        && equals(sdk_ver, o.sdk_ver)
        && equals(imsi, o.imsi)
        && equals(cpu, o.cpu)
        && equals(mem, o.mem)
        && equals(opengl_ver, o.opengl_ver)
        && equals(root_flag, o.root_flag);
  }

  @Override
  public int hashCode() {
    int result = (model != null ? model.hashCode() : 0);
    result = result * 37 + (os_ver != null ? os_ver.hashCode() : 0);
    result = result * 37 + (fw_ver != null ? fw_ver.hashCode() : 0);
    result = result * 37 + (dpi != null ? dpi.hashCode() : 0);
    result = result * 37 + (imei != null ? imei.hashCode() : 0);
    result = result * 37 + (mac != null ? mac.hashCode() : 0);
    result = result * 37 + (sdk_ver != null ? sdk_ver.hashCode() : 0);
    result = result * 37 + (imsi != null ? imsi.hashCode() : 0);
    result = result * 37 + (cpu != null ? cpu.hashCode() : 0);
    result = result * 37 + (mem != null ? mem.hashCode() : 0);
    result = result * 37 + (opengl_ver != null ? opengl_ver.hashCode() : 0);
    result = result * 37 + (root_flag != null ? root_flag.hashCode() : 0);
    return result;
  }

  public static final class Builder extends Message.Builder<TPbPkgReqExtHead> {

    public String model;
    public String os_ver;
    public String fw_ver;
    public String dpi;
    public String imei;
    public String mac;
    public String sdk_ver;
    public String imsi;
    public String cpu;
    public String mem;
    public String opengl_ver;
    public Integer root_flag;

    public Builder() {
    }

    public Builder(TPbPkgReqExtHead message) {
      super(message);
      if (message == null) return;
      this.model = message.model;
      this.os_ver = message.os_ver;
      this.fw_ver = message.fw_ver;
      this.dpi = message.dpi;
      this.imei = message.imei;
      this.mac = message.mac;
      this.sdk_ver = message.sdk_ver;
      this.imsi = message.imsi;
      this.cpu = message.cpu;
      this.mem = message.mem;
      this.opengl_ver = message.opengl_ver;
      this.root_flag = message.root_flag;
    }

    public Builder model(String model) {
      this.model = model;
      return this;
    }

    public Builder os_ver(String os_ver) {
      this.os_ver = os_ver;
      return this;
    }

    public Builder fw_ver(String fw_ver) {
      this.fw_ver = fw_ver;
      return this;
    }

    public Builder dpi(String dpi) {
      this.dpi = dpi;
      return this;
    }

    public Builder imei(String imei) {
      this.imei = imei;
      return this;
    }

    public Builder mac(String mac) {
      this.mac = mac;
      return this;
    }

    public Builder sdk_ver(String sdk_ver) {
      this.sdk_ver = sdk_ver;
      return this;
    }

    public Builder imsi(String imsi) {
      this.imsi = imsi;
      return this;
    }

    public Builder cpu(String cpu) {
      this.cpu = cpu;
      return this;
    }

    public Builder mem(String mem) {
      this.mem = mem;
      return this;
    }

    public Builder opengl_ver(String opengl_ver) {
      this.opengl_ver = opengl_ver;
      return this;
    }

    public Builder root_flag(Integer root_flag) {
      this.root_flag = root_flag;
      return this;
    }

    @Override
    public TPbPkgReqExtHead build() {
      return new TPbPkgReqExtHead(this);
    }
  }
}
