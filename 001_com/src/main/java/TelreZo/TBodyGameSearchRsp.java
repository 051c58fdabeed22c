/*
 * Game search response with one field, a list of TGameUserNumberInfo, written at JCE tag 0 and
 * required when read back.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 搜索游戏回包
 */
public final class TBodyGameSearchRsp extends JceStruct 
{
	/**
	 * Lazily built one-element prototype, shared by all instances, that tells the decoder each
	 * element's type.
	 */
	static ArrayList cache_list;
	
	// 游戏列表（TGameUserNumberInfo）
	public ArrayList list = null;

	public TBodyGameSearchRsp()
	{
	}

	public TBodyGameSearchRsp(ArrayList list)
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
			TGameUserNumberInfo var_info = new TGameUserNumberInfo();
			cache_list.add(var_info);
		}
		list = (ArrayList) _is.read(cache_list, 0, true);
	}
}
