package com.tencent.gamejoy.protocol;

import com.tencent.gamejoy.business.ICacheableRequest;
import com.tencent.gamejoy.business.report.ReportManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;

import java.util.HashMap;

public abstract class QTProtocolRequest extends ProtocolBufferRequest implements ICacheableRequest
{
	public int subCmd;

	public QTProtocolRequest(int cmd, int subCmd)
	{
		setCmd(cmd);
		this.subCmd = subCmd;
	}

	/**
	 * The key is "mainKey.subCmd", e.g. main key 1234 with subCmd 5 gives "1234.5".
	 */
	protected String getCmdKey(int mainKey)
	{
		return mainKey + "." + subCmd;
	}

	/**
	 * The command as "cmd.subCmd", for the log.
	 */
	public String getCmdString()
	{
		return getCmdKey(getCmd());
	}

	/**
	 * Defaults to false. JceTransparentProtocolRequest overrides it to true.
	 */
	public boolean isMergeable()
	{
		return false;
	}

	@Override
	public String getCacheKey()
	{
		return null;
	}

	/**
	 * A scope of -1 skips reporting. Any exception while building or sending the report is
	 * swallowed, so reporting cannot disturb the request.
	 */
	protected void reportStatistics(int scope, String source, String content)
	{
		//上报
		if(scope != -1)
		{
			try
			{
				HashMap<Integer, Object> report = new HashMap<Integer, Object>();
				report.put(9, MainLogicCtrl.sybLoginManager.getSybId());
				report.put(10, source);
				report.put(11, scope);

				long costTime = responseTime - sendTime;
				if (costTime < 0)
				{
					// If responseTime - sendTime is negative, the time is measured from sendTime to the clock
					// instead. For example, c 1000, f 900 and a clock of 1500 give 500.
					costTime = System.currentTimeMillis() - sendTime;
				}
				//防止系统时钟存在问题的情况 上报的时间为负值
				if (costTime <= 0)
				{
					costTime = 0;
				}

				report.put(12, costTime);
				report.put(13, requestSize);
				report.put(14, responseSize);
				report.put(17, content);

				report.put(18, getSeqNo());

				ReportManager.getInstance().reportStatistics(report);

			}
			catch (Exception e)
			{

			}
		}
	}
}
