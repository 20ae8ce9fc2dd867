package com.iflytek.user;

import com.iflytek.base.BaseObject;

public final class SyncManager extends BaseObject {

	/**
	 * Nothing in this class assigns it, so getInstance always returns null.
	 */
	private static SyncManager instance = null;
	
	/**
	 * Get SyncManager instance
	 * 
	 * @return SyncManager instance if exists otherwise null will return
	 */
	public static SyncManager getInstance(){
		
		return instance;
	}
}
