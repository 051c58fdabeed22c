/*
 * Holds a token response, which is invalid whenever access_token is empty.
 */
package belsaren.wxlogin;

import android.text.TextUtils;

import belsaren.JsonMsg;

public class WXAcessToken extends JsonMsg
{
	public String access_token = "";
	public int expires_in = 0;
	public String refresh_token = "";
	public String openid = "";
	public String scope = "";

	@Override
	public boolean invalid()
	{
		// TextUtils.isEmpty returns true for both null and "", so either fails.
		return TextUtils.isEmpty(access_token);
	}
}
