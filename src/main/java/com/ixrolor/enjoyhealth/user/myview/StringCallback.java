package com.ixrolor.enjoyhealth.user.myview;

/**
 * 回调接口，返回String
 * 
 */
public interface StringCallback {

	/**
	 * 返回结果
	 * 
	 * @param result
	 */
	public void onResult(String result);

}
