package videoinfosvr_protos;

import com.squareup.wire1.ProtoEnum;

public enum videoinfosvr_cmd_types implements ProtoEnum {
  CMD_VIDEO_INFO_SVR(28801);

  private final int value;

  private videoinfosvr_cmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
