/*
 * Supplies a request's cache entity class, annotated non-null, plus its key.
 */
package com.tencent.gamejoy.business;

import android.support.annotation.NonNull;

public interface ICacheableRequest {

	@NonNull 
	Class<?> getCacheClass();
	String getCacheKey();
}
