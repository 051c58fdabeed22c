/*
 * Callback taking an int, a byte array and a flag, as passed to e.a.
 */
package com.tencent.feedback.upload;

public interface d {
    void a(int i, byte[] bytes, boolean z);
}
