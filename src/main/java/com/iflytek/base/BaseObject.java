/*
 * Base class that gives each subclass its own Dispatcher, set to DispatchMode.DEFAULT, and a
 * private lock object. Context and helper start as null, and subclasses assign them. On
 * finalization it logs the runtime class name before calling the superclass finalizer.
 */
package com.iflytek.base;

import android.content.Context;

import com.iflytek.core.log.Logger;
import com.iflytek.dispatch.DispatchMode;
import com.iflytek.dispatch.Dispatcher;

/**
 * <p>
 * Description: 应用程序基类
 * </p>
 */
public class BaseObject {

	// 消息分发器
	protected  Dispatcher dispatcher;
	// 上下文引用
	protected  Context context;
	// 助手类实例
	protected  volatile BaseHelper helper;
	// 临界对象
	protected  Object lock;
	
	/**
	 * Constructor
	 */
	protected BaseObject()
	{
		dispatcher = new Dispatcher();
		lock = new Object();
		context = null;
		helper = null;		
		
		synchronized (lock) 
		{
			// The dispatcher mode is set while holding the lock object created just above.
			dispatcher.setMode(DispatchMode.DEFAULT);
			context = null;
		}
	}


	/**
	 * 获取Dispatcher 实例
	 * 
	 * @return Dispatcher的实例
	 */
	public final Dispatcher getDispatcher() {
		return dispatcher;
	}
	
	protected void finalize() throws Throwable
	{
		Logger.log(this.getClass().toString()+" finalize called");
		super.finalize();
	}
}
