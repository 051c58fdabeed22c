/*
 * Base fragment whose view is built ahead of time: a subclass calls inflateView or
 * setFragmentView, and onCreateView then hands that stored view to the framework, so findView
 * works as soon as a view has been set. On detach it clears the support Fragment's child fragment
 * manager field by reflection. runOnUiThreadSafely posts work only while the host activity exists
 * and is not finishing. Both start methods add FLAG_ACTIVITY_NO_USER_ACTION to each non-null
 * outgoing intent.
 */
package com.tencent.gamemgc.common.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class MGCFragment extends Fragment {
    private View contentView;

    protected void setFragmentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * Inflates with the activity as context and no parent, so it needs an attached activity: call
     * it from onAttach or later.
     */
    protected void inflateView(int layoutResId) {
        setFragmentView(View.inflate(getActivity(), layoutResId, null));
    }

    public View findView(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /**
     * Returns whatever view was stored, or null when none was set, in which case the fragment has
     * no UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentView;
    }

    /**
     * 分离时通过反射清空子FragmentManager
     */
    @Override
    public void onDetach() {
        super.onDetach();
        clearChildFragmentManager();
    }

    /**
     * The field is looked up on the support Fragment class itself. If the lookup or the write
     * fails, the exception is only printed and detach carries on.
     */
    private void clearChildFragmentManager() {
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * 基于Activity状态的安全运行区
	 */
    public void runOnUiThreadSafely(Runnable runnable){
        FragmentActivity activity = getActivity();
        // When the activity is gone or finishing, the runnable is dropped. An exception is created
        // only to print a stack trace; nothing is thrown.
        if (activity!=null && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }else{
            new IllegalStateException("runOnUiThread WHILE activity state error !"+activity).printStackTrace();
        }
    }
	
    @Override
	public void startActivity(Intent intent){
    	// A null intent gets no flag and is passed on to the superclass as it is.
    	if(intent!=null)
    		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
    	super.startActivity(intent);
    }
    
    @Override
	public void startActivityForResult(Intent intent, int requestCode){
    	if(intent!=null)
    		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
    	super.startActivityForResult(intent, requestCode);
    }
    
}
