/*
 * Wraps a Runnable in a new Thread, starts it at once, and returns the running thread.
 */
package com.garberia.util;

public final class ThreadUtil {
	public static Thread startThread(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.start();
		return thread;
	}
}
