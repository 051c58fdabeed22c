/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package com.tencent.gamejoy.ui.search.listener;

public interface ISearchTextChangeListen {

}
