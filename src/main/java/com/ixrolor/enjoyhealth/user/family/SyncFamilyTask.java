/*
 * All the work happens in onPostExecute on the UI thread, since doInBackground returns null. When
 * the activity flags needsRefresh, the list is disabled, a family load starts if the network is up
 * or a toast shows if not, and either way RefreshFamilyRunnable is posted 3000 ms later to
 * re-enable and redraw it.
 */
package com.ixrolor.enjoyhealth.user.family;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.net.NetworkChecker;
import com.ixrolor.enjoyhealth.util.sync.DataLoader;

@SuppressLint({"NewApi"})
final class SyncFamilyTask extends AsyncTask
{
	final FamilyMainActivity activity;
  
	private SyncFamilyTask(FamilyMainActivity familyMainActivity)
	{
		this.activity = familyMainActivity;
	}

	// The byte argument is ignored; it only gives package code a way to reach the private
	// constructor.
	SyncFamilyTask(FamilyMainActivity familyMainActivity, byte unused)
	{
		this(familyMainActivity);
	}
  
	protected final String[] doInBackground(Object[] arg1)
	{
		return null;
	}
  
	protected final void onPostExecute(Object result)
	{
		String[] params = (String[]) result;
		if (this.activity.needsRefresh)
		{
			this.activity.myList.setEnabled(false);
			if (NetworkChecker.isNetworkAvailable(this.activity.context))
			{
				this.activity.getString(R.string.text_update_family);
				DataLoader.init();
				DataLoader.loadFamilies(this.activity.activity, null);
			}
			else
			{
				Toast.makeText(this.activity.context, R.string.text_network_unavailable, 800).show();
			}
			new Handler().postDelayed(new RefreshFamilyRunnable(this), 3000L);
		}
		super.onPostExecute(params);
	}
}
