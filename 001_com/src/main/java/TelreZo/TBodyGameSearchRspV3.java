/*
 * Search response whose only field, a list of TMyGameInfoV2, is written at JCE tag 0 and must be
 * present when decoded.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 用于新版搜索的回包
 */
public final class TBodyGameSearchRspV3 extends JceStruct 
{
	/**
	 * One TMyGameInfoV2 prototype, created on the first readFrom and reused afterwards, gives the
	 * decoder the element type.
	 */
	static ArrayList cache_list;
	
	/**
	 * 游戏列表
	 */
	public ArrayList list = null;

	
	public TBodyGameSearchRspV3()
	{
	}

	public TBodyGameSearchRspV3(ArrayList list)
	{
		this.list = list;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(list, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cache_list == null) {
			cache_list = new ArrayList();
			TMyGameInfoV2 var_info = new TMyGameInfoV2();
			cache_list.add(var_info);
		}
		list = (ArrayList) _is.read(cache_list, 0, true);
	}
}
