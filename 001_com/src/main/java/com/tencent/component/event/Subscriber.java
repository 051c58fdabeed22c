/*
 * Generic callback contract with one method that receives a single pushed value.
 */
package com.tencent.component.event;

public interface Subscriber<T> {
	
	void receive(T data);

}
