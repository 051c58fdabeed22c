package videoinfosvr_protos;

import com.squareup.wire1.ProtoEnum;

public enum videoinfosvr_subcmd_types implements ProtoEnum {
  SUBCMD_GET_VIDEO_INFO(1);

  private final int value;

  private videoinfosvr_subcmd_types(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
