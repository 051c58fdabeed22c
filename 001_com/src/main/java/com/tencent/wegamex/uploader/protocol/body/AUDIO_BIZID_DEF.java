/*
 * Protobuf enum of audio business IDs. Each constant carries wire number 1 or 2, exposed through
 * getValue and a Wire ProtoAdapter.
 */
package com.tencent.wegamex.uploader.protocol.body;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AUDIO_BIZID_DEF
  implements WireEnum
{
  AUDIO_BIZID_MWEGAME_CHANNEL_VOICE(1),
  AUDIO_BIZID_MWEGAME_CHANNEL_SONG(2);
  
  public static final ProtoAdapter<AUDIO_BIZID_DEF> ADAPTER = ProtoAdapter.newEnumAdapter(AUDIO_BIZID_DEF.class);
  private final int value;
  
  private AUDIO_BIZID_DEF(int value)
  {
    this.value = value;
  }
  
  public static AUDIO_BIZID_DEF fromValue(int value)
  {
    switch (value)
    {
    case 1: 
      return AUDIO_BIZID_MWEGAME_CHANNEL_VOICE;
    case 2: 
      return AUDIO_BIZID_MWEGAME_CHANNEL_SONG;
    default: 
      return null;
    }
  }
  
  @Override
  public int getValue()
  {
    return this.value;
  }
}
