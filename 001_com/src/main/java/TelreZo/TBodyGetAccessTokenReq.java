/*
 * Access token request carrying a list of app ids at JCE tag 0, required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

//获取票据请求包
public final class TBodyGetAccessTokenReq extends JceStruct 
{
	static ArrayList cache_appIdList;
	
	public ArrayList appIdList = null;	

	public TBodyGetAccessTokenReq()
	{
	}

	public TBodyGetAccessTokenReq(ArrayList appIdList)
	{
		this.appIdList = appIdList;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(appIdList, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cache_appIdList == null) {
			cache_appIdList = new ArrayList();
			// The Integer prototype makes the decoder read tag 0 as a list of integers; it is
			// built once and shared.
			Integer var_i = 0;
			cache_appIdList.add(var_i);
		}	
		appIdList = (ArrayList) _is.read(cache_appIdList, 0, true);
	}
}
