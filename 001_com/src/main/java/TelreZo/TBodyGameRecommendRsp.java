/*
 * Game recommendation response serialized as a JCE struct: writeTo emits the recommendation list
 * at tag 0 and the algorithm id at tag 1, and readFrom decodes them from the same tags.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 游戏推荐回包
 */
public final class TBodyGameRecommendRsp extends JceStruct 
{
	/**
	 * Prototype list holding one TRecommendGameInfo, built on the first readFrom and shared by
	 * every instance so the decoder knows the element type.
	 */
	static ArrayList cache_recommendList;
	
	// 推荐列表
	public ArrayList recommendList = null;
	
	// 算法Id
	public String algId = "";

	public TBodyGameRecommendRsp()
	{
	}

	public TBodyGameRecommendRsp(ArrayList recommendList, String algId)
	{
		this.recommendList = recommendList;
		this.algId = algId;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(recommendList, 0);
		// A null algId is skipped on write; readFrom treats tag 1 as optional, while tag 0 is
		// required.
		if (algId != null) {
			_os.write(algId, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cache_recommendList == null) {
			cache_recommendList = new ArrayList();
			TRecommendGameInfo var_recommendGameInfo = new TRecommendGameInfo();
			cache_recommendList.add(var_recommendGameInfo);
		}
		recommendList = (ArrayList) _is.read(cache_recommendList, 0, true);
		algId = _is.readString(1, false);
	}
}
