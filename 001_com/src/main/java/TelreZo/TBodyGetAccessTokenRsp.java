/*
 * Access token response: the token list, server timestamp and seq are written at tags 0, 1 and 2,
 * and readFrom requires the first two while seq is optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

//获取票据返回包
public final class TBodyGetAccessTokenRsp extends JceStruct 
{
	/**
	 * One-element TAccessTokenInfo prototype, built on the first readFrom and shared by all
	 * instances, that types the decoded list.
	 */
	static ArrayList cache_accessTokenList;
	
	public ArrayList accessTokenList = null;
	
	//服务时间戳
	public int svrTimeStamp = 0;
	
	//客户端可用于标识一次请求和响应
	public int seq = 0;

	public TBodyGetAccessTokenRsp()
	{

	}

	public TBodyGetAccessTokenRsp(ArrayList accessTokenList, int svrTimeStamp, int seq)
	{
		this.accessTokenList = accessTokenList;
		this.svrTimeStamp = svrTimeStamp;
		this.seq = seq;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(accessTokenList, 0);
		_os.write(svrTimeStamp, 1);
		_os.write(seq, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cache_accessTokenList == null) {
			cache_accessTokenList = new ArrayList();
			TAccessTokenInfo var_info = new TAccessTokenInfo();
			cache_accessTokenList.add(var_info);
		}
		accessTokenList = (ArrayList) _is.read(cache_accessTokenList, 0, true);
		svrTimeStamp = _is.read(svrTimeStamp, 1, true);
		// Only seq may be absent from the stream.
		seq = _is.read(seq, 2, false);
	}
}
