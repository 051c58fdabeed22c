/*
 * Carries a list of string-config result structs as required JCE tag 0. readFrom decodes it
 * against a static one-element template list.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyStringCommonConfigRsp extends JceStruct
{

	static ArrayList<TStringConfigResult> cache_stringConfigResults;

	public TBodyStringCommonConfigRsp()
	{
		this.stringConfigResults = null;
	}

	public TBodyStringCommonConfigRsp(ArrayList<TStringConfigResult> stringConfigResults)
	{
		this.stringConfigResults = null;
		this.stringConfigResults = stringConfigResults;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(stringConfigResults, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// The lone element tells the stream the entry type; the list is created on first use and
		// shared by every instance.
		if(cache_stringConfigResults == null)
		{
			cache_stringConfigResults = new ArrayList<TStringConfigResult>();
			TStringConfigResult result = new TStringConfigResult();
			cache_stringConfigResults.add(result);
		}
		// Required: a missing tag 0 fails decoding rather than leaving stringConfigResults null.
		stringConfigResults = (ArrayList)jceinputstream.read(cache_stringConfigResults, 0, true);
	}

	public ArrayList<TStringConfigResult> stringConfigResults;
}
