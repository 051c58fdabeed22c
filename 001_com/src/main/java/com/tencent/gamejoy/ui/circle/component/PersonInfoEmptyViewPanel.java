/*
 * Profile placeholder section with an icon and message. Callers show it with a text through
 * showMessage and hide it with hide. Binding, page changes and clicks do nothing.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

public class PersonInfoEmptyViewPanel extends BasePanel implements View.OnClickListener{

	View rootView = null;
	private TextView messageView;
	private ImageView iconView;
	private String defaultMessage = "";
	
	public PersonInfoEmptyViewPanel(Context context, long userId, int userType) {
		super(context,userId,userType);
	}

	@Override
	public View getView() {
		View rootView = getLayoutInflater().inflate(R.layout.me_perinfo_emptyview, null);
		this.rootView = rootView.findViewById(R.id.root_game);
		iconView = (ImageView) rootView.findViewById(R.id.me_empty_view);
		messageView = (TextView)rootView.findViewById(R.id.empty_msg);
		return rootView;
	}

	@Override
	public void bindData(long viewId, long ownerId, BusinessUserInfo userInfo) {
	}

	@Override
	public void updateState(int holderId) {
		
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * Does nothing until getView has set rootView; the message is written only when its text view
	 * was found.
	 */
	public void showMessage(String msg){
		if(rootView != null){
			rootView.setVisibility(View.VISIBLE);
			if(messageView != null){
				messageView.setText(msg);
			}
		}
	}
	
	/**
	 * Hides only the inner section, so the inflated outer layout stays in the hierarchy.
	 */
	public void hide(){
		if(rootView != null){
			rootView.setVisibility(View.GONE);
		}
	}

}
