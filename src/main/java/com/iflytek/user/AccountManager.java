package com.iflytek.user;

import com.iflytek.base.BaseObject;

public final class AccountManager extends BaseObject{

	/**
	 * Nothing in this class assigns it, so getInstance always returns null.
	 */
	private static AccountManager instance = null; 
	
	/**
	 * Get AccountManager instance
	 * 
	 * @return AccountManager instance if exists otherwise null will return
	 */
	public static AccountManager getInstance(){
		
		return instance;
	}
}
