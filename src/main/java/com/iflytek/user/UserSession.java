package com.iflytek.user;

import com.iflytek.base.BaseObject;

/**
 * <p>
 * Description: represents the session of current user
 * </p>
 */
public final class UserSession extends BaseObject {

	/**
	 * Created when the class loads and never reset in this class, so getInstance always returns
	 * this same object.
	 */
	private static UserSession instance = new UserSession();
	
	// account
	private String account = "";
	// token
	private String token = "";
	
	// state of the login
	private LoginState loginState = LoginState.Unlogin;
	
	/**
	 * Constructor
	 */
	private UserSession(){
		
	}
	
	/**
	 * Get UserSession instance
	 * 
	 * @return UserSession instance, created if it does not exist yet
	 */
	public static UserSession getInstance(){
		
		if( instance == null){
			instance = new UserSession();
		}
		
		return instance;
	}
	
}
