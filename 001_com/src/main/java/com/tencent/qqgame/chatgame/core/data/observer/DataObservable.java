/*
 * Keeps DataObserver instances and delivers a message only to those whose getObserverName equals a
 * given name. Registration, removal and notification all hold the mObservers lock, so a notify
 * never overlaps a change to the list.
 */
package com.tencent.qqgame.chatgame.core.data.observer;

import android.database.Observable;

public class DataObservable extends Observable{

	@Override
	public void registerObserver(Object observer) {
		// Routes to addObserver, which calls super.registerObserver; calling this.registerObserver
		// there would recurse. Passing anything that is not a DataObserver throws
		// ClassCastException.
		this.addObserver((DataObserver)observer);
	}

	@Override
	public void unregisterObserver(Object observer) {
		this.removeObserver((DataObserver) observer);
	}

	public void notifyObserver(String observerName,Object msg){
	
		synchronized (mObservers) {
			// Each observer runs inside its own try, so one that throws does not stop the others
			// being notified.
			for (int i = mObservers.size() - 1; i >= 0; i--) {
				
				try {
					DataObserver obs = (DataObserver) mObservers.get(i);
					if(obs.getObserverName().equals(observerName)){
						obs.onDataUpdate(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void addObserver(DataObserver observer) {
		synchronized (mObservers) {
			super.registerObserver(observer);
		}
	}

	public void removeObserver(DataObserver observer) {
		synchronized (mObservers) {
			super.unregisterObserver(observer);
		}
	}


	@Override
	public void unregisterAll() {
		synchronized (mObservers) {
			super.unregisterAll();
		}
	}
}
