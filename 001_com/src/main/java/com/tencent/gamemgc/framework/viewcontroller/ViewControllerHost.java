package com.tencent.gamemgc.framework.viewcontroller;

/**
 * {@link ViewControllerHost} is an interface used by {@link RootViewController}
 * for managing application state.
 * 
 */
public interface ViewControllerHost {
	
	/**
	 * Get the host type.
	 * 
	 * @return the host type
	 */
	HostType getHostType();
	
	/**
	 * Return whether the host is created and not destroyed.
	 * 
	 * @return <code>true</code> if the host is created and not destroyed,
	 *         <code>false</code> otherwise
	 */
	boolean isCreated();
	
	/**
	 * Return whether the host is started and not stopped.
	 * 
	 * @return <code>true</code> if the host is started and not stopped,
	 *         <code>false</code> otherwise
	 */
	boolean isStarted();
	
	/**
	 * Return whether the host is resumed and not paused.
	 * 
	 * @return <code>true</code> if the host is resumed and not paused,
	 *         <code>false</code> otherwise
	 */
	boolean isResumed();
}
