/*
 * Empty class with no members.
 */
package com.tencent.component.net.socket;

public class SocketAppConstants {
}
