/*
 * Shows the launch screen and reads the stored login state. When logged in, the logo is hidden and
 * a jump task is queued for 2500 ms; otherwise the logo stays visible for a click. The left flag
 * marks that the next screen has started.
 */
package com.ixrolor.enjoyhealth;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.ixrolor.enjoyhealth.util.activity.MyActivity;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.umeng.analytics.MobclickAgent;

public class LoadPageActivity extends MyActivity {
    private ImageView logoView;
    private boolean loggedIn = false;
    /** Set once the page has started the next screen; the launch timer then does nothing. */
    boolean left = false;
    
    /**
     * Static so helper task and listener classes can mark the page as left.
     */
    static void onLeavePage(LoadPageActivity activity) {
        activity.left = true;
    }
    
    @Override
    protected final void readAnimExtra() {
        logoView = (ImageView)findViewById(R.id.logo);
        
        if (loggedIn) {
            logoView.setVisibility(View.GONE);
            new Handler()
            .postDelayed(new LoadPageRecordJumper(this), 2500);
        } else {
            logoView.setVisibility(View.VISIBLE);
        }
        
        // Attached in both branches, but a GONE logo receives no clicks.
        logoView.setOnClickListener(new LoadPageLoginClickListener(this));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.loadpage);
        
        // Queued on every creation. When loggedIn is true, readAnimExtra() queues a second 2500
        // ms task.
        new Handler()
        .postDelayed(new LaunchTimerTask(this), 2500);
        // Read before readAnimExtra(), which would otherwise see the default false.
        loggedIn = PrefsStore.isLoggedIn(context);
        readAnimExtra();
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	Log.v("test","LoadPageActivity::onPause");
    	// Paired with MobclickAgent.onResume so analytics sessions stay balanced.
    	MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    }
}
