/*
 * Shows the chat plugin's message list as the message center's second page. onCreate starts
 * ChatManager's async initialisation and registers dataObserver with DataModel, and onDestroy
 * unregisters it along with the list layout's own observers. onResume marks the plugin as in the
 * foreground and clears pending "chat" notifications, and onPause clears the foreground flag. The
 * list layout is built once and returned again on each later onCreateView.
 */
package com.tencent.gamejoy.ui.messagecenter.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.gamejoy.chat.ui.NotificationCenter;
import com.tencent.gamejoy.ui.base.GameJoyFragment;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.ChatInfoDataObserver;
import com.tencent.qqgame.chatgame.ui.ChatMainDialog;
import com.tencent.qqgame.chatgame.ui.chat.MessageListLayout;

public class ChatMessageFragment extends GameJoyFragment {

    private boolean hasLoaded = false;
    MessageListLayout messageListLayout = null;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Initialises the chat core with the application context rather than the activity, before
        // the observer below is registered.
        ChatManager.instance.initAsync( DLApp.getAppContext());
        DataModel.getInstance(getActivity()).registerObserver(dataObserver);
        DLog.debug("ChatMessageFragment", "ChatMessageFragment onCreate ");
    }
    
    @Override
    protected boolean isReportEnabled() {
        return false;
    }
    

    @Override
    public void onStart() {
        super.onStart();
        DLog.debug("ChatMessageFragment", "ChatMessageFragment onStart ");
    }

    @Override
    public void onPause() {
    	super.onPause();
        PluginConstant.setForeground(false);
    	DLog.debug("ChatMessageFragment", "ChatMessageFragment onPause ");
    }

    @Override
    public void onStop() {
        super.onStop();
        DLog.debug("ChatMessageFragment", "ChatMessageFragment onStop ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(messageListLayout!=null){
            messageListLayout.unregisterObservers();
        }
        // Unregisters the same dataObserver instance that onCreate registered, since the field is
        // created once per fragment.
        DataModel.getInstance(getActivity()).unregisterObserver(dataObserver);
        DLog.debug("ChatMessageFragment", "ChatMessageFragment onDestroy ");
    }
    
    @Override
    public void onResume() {
    	super.onResume();
        // Fills in the plugin's shared context if nothing set it yet, before the foreground flag
        // is raised.
        if(PluginConstant.context==null){
            PluginConstant.context= DLApp.getAppContext();
        }
        PluginConstant.setForeground(true);
	    NotificationCenter.getInstance().clearNotifications(getActivity(),"chat");
    	DLog.debug("ChatMessageFragment", "ChatMessageFragment onResume ");
    }
    
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Reuses the existing layout when the view is recreated, so the observers it registered
        // are not duplicated; chatMainInterface is attached only once.
        if(messageListLayout==null){
            messageListLayout = new MessageListLayout(getActivity());
            messageListLayout.setChatMainInterface(chatMainInterface);
        }
        return messageListLayout;
    }
    
	/**
	 * Both callbacks hold a reference to this fragment and are created with it, before onCreate
	 * runs.
	 */
	ChatInfoDataObserver dataObserver = new ChatDataObserver(this);

    ChatMainDialog.ChatMainInterface chatMainInterface = new ChatMainCallback(this);
    
}
