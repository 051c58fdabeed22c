package com.tencent.gamejoy.business.message;

/**
 * Has no fields or methods, so it carries no state or behaviour.
 */
public class MsgFilter {
}
