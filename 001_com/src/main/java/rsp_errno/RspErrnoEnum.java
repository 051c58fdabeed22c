package rsp_errno;

import com.squareup.wire1.ProtoEnum;

/**
 * Result codes of the video info service that the publish screen shows with the server's message.
 */
public enum RspErrnoEnum implements ProtoEnum {
  ERR_PLAT_LOG_PINDAO_INVALID_VIDEO_URL(1001),
  ERR_PLAT_LOG_PINDAO_QUERY_VIDEOINFO_FAIL(1002);

  private final int value;

  private RspErrnoEnum(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
