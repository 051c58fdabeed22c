package com.tencent.wglogin.wgaccess;

/**
 * A request whose command and sub-command are set from outside; the body is left to subclasses.
 */
public abstract class RawRequest extends WGARequest {
    private int command;
    private int subcmd;

    public void setCommand(int command) {
        this.command = command;
    }

    public void setSubcmd(int subcmd) {
        this.subcmd = subcmd;
    }

    @Override
    public int getCommand() {
        return command;
    }

    @Override
    public int getSubcmd() {
        return subcmd;
    }
}
