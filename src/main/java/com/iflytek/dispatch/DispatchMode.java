/*
 * A mode enum with the single value DEFAULT, taken by Dispatcher.setMode.
 */
package com.iflytek.dispatch;

public enum DispatchMode {
	DEFAULT
}
