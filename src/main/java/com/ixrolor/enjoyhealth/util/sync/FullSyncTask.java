/*
 * Runs a two-step sync on a thread started by DataLoader.syncBodies: first it refreshes the local
 * family table from GetFamiliesByMemberId the same way FamilySyncTask does, then it uploads local
 * body records through the Sync call and replaces local records with those the server returns.
 * Both steps share the static DataLoader.retryCount and DataLoader.config, and any retry restarts
 * the whole run from the family step. A non-null handler gets message 0 as a run finishes.
 */
package com.ixrolor.enjoyhealth.util.sync;

import android.content.Context;
import android.os.Handler;

import com.ixrolor.enjoyhealth.record.dao.impl.BodyRecordStore;
import com.ixrolor.enjoyhealth.user.db.FamilyDao;
import com.ixrolor.enjoyhealth.user.db.FamilyStore;
import com.ixrolor.enjoyhealth.user.util.ThumbnailCache;
import com.ixrolor.enjoyhealth.util.Config;
import com.ixrolor.enjoyhealth.util.net.ApiClient;
import com.ixrolor.enjoyhealth.util.prefs.PrefsStore;
import com.garberia.util.date.RecordTimeUtil;
import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.entity.body.BodyStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class FullSyncTask implements Runnable {

	private final Context context;

	private final Handler handler;

	FullSyncTask(final Context context, final Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public final void run() {
		// The cast and the family call sit outside the try, so a failure there ends the thread
		// with no message 0 and no Sync request.
		DataLoader.config = (Config) context.getApplicationContext();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("clientKey", DataLoader.config.getClientKey());
		map.put("memberId", DataLoader.config.getMemberId());
		String resultStr = ApiClient.callWebService("GetFamiliesByMemberId", map);
		System.out.println(map.keySet().toString());
		try {
			// A non-null family response resets the shared counter; a non-zero err_code skips the
			// table update but still goes on to Sync.
			if (resultStr != null) {
				DataLoader.retryCount = 0;
				System.out.println("resultStr =" + resultStr);
				JSONObject obj = new JSONObject(resultStr);
				int errCode = obj.getInt("err_code");
				String msg = obj.getString("msg");

				// Non Zero mean api call failed
				if (errCode == 0) {
					JSONArray familiesJsonArray = obj.getJSONObject("data").getJSONArray("families");
					List<BodyStandard> standardList = new ArrayList<BodyStandard>();
					// All entries are parsed before deleteAll, so a missing field throws into the
					// catch with the old family rows kept and no Sync sent.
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
					familyDao.deleteAll();
					familyDao.insertAll(standardList);

					ThumbnailCache.loading = true;

				}
			} else {
				// request failed: retry up to 5 times
				if (DataLoader.retryCount < 5) {
					// A null family response queues a full retry, which also does the Sync upload,
					// so this run ends here.
					DataLoader.retryCount += 1;
					// Example: counts run 1 to 5 over five null family responses; on a sixth the
					// count stays 5 and the run falls through to Sync with the family table
					// unchanged.
					DataLoader.syncBodies(context, handler);
					return;
				}
			}

			// The Sync request is sent whatever the family result was, unless a retry was queued.
			map = new HashMap<String, Object>();
			map.put("clientKey", DataLoader.config.getClientKey());
			map.put("memberId", DataLoader.config.getMemberId());
			// buildPayload reads local records and stored times inside the try, so a failure there
			// is caught and reported with message 0.
			map.put("data", BodyPayloadBuilder.buildPayload(context));
			
			resultStr = ApiClient.callWebService("Sync", map);
			System.out.println("resultStr2::" + resultStr);
			if (resultStr != null) {
				// Resets the same counter the family step uses, so the retry budget is shared
				// across both requests.
				DataLoader.retryCount = 0;
				JSONObject obj = new JSONObject(resultStr);
				int errCode = obj.getInt("err_code");
				String msg = obj.getString("msg");

				// Non Zero mean api call failed
				if (errCode == 0) {
					JSONObject json = obj.getJSONObject("data");
					JSONArray bodyArray = json.getJSONArray("body");
					List<BodyInfo> unsyncBList = new ArrayList<BodyInfo>();
					// Kept in memory here, and persisted only after replaceUnsynced returns. An
					// exception before that point keeps the previous bodyTime.
					String lastTimestamp = json.getString("timestamp");
					// Each entry needs every field; one bad entry throws before replaceUnsynced,
					// so the local records stay as they were.
					for (int i = 0; i < bodyArray.length(); i++) {
						BodyInfo aInfo = new BodyInfo();
						JSONObject _json = bodyArray.getJSONObject(i);
						aInfo.setBodyId(_json.getString("body_id"));
						aInfo.setFamilyId(_json.getInt("family_id"));
						aInfo.setWeight((float) _json.getDouble("weight"));
						aInfo.setResistance(_json.getInt("resistance"));
						aInfo.setHeight(_json.getInt("height"));
						aInfo.setAge(_json.getInt("age"));
						// Server gender 1 stays 1 and any other value, such as 2, becomes 0; the
						// upload maps local non-1 values to 2.
						aInfo.setGender(_json.getInt("gender") == 1 ? 1 : 0);
						aInfo.setWaistline(_json.getInt("waistline"));
						aInfo.setHipline(_json.getInt("hipline"));
						aInfo.setRecordDate(RecordTimeUtil.parse(_json.getString("record_date")));
						aInfo.setCreatedDate(RecordTimeUtil.parse(_json.getString("created_date")));
						aInfo.setUpdatedDate(RecordTimeUtil.parse(_json.getString("updated_date")));
						// is_deleted arrives as a JSON boolean and is stored as 1 or 0.
						aInfo.setIsDeleted(_json.getBoolean("is_deleted") ? 1 : 0);
						unsyncBList.add(aInfo);
					}
					BodyRecordStore mBStore = new BodyRecordStore(context);
					// An empty body array still reaches replaceUnsynced, as an empty list.
					mBStore.replaceUnsynced(unsyncBList);

					// 更新本地timestamp
					PrefsStore.saveBodyTime(context, lastTimestamp);
				}
			} else {
				// request failed: retry up to 5 times
				if (DataLoader.retryCount < 5) {
					// Restarts the full run, so the family list is fetched again before the next
					// Sync attempt.
					DataLoader.retryCount += 1;
					DataLoader.syncBodies(context, handler);
				}
			}

			
			// Message 0 is sent once per run that reaches here, even when a Sync retry was queued,
			// and once for a run that fails with an exception.
			if (handler != null) {
				System.out.println("handler != null");
				handler.sendEmptyMessage(0);
			} else {
				System.out.println("handler = null");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (handler != null) {
				handler.sendEmptyMessage(0);
			}
		}
	}
}
