/*
 * Receives network broadcasts with command 65535 or 65536 and routes them first by command, then
 * by channel type and subcommand, to per-action handlers. match decides which messages reach
 * onBroadcast. Messages with command 65535 are cast to ChannelBroadcast, so only that type may
 * arrive with that command.
 */
package com.tencent.gamemgc.core;

import com.tencent.qt.base.net.BroadcastHandler;
import com.tencent.qt.base.net.ChannelBroadcast;
import com.tencent.qt.base.net.Message;

public class ChannelEventDispatcher implements BroadcastHandler {

    public ChannelEventDispatcher() {

    }

    @Override
    public boolean match(int cmd, int subCmd, int seq) {
        // Sequence and subcommand are ignored here, so every subcommand of either command is
        // accepted.
        return cmd == 65535 || cmd == 65536;
    }

    @Override
    public void onBroadcast(Message msg) {
        if (msg.command == 65535)
            handleChannelMessage(msg);
        else if (msg.command == 65536)
            handleExtendedMessage(msg);
    }

    private void handleExtendedMessage(Message msg) {
        switch (msg.subcmd) {
            case 1: {
                break;
            }
        }
    }

    private void handleChannelMessage(Message msg) {
        // Throws ClassCastException if a command-65535 message is not a ChannelBroadcast.
        ChannelBroadcast c =((ChannelBroadcast) msg);
        switch (c.getChannelType()) {
            default:
                break;

            // Only channel type 0 is dispatched: subcommands 1, 2 and 3 pass their own number to
            // handleChannelAction, and any other subcommand is dropped.
            case 0:
                switch (msg.subcmd) {
                    case 1: {
                        handleChannelAction(1);
                        break;
                    }

                    case 2: {
                        handleChannelAction(2);
                        break;
                    }

                    case 3:
                        handleChannelAction(3);
                        break;
                }
                break;
        }
    }

    private void handleChannelAction(int subcmd) {

    }

    public static class NetworkConnectEvent {
    }

}
