/*
 * Activity base that adds exit transitions and analytics on top of PopActivity. A caller passes an
 * "anim" int extra; readAnimExtra stores it and finish picks a transition pair from it. onResume
 * and onPause forward to MobclickAgent so every subclass reports sessions, and the empty init
 * hooks are left for subclasses to override.
 */
package com.ixrolor.enjoyhealth.util.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.PopupWindow;

import com.ixrolor.enjoyhealth.util.Config;
import com.garberia.util.file.AppConfig;
import com.umeng.analytics.MobclickAgent;

/*
 * 公共Activity基类：处理页面切换动画和友盟统计。
 * */
public class MyActivity extends PopActivity {

	private PopupWindow popup = null;
	private LayoutInflater inflater;

	/**
	 * 计数器
	 */
	private int counter = 0;
	/**
	 * 动画类型
	 */
	public int animType = -1;

	/**
	 * 读取acitivty传递过来的Extra参数
	 */
	protected void readAnimExtra(){
		// Without the extra, animType stays -1, which applyTransition handles in its default case.
		animType = getIntent().getIntExtra("anim", -1);
	};

	/**
	 * 初始化控件
	 */
	protected void initViews(){
	};


	protected int defaultMode = AppConfig.pictureScale;

	protected static int defaultAnim = AppConfig.retentionDays;

	protected Handler handler;

	/**
	 * 初始化控件数据
	 */
	protected void  initData(){
	};

	/**
	 * 初始化监听器
	 */
	protected void  initListeners(){
	};

	protected void applyTransition() {

		// Case 2 and the default use the same pair, so -1 or any unlisted value animates exactly
		// like 2.
		switch (animType) {
		case 1:
			overridePendingTransition(2130968585, 2130968587);
			break;
		case 2:
			overridePendingTransition(2130968584, 2130968586);
			break;
		case 3:
			overridePendingTransition(2130968576, 2130968589);
			break;
		case 4:
			overridePendingTransition(2130968576, 2130968588);
			break;
		default:
			overridePendingTransition(2130968584, 2130968586);
			break;
		}
		Log.d("test", "anim::" + animType);
	}



	@Override
	public void finish() {
		// overridePendingTransition only takes effect right after finish or startActivity, which
		// is why applyTransition runs just after super.finish.
		super.finish();
		applyTransition();
	}

	//===========================================================================

	/**
	 * 当前应用的版本
	 */
	protected final String getAppVersion() {
		// Returned unchanged when the package lookup fails; otherwise a versionName such as 2.3
		// becomes v2.3.
		String appVersion = "v1.0";
		PackageManager pm = this.getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(this.getPackageName(), 0);
			appVersion = "v" + pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appVersion;
	}

	//=====================================以下是Activity的生命周期===========================================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("test", "MyActivity::onCreate");

		// 不显示标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The cast requires Config to be the application class declared in the manifest, or it
		// throws ClassCastException.
		app = (Config) getApplicationContext();
		context = this;
		activity = this;
		//设置布局填充服务
		inflater = LayoutInflater.from(this);
	};


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.v("test", "MyActivity::onPause");
		// The MobclickAgent onPause and onResume calls must stay paired for session statistics to
		// be counted.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.v("test", "MyActivity::onResume");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d("test", "MyActivity::onStop");
	}

	@Override
	public void onBackPressed() {
		Log.d("test", "my onBackPressed");
		super.onBackPressed();
	}

}
