/*
 * Fetches the member's family list from GetFamiliesByMemberId and replaces the local family table
 * with it, on a thread started by DataLoader.loadFamilies. The clientKey and memberId come from
 * the application's Config, kept in the shared DataLoader.config. Null responses are counted in
 * the static DataLoader.retryCount, which FullSyncTask also resets and increments. A non-null
 * handler receives message 0 when an attempt finishes.
 */
package com.ixrolor.enjoyhealth.util.sync;

import android.content.Context;
import android.os.Handler;

import com.ixrolor.enjoyhealth.user.db.FamilyDao;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.util.ThumbnailCache;
import com.ixrolor.enjoyhealth.util.Config;
import com.ixrolor.enjoyhealth.util.net.ApiClient;
import com.garberia.util.entity.body.BodyStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class FamilySyncTask implements Runnable {

	private final Context context;

	private final Handler handler;

	FamilySyncTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public final void run() {
		// The cast and the web call run before the try, so a failure in either ends the thread
		// without sending message 0.
		DataLoader.config = (Config) context.getApplicationContext();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("clientKey", DataLoader.config.getClientKey());
		map.put("memberId", DataLoader.config.getMemberId());
		String resultStr = ApiClient.callWebService("GetFamiliesByMemberId", map);
		System.out.println(map.keySet().toString());
		try {
			if (resultStr != null) {
				// Any non-null response resets the shared counter, even one whose err_code is
				// non-zero.
				DataLoader.retryCount = 0;
				System.out.println("resultStr =" + resultStr);
				JSONObject obj = new JSONObject(resultStr);
				int errCode = obj.getInt("err_code");
				String msg = obj.getString("msg");

				// Non Zero mean api call failed
				if (errCode == 0) {
					JSONArray familiesJsonArray = obj.getJSONObject("data").getJSONArray("families");
					List<BodyStandard> standardList = new ArrayList<BodyStandard>();
					// Every field is read with a throwing getter, so one missing or mistyped field
					// aborts the whole list into the catch before any local row is deleted.
					for (int i = 0; i < familiesJsonArray.length(); i++) {
						BodyStandard bodyStandard = new BodyStandard();
						JSONObject bodyJson = familiesJsonArray.getJSONObject(i);
						bodyStandard.setAvatar(bodyJson.getString("avatar"));
						bodyStandard.setName(bodyJson.getString("name"));
						bodyStandard.setPhone(bodyJson.getString("phone"));
						bodyStandard.setRealName(bodyJson.getString("real_name"));
						bodyStandard.setFamilyId(bodyJson.getInt("id"));
						bodyStandard.setGender(bodyJson.getInt("gender"));
						bodyStandard.setBirthday(bodyJson.getString("birthday"));
						bodyStandard.setWeight((float) bodyJson.getDouble("weight"));
						bodyStandard.setHeight(bodyJson.getInt("height"));
						bodyStandard.setWaistline(bodyJson.getInt("waistline"));
						bodyStandard.setHipline(bodyJson.getInt("hipline"));
						standardList.add(bodyStandard);
					}
					FamilyDao familyDao = new FamilyStore(context);
					// Replaces all local family rows, so families absent from the response are
					// removed; an empty array leaves the table empty.
					familyDao.deleteAll();
					familyDao.insertAll(standardList);
					ThumbnailCache.loading = true;

				}
			} else {
				// request failed: retry up to 5 times
				if (DataLoader.retryCount < 5) {
					// Example: from 0, five null responses in a row raise the count to 5 with a
					// retry each; a sixth null response queues none.
					DataLoader.retryCount += 1;
					DataLoader.loadFamilies(context, handler);
				}
			}
			// Message 0 is sent after each attempt, including ones that queued a retry and ones
			// that failed, such as a parse failure.
			if (handler != null) {
				System.out.println("handler != null");
				handler.sendEmptyMessage(0);
			} else {
				System.out.println("handler = null");
			}
		} catch (Exception e) {
			if (handler != null) {
				handler.sendEmptyMessage(0);
			}
		}
	}
}
