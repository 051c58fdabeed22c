package com.tencent.wglogin.wgaccess;

import android.support.annotation.NonNull;

import com.tencent.wglogin.connect.ResponsePackage;

import java.io.IOException;

/**
 * One object that is both the request and its response. Subclasses give command, sub-command and
 * body (as getCommand, getSubCommand, getRequestBody or getCmd, getSubcmd, createRequestBody) and
 * parse the answer; the service side instead forwards getStatus, getFlags, loadData and saveData
 * over binder, which by default lead to those same methods.
 */
public abstract class WGASerializer extends WGARequest implements WGAResponse {

    public int getStatus() {
        return 0;
    }

    public int getFlags() {
        return 0;
    }

    protected byte[] loadData() {
        return getRequestBody();
    }

    protected void saveData(byte[] data) throws IOException {
        parseResponse(data);
    }

    @Override
    public int getCommand() {
        return getStatus();
    }

    public int getSubCommand() {
        return getFlags();
    }

    protected byte[] getRequestBody() {
        return createRequestBody();
    }

    protected byte[] createRequestBody() {
        return null;
    }

    protected void parseResponse(byte[] bytes) throws IOException {
    }

    public int getCmd() {
        return getCommand();
    }

    public int getSubCmd() {
        return getSubcmd();
    }

    @Override
    public int getSubcmd() {
        return getSubCommand();
    }

    @Override
    protected byte[] getBody() {
        return loadData();
    }

    public byte[] encode() {
        return getBody();
    }

    public void decode(byte[] data) throws IOException {
        saveData(data);
    }

    @Override
    public void parse(@NonNull WGARequest request, @NonNull ResponsePackage rsp) throws IOException {
        saveData(rsp.getBody());
    }
}
