/*
 * Mutable holder pairing an Authority with a result code and a message.
 */
package com.tencent.wegame.gamevoice.chat.entity;

public class AuthorityEvent {
    public Authority authority;
    public int code;
    public String message;
}
