/*
 * Holds an error reply's code and message.
 */
package belsaren.wxlogin;

import belsaren.JsonMsg;

public class WXErr extends JsonMsg
{
	public int errcode = -1;
	public String errmsg = "";

	@Override
	public boolean invalid()
	{
		// The field starts at -1, so an errcode that was never set counts as invalid.
		return (errcode == -1);
	}
}
