/*
 * Wire enum for upload sub-commands, mapping each constant to its wire integer through getValue
 * and back through fromValue.
 */
package com.tencent.wegamex.uploader.protocol.body;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum subcmd_types implements WireEnum {
  SUBCMD_SOUND_UPLOAD(1),

  SUBCMD_PIC_UPLOAD(2),

  SUBCMD_VIDEO_UPLOAD(3),

  SUBCMD_AUDIO_UPLOAD(4),

  SUBCMD_PIC_UPLOAD_EVENT(128);

  public static final ProtoAdapter<subcmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(subcmd_types.class);

  private final int value;

  private subcmd_types(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * The values are not contiguous: 1 to 4 and 128 are mapped, and anything else, such as 0 or 5,
   * returns null.
   */
  public static subcmd_types fromValue(int value) {
    switch (value) {
      case 1: return SUBCMD_SOUND_UPLOAD;
      case 2: return SUBCMD_PIC_UPLOAD;
      case 3: return SUBCMD_VIDEO_UPLOAD;
      case 4: return SUBCMD_AUDIO_UPLOAD;
      case 128: return SUBCMD_PIC_UPLOAD_EVENT;
      default: return null;
    }
  }
}
