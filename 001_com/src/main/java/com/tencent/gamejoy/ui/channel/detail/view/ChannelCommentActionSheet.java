/*
 * Shows an action sheet for a comment, built from a map of integer keys to payload objects, and
 * forwards the user's choice to an onActionClickLinstener. setActions loads the map, show adds a
 * button for each known key in map order and records those keys in keyList, and onButtonClick maps
 * the clicked index back to a key. Key 8888 calls onReply at once, while key 8889 first opens a
 * confirm dialog whose OK button calls onDelete. Cancelling the sheet calls onCancel with the
 * value under 8890, and the shown flag follows whether the sheet is visible.
 */
package com.tencent.gamejoy.ui.channel.detail.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.ActionSheet;
import com.tencent.gamejoy.ui.global.widget.ActionSheetHelper;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChannelCommentActionSheet  implements ActionSheet.OnButtonClickListener
{
	static final String TAG = ChannelCommentActionSheet.class.getSimpleName();
	/**
	 * LinkedHashMap keeps the order that putAll inserted, which fixes the order of the buttons.
	 */
	Map<Integer,Object> actionMap = new LinkedHashMap<Integer,Object>();
	/**
	 * Parallel to the buttons built in show: position i holds the key of button i.
	 */
	List<Integer> keyList = new ArrayList<Integer>();
	
	private Activity activity = null;
	boolean shown = false;
	
	private com.tencent.gamejoy.ui.global.widget.ActionSheet actionSheet = null;
	
	
	public onActionClickLinstener listener = null;
	
	
	public ChannelCommentActionSheet(Activity activity) {
		super();
		this.activity = activity;
		
	}
	
	/**
	 * Replaces earlier actions; a null map leaves both collections empty, so show then returns at
	 * once.
	 */
	public void setActions(Map<Integer,Object> actions){
		actionMap.clear();
		keyList.clear();
		
		if(actions != null )
			actionMap.putAll(actions);
		
		
	}
	
	public void setOnActionClickListener(onActionClickLinstener listener ){
		this.listener = listener;
	}
	
	public void setShown(boolean shown)
	{
	    this.shown = shown;
	}
	
	public void show(){
		
		// An empty map returns before any sheet is created, leaving actionSheet and shown
		// unchanged.
		if(actionMap != null ){
			if(actionMap.size() == 0){
				return ;
			}
		}else {
			return ;
		}
		
		
		// A new sheet is built on each call, and the listeners below use this field.
		actionSheet = ActionSheetHelper.createActionSheet(activity, null);
		actionSheet.setCancelListener(new DialogInterface.OnCancelListener()
        {
            
            @Override
            public void onCancel(DialogInterface dialog)
            {
                if (listener != null)
                {
                    // Passes the payload stored under the cancel key, which is null if no such key
                    // was set.
                    listener.onCancel(actionMap.get(8890));
                }
                actionSheet.dismiss();
            }
        });
		
		actionSheet.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                // Keeps shown in step however the sheet closes.
                shown = false;
            }
        });
		
        boolean canshow = false;
		for (Map.Entry<Integer, Object> entry : actionMap.entrySet()) {
			Integer key = entry.getKey();
			Object value = entry.getValue();
			if(key != null){
					// The clicked button index is used as a position in keyList, so only keys that
					// add a button stay in keyList, in map order.
					keyList.add(key);
				switch (key) {
				case 8889:
					actionSheet.addButton("删除");
					canshow = true;
					break;

				case 8888:
					actionSheet.addButton("回复");
					canshow = true;
					break;
				case 8890:
					actionSheet.addCancelButton("取消");
					canshow = true;
					break;
				default:
					keyList.remove(keyList.size() - 1);
					break;
				}

			}
		}
		
		// If no key matched a known button, the sheet is built but never shown.
		if(canshow){
			actionSheet.setOnButtonClickListener(this);
			actionSheet.show();
			shown = true;
			
		}

		
	}
	
	
	
	
	@Override
	public void onButtonClick(View v, int button) {
		if( keyList == null || keyList.size() == 0 ){
				
				return ;
		}
		// An index outside keyList is ignored and the sheet stays open.
		if(keyList.size() > button ){
			int key = keyList.get(button);
			switch ( key) {
			case 8889:
                showConfirmDialog("确定要删除该内容吗？", 8889);
				break;

			case 8888:
				if(listener != null ){
					listener.onReply(actionMap.get(key));
				}
				break;
			default:
				break;
			
			}
			
			// Runs after any in-range click, even on an unhandled key, so the sheet closes while
			// the confirm dialog stays up.
			if(actionSheet != null )
				if(actionSheet.isShowing())
				{
				    actionSheet.dismiss();
				    shown = false;
				}
		}
	}
	public interface onActionClickLinstener{
		public void onReply(Object param);
		public void onDelete(Object param);
		public void onCancel(Object param);
	}

	
    /**
     * action picks what OK does: only 8889 leads to onDelete with the payload under that key, and
     * the cancel button only dismisses.
     */
    private void showConfirmDialog(String showContent, final int action)
    {
        AlertDialogCustom.Configuration c = new AlertDialogCustom.Configuration();
        c.message = showContent;
        c.okButtonResIds[0] = R.string.str_ok; // 确认
        c.cancelButtonResIds[0] = R.string.str_cancel;// 取消
        final AlertDialogCustom mAlertDialog = new AlertDialogCustom(activity, R.style.dialog, c);
        mAlertDialog.showDoubleButton(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                mAlertDialog.dismiss();
                switch (action)
                {
                    case 8889:
                        if (listener != null)
                        {
                            listener.onDelete(actionMap.get(action));
                        }
                        break;
                    default:
                        break;
                }
                
            }
        }, new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                mAlertDialog.dismiss();
            }
        });

        mAlertDialog.show();
    }
}
