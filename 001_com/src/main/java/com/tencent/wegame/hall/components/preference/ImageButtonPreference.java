/*
 * Shows a preference whose title is drawn on a button, and sends taps on that button through the
 * same performClick path as a row click.
 */
package com.tencent.wegame.hall.components.preference;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tencent.wegame.hall.R;

public class ImageButtonPreference extends Preference {
	Button button;
	public ImageButtonPreference(Context context) {
		super(context);

	}
	
	@Override
	protected View onCreateView(ViewGroup parent) {
		View v = super.onCreateView(parent);
		
		v.setBackgroundDrawable(null);
		
		button = (Button)v.findViewById(R.id.preference_imagebutton);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				performClick();
			}
		});
		
		// The title is read once, when the view is created; a later setTitle shows only after the
		// row is built again.
		button.setText(getTitle());
		
		return v;
	}
}
