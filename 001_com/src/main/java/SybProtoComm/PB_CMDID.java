package SybProtoComm;

import com.squareup.wire1.ProtoEnum;

/**
 * Command ids of the PB package protocol; the medal (28701) and grail (28702) requests pass theirs as plain numbers.
 */
public enum PB_CMDID implements ProtoEnum {
  PB_CMDID_DEL_FAV(28601);

  private final int value;

  private PB_CMDID(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
