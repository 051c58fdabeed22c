/*
 * Defines the callback for channel state changes and the State enum, whose numeric codes Channel
 * converts into constants. Codes are grouped by stage: 0 to 3 for general channel events, the tens
 * for fetching the license, the twenties for connecting and the thirties for authorizing.
 */
package com.tencent.wglogin.connect;

import android.support.annotation.NonNull;

public interface ChannelStateReceiver {

    enum State {
        ChannelState_Open(0),
        ChannelState_Close(1),
        ChannelState_Disconnected(2),
        ChannelState_KickUser(3),


        ChannelState_FetchingLicense(10),
        ChannelState_FetchLicenseSucceed(11),
        ChannelState_FetchLicenseFailed(12),
        ChannelState_Connecting(20),
        ChannelState_Connected(21),
        ChannelState_ConnectFailed(22),
        ChannelState_Authorizing(30),
        ChannelState_AuthorizeSucceed(31),
        ChannelState_AuthorizeFailed(32);

        private int code;

        State(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Reverses getCode with a switch: formCode(21) gives ChannelState_Connected, while any
         * unlisted code such as 5 or -1 falls through to ChannelState_Close. A new state therefore
         * needs a case here as well as an enum constant.
         */
        public static State formCode(int code) {
            switch (code) {
                case 0:
                    return ChannelState_Open;
                case 1:
                    return ChannelState_Close;
                case 2:
                    return ChannelState_Disconnected;
                case 3:
                    return ChannelState_KickUser;
                case 10:
                    return ChannelState_FetchingLicense;
                case 11:
                    return ChannelState_FetchLicenseSucceed;
                case 12:
                    return ChannelState_FetchLicenseFailed;
                case 20:
                    return ChannelState_Connecting;
                case 21:
                    return ChannelState_Connected;
                case 22:
                    return ChannelState_ConnectFailed;
                case 30:
                    return ChannelState_Authorizing;
                case 31:
                    return ChannelState_AuthorizeSucceed;
                case 32:
                    return ChannelState_AuthorizeFailed;
            }

            return ChannelState_Close;
        }
    }

    /**
     * Channel invokes this on the main looper.
     */
    void onStateMessage(@NonNull State state);
}
