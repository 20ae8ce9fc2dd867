package com.garberia.util;

public final class ThreadUtil {
	public static Thread startThread(Runnable paramRunnable) {
		// The thread is already started on return; calling start again throws
		// IllegalThreadStateException.
		Thread localThread = new Thread(paramRunnable);
		localThread.start();
		return localThread;
	}
}
