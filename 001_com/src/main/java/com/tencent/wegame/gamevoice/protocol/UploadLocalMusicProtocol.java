/*
 * Declares a request under command 24631, sub-command 1, the same command as the other music
 * requests. It carries a user, a channel and one music file's id, name, singer, MD5, format and
 * size. The result adds no fields.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class UploadLocalMusicProtocol extends BaseJsonHttpProtocol<UploadLocalMusicProtocol.Param, UploadLocalMusicProtocol.Result> {


    @Override
    public int getCmd() {
        return 24631;
    }

    @Override
    public int getSubCmd() {
        return 1;
    }

    public static class Param implements NonProguard {
        public String user_id;
        public long channel_id;
        public String music_id;
        public String music_name;
        public String music_singer;
        public String music_file_md5;
        public String music_file_format;

        /**
         * An int holds at most Integer.MAX_VALUE, so larger sizes cannot be stored in this field.
         */
        public int music_file_size;
    }
    
    public static class Result extends ProtocolResult implements 
            NonProguard {

    }
}
