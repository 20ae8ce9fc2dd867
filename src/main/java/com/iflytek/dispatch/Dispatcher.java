/*
 * Holds the DispatchMode given to setMode; the field starts as null.
 */
package com.iflytek.dispatch;

public class Dispatcher {
	private DispatchMode mode;

	public void setMode(DispatchMode mode) {
		this.mode = mode;
	}
}
