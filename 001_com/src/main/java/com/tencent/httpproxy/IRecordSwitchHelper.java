/*
 * Built for each back end by FacadeFactory.createRecordSwitchHelper; getRecords returns an IArray,
 * the argument type of switchRecordStorage.
 */
package com.tencent.httpproxy;

import pi.IArray;

public interface IRecordSwitchHelper {
	
	void add(String id, String srcDirectory, boolean needRemoveSrcFile);
	IArray getRecords();

}
