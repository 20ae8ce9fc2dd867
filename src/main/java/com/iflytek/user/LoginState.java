package com.iflytek.user;

/**
 * <p>
 * Description: enums define the state of account
 * </p>
 */
public enum LoginState {

	/**
	 * UserSession's loginState starts as Unlogin.
	 */
	Logined, Unlogin; 
	  
}
