package com.ixrolor.enjoyhealth.user.family;

import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.util.ThumbnailCache;
import com.ixrolor.enjoyhealth.util.net.ApiClient;
import com.garberia.util.entity.body.BodyStandard;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deletes family member deleteId on the server, then removes the entry at selectedIndex from both
 * the local store and the in-memory list.
 */
final class DeleteFamilyTask implements Runnable {
  final FamilyMainActivity activity;
  
  DeleteFamilyTask(FamilyMainActivity familyMainActivity)
  {
    this.activity = familyMainActivity;
  }
  
  public final void run()
  {
    HashMap params = new HashMap();
    params.put("memberId", activity.app.getMemberId());
    params.put("clientKey", activity.app.getClientKey());
    params.put("familyId", activity.deleteId);
    String returnedJson = ApiClient.callWebService("DeleteFamily", params);
    if (returnedJson != null)
      try
      {
        JSONObject jsonObject = new JSONObject(returnedJson);
        int errCode = jsonObject.getInt("err_code");
        jsonObject.getString("msg");
        // An err_code of 0 means success. Any other code, a null response or a JSON parse
        // failure sends 2000 to messageHandler.
        if (errCode == 0)
        {
          activity.memberStore = new FamilyStore(activity);
          // The store delete must come before the list removal, because the id is read from the
          // list entry at selectedIndex. That entry must be the member named by deleteId. The list
          // is the adapter's, so it changes on the UI thread, and the adapter hears of it.
          activity.memberStore.deleteById(((BodyStandard)activity.members.get(activity.selectedIndex)).getId());
          activity.runOnUiThread(new Runnable()
          {
            public final void run()
            {
              activity.members.remove(activity.selectedIndex);
              activity.adapter.notifyDataSetChanged();
            }
          });
          ThumbnailCache.loading = true;
          
          activity.showUpdateTip = true;
          activity.messageHandler.sendEmptyMessage(1);
        }
        else
        {
          activity.messageHandler.sendEmptyMessage(2000);
        }
      }
      catch (JSONException jsonException)
      {
        jsonException.printStackTrace();
        activity.messageHandler.sendEmptyMessage(2000);
      }
    else
      this.activity.messageHandler.sendEmptyMessage(2000);
  }
}
