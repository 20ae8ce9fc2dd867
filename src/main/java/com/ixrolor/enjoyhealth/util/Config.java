/*
 * Application subclass that holds the session shared by all activities: the member id, client key
 * and user name, the default member and member list, and a set of Handlers that screens register
 * so other code can post messages to them. The identity getters fill a null or unset field lazily
 * from PrefsStore, so saved values come back after the fields are cleared. activate posts message
 * 0 to the registered handlers, and reset drops the session fields so the next getter call reads
 * preferences again.
 */
package com.ixrolor.enjoyhealth.util;

import android.app.Application;
import android.os.Handler;

import com.ixrolor.enjoyhealth.user.util.ThumbnailCache;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.garberia.util.entity.body.BodyStandard;

import java.util.List;

/**
 * 应用全局上下文，在各个Activity之间共享登录信息、当前成员和各个消息处理器。
 */
public class Config extends Application {



	public static int statusIdle = 0;
	/** 开始工作状态 */
	public static int statusActive = 1;

	/**
	 * Both -1 and 0 count as unset in getMemberId, which then reloads it from PrefsStore; reset
	 * stores -1.
	 */
	private int memberId;
	/** 客户端KEY */
	private String clientKey;
	/** 用户名 */
	private String userName;

	/** 消息处理器 */
	private Handler messageHandler;
	/** 数据处理器 */
	private Handler dataHandler;

	/** 默认用户 */
	private BodyStandard family;

	/** 用户列表数据 */
	private List userList;

	private int pendingCode = -1;

	private int pendingArg = -1;

	public boolean isDebug = false;

	/** 目标Activity */
	private Class targetClass = null;

	/**
	 * 同步处理器
	 */
	private Handler syncHandler;

	/**
	 * 停止处理器
	 */
	private Handler stopHandler;

	/**
	 * 暂停处理器
	 */
	private Handler pauseHandler;

	/**
	 * 恢复处理器
	 */
	private Handler resumeHandler;

	/**
	 * 取消操作处理器
	 */
	private Handler cancelHandler;

	/**
	 * 测量处理器
	 */
	private Handler measureHandler;

	private boolean running;

	/**
	 * 身体数据处理器
	 */
	private Handler bodyHandler;

	/**
	 * 后台处理器
	 */
	private Handler backHandler;

	/** 打开登录界面的类 */
	private Class callerClass;

	/** 登录状态 */
	private int loginState;

	/** 当前页签 */
	private int currentTab;

	public Config() {

	}

	/**
	 * 获取默认的用户信息
	 *
	 * @return 默认用户
	 */
	public final BodyStandard getFamily() {
		return this.family;
	}

	public final void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public final void setDataHandler(Handler dataHandler) {
		this.dataHandler = dataHandler;
	}

	public final void setFamily(BodyStandard family) {
		this.family = family;
	}

	public final void setTargetClass(Class targetClass) {
		this.targetClass = targetClass;
	}

	public final void setClientKey(String clientKey) {
		this.clientKey = clientKey;
	}

	public final void setUserList(List userList) {
		this.userList = userList;
	}

	public final Class getTargetClass() {
		return this.targetClass;
	}

	/**
	 * 发送消息
	 *
	 * @param what 消息类型
	 */
	public final void sendMessage(int what) {
		// Posting is skipped while no message handler is registered, so calls made before
		// registration are silently dropped.
		if (messageHandler != null) {
			messageHandler.sendEmptyMessage(what);
		}
	}

	public final void setBodyHandler(Handler bodyHandler) {
		this.bodyHandler = bodyHandler;
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	public final int getMemberId() {
		// Lazily reads the stored id; PrefsStore returns -1 when none is saved, so the lookup
		// repeats on every call until an id exists.
		if (memberId == -1 || memberId == 0) {
			memberId = PrefsStore.getMemberId(getApplicationContext());
		}
		return this.memberId;
	}

	public final void setSyncHandler(Handler syncHandler) {
		this.syncHandler = syncHandler;
	}

	public final String getClientKey() {
		// A null key triggers a read from preferences, which can itself return null if nothing was
		// saved; the next call then tries again.
		if (this.clientKey == null) {
			this.clientKey = PrefsStore.getClientKey(getApplicationContext());
		}
		return this.clientKey;
	}

	public final void setMessageHandler(Handler messageHandler) {
		this.messageHandler = messageHandler;
	}

	public final String getUserName() {
		// Same lazy fallback as getClientKey, applied to the stored user name.
		if (this.userName == null) {
			this.userName = PrefsStore.getUserName(getApplicationContext());
		}
		return this.userName;
	}

	public final void setMeasureHandler(Handler measureHandler) {
		this.measureHandler = measureHandler;
	}

	/**
	 * 激活各个处理器，向它们发送空消息
	 */
	public final void activate() {
		// running is set here before any handler is posted and cleared again by reset.
		running = true;
		ThumbnailCache.loading = true;
		// Each registered handler receives an empty message with what 0, in the order sync,
		// message, pause, resume, stop; null handlers are skipped.
		if (syncHandler != null) {
			syncHandler.sendEmptyMessage(0);
		}
		// 激活消息处理器
		sendMessage(0);
		if (pauseHandler != null) {
			pauseHandler.sendEmptyMessage(0);
		}
		if (resumeHandler != null) {
			resumeHandler.sendEmptyMessage(0);
		}
		if (stopHandler != null) {
			stopHandler.sendEmptyMessage(0);
		}

	}

	public final Handler getMessageHandler() {
		return this.messageHandler;
	}

	public final Handler getMeasureHandler() {
		return this.measureHandler;
	}

	public final void setCallerClass(Class callerClass) {
		this.callerClass = callerClass;
	}

	public final Class getCallerClass() {
		return this.callerClass;
	}

	public final void setLoginState(int loginState) {
		this.loginState = loginState;
	}

	public final void setCurrentTab(int currentTab) {
		this.currentTab = currentTab;
	}

	/**
	 * 向记录界面的处理器发送消息
	 *
	 * @param what 消息类型
	 */
	public final void sendRecordMessage(int what) {
		// Record messages go to the same syncHandler that activate posts to and reset clears.
		if (syncHandler != null) {
			syncHandler.sendEmptyMessage(what);
		}
	}

	public final void reset() {
		// Only in-memory fields are cleared; values in PrefsStore stay, so getMemberId,
		// getClientKey and getUserName reload them afterwards.
		userList = null;
		family = null;

		this.running = false;

		cancelHandler = null;

		this.backHandler = null;
		this.syncHandler = null;

		this.memberId = -1;

		this.clientKey = null;
		this.userName = null;
	}

}
