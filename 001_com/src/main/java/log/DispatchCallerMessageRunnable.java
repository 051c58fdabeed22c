/*
 * Carries a message id and two Vars to LogReport.dispatchCallerMessage when a Handler runs it.
 */
package log;

import pi.Var;

class DispatchCallerMessageRunnable implements Runnable {
	private final int message;
	private final Var arg1;
	private final Var arg2;
	
	DispatchCallerMessageRunnable(int message,final Var arg0,final Var arg1) {
		this.message = message;
		this.arg1 = arg0;
		this.arg2 = arg1;
	}

	@Override
	public void run() {
		LogReport.dispatchCallerMessage(message, arg1, arg2);				
	}
}
