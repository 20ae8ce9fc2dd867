/*
 * Runnable that closes the shared loading dialog if it is showing.
 */
package com.ixrolor.enjoyhealth.user.util;

final class DismissTask implements Runnable {
	
	public final void run() {
		LoadingDialog.dismissIfShowing();
	}
	
}
