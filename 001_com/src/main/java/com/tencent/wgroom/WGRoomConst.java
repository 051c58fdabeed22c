package com.tencent.wgroom;

/**
 * Constants shared by the voice room helpers.
 */
public class WGRoomConst {

    /**
     * State of the microphone or the speaker of a room.
     */
    public enum OpenState {
        UNKnown(-1),
        Close(0),
        Open(1);

        private final int code;

        OpenState(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Role of a member in a voice room: an anchor may speak, an audience only listens.
     */
    public enum GCloudVoiceMemberRole {
        Anchor(1),
        Audience(2);

        private final int code;

        GCloudVoiceMemberRole(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
