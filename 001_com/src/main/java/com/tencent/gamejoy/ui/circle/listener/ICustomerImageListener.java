/*
 * Interface with no methods, so implementing it adds no behavior.
 */
package com.tencent.gamejoy.ui.circle.listener;

public interface ICustomerImageListener{

}
