/*
 * Contract for one protobuf command: it names its command and subcommand, builds request bytes
 * from parameters, and parses reply bytes, handing status and result to a publisher.
 */
package com.tencent.gamemgc.framework.dataaccess.pb;

import java.io.IOException;

public interface PBParser<PARAM, RESULT, STATUS>
{
    public int getCommand();

    public int getSubCommand();

    public byte[] buildRequestData(PARAM... params); // build request data to send

    public void parse(PARAM[] params, byte[] data, ResultPublisher<RESULT, STATUS> resultPublisher)
            throws IOException;

    public interface ResultPublisher<RESULT, STATUS>
    {
        public void publish(STATUS status, RESULT data);
    }
}
