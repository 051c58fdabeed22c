/*
 * Declares an empty public class; it has no fields or methods.
 */
package com.tencent.wegame.gamevoice.chat.props;

public class BSubType {
}
