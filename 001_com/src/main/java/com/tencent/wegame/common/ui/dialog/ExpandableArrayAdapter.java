/*
 * ArrayAdapter that copies the given array into a new ArrayList, so that add works; an
 * ArrayAdapter built directly from an array keeps a fixed-size list whose add throws. The
 * three-argument form passes 0 as the TextView id.
 */
package com.tencent.wegame.common.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class ExpandableArrayAdapter<T> extends ArrayAdapter {

	public ExpandableArrayAdapter(@NonNull Context context, int resource, @NonNull Object[] objects) {
			super(context, resource, 0, new ArrayList<Object>() {
					{Collections.addAll(this, objects);}
			});
	}

	public ExpandableArrayAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull Object[] objects) {
		super(context, resource, textViewResourceId, new ArrayList<Object>() {
				{Collections.addAll(this, objects);}
		});
	}

}
