/*
 * Runnable that calls JceCommonData.initData, posted after each applied start response.
 */
package com.tencent.gamejoy.business.start;

import com.tencent.gamejoy.protocol.JceCommonData;

final class JceDataInitTask implements Runnable 
{
	@Override
	public void run() 
	{
		JceCommonData.initData();			
	}
}
