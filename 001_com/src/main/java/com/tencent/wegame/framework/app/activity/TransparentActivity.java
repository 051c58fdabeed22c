/*
 * Declares a WGActivity subclass that adds no members of its own.
 */
package com.tencent.wegame.framework.app.activity;

public class TransparentActivity extends WGActivity {
}
