/*
 * Receives uploaded photo URLs and ids before the request is sent.
 */
package com.tencent.gamejoy.business;

import java.util.ArrayList;

public interface IAttachPhotoRequest {
	void setPhotoUrls(ArrayList<String> paramUrls);
	
	void setPhotoIds(ArrayList<String> paramPhotoIds);
}
