/*
 * Holds a praise icon and a praise count whose visibility one private method switches together, so
 * both are shown or both are gone.
 */
package com.tencent.gamemgc.common.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PostCommentView extends LinearLayout {

	private ImageView praiseIcon ;
	private TextView praiseNum ;
	private void setPraiseBtnAndNumVisibility(boolean ishow){
		praiseIcon.setVisibility(ishow?View.VISIBLE:View.GONE);
		praiseNum.setVisibility(!ishow?View.GONE:View.VISIBLE);
	}

	protected PostCommentView() {
		super(null);
	}
	
}
