/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.bean;

public interface DataTranListener {
}
