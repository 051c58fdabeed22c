/*
 * Carries the edited text and picture paths, and converts to and from a Bundle under the text and
 * pics keys.
 */
package com.tencent.gamemgc.star.home.edit;

import android.os.Bundle;

public class EditResult
{
	public CharSequence text;
	public String[] pics;

	public Bundle toBundle()
	{
		Bundle bundle = new Bundle();
		bundle.putCharSequence("text", text);
		bundle.putStringArray("pics", pics);

		return bundle;
	}

	public void fromBundle(Bundle bundle)
	{
		text = bundle.getCharSequence("text");
		pics = bundle.getStringArray("pics");
	}
	
}
