/*
 * Contract for anything that sends a ProtocolRequest and returns an int.
 */
package com.tencent.component.protocol;

public interface IProtocolAgent {

    int send(ProtocolRequest request);
}
