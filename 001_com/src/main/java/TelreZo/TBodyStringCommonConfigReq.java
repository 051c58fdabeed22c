/*
 * Carries a list of query-condition structs as required JCE tag 0. readFrom decodes the list
 * against a static one-element template list.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyStringCommonConfigReq extends JceStruct
{

	static ArrayList<TQueryConfigCondition> cache_queryConfigConditions;

	public TBodyStringCommonConfigReq()
	{
		this.queryConfigConditions = null;
	}

	public TBodyStringCommonConfigReq(ArrayList<TQueryConfigCondition> queryConfigConditions)
	{
		this.queryConfigConditions = null;
		this.queryConfigConditions = queryConfigConditions;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(queryConfigConditions, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// The single element tells the stream what type each list entry decodes as; the template
		// is built once and shared by every instance.
		if(cache_queryConfigConditions == null)
		{
			cache_queryConfigConditions = new ArrayList<TQueryConfigCondition>();
			TQueryConfigCondition condition = new TQueryConfigCondition();
			cache_queryConfigConditions.add(condition);
		}
		// Tag 0 is required, so a message without the list fails decoding instead of leaving the
		// field null.
		queryConfigConditions = (ArrayList)jceinputstream.read(cache_queryConfigConditions, 0, true);
	}

	public ArrayList<TQueryConfigCondition> queryConfigConditions;
}
