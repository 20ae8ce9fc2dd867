package com.iflytek.user;

import com.iflytek.base.BaseObject;

public final class DeviceManager extends BaseObject{

	/**
	 * Nothing in this class assigns it, so getInstance always returns null.
	 */
	private static DeviceManager instance = null;
	
	/**
	 * Get DeviceManager instance
	 * 
	 * @return  DeviceManager instance if exists otherwise null will return
	 */
	public static DeviceManager getInstance(){
		
		return instance;
	}
}
