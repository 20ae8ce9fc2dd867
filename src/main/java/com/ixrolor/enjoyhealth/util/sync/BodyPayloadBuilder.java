/*
 * Serializes locally stored body records into the JSON text that FullSyncTask sends as the data
 * field of its Sync call. Each record becomes a flat JSON object, the objects go into one array,
 * and that array is wrapped together with the stored sync timestamp.
 */
package com.ixrolor.enjoyhealth.util.sync;

import android.content.Context;

import com.ixrolor.enjoyhealth.record.dao.impl.BodyRecordStore;
import com.garberia.util.entity.body.BodyInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BodyPayloadBuilder {

	public static int TYPE_ONE = 1;

	public static int TYPE_TWO = 2;

	/**
	 * Builds the "data" value of the Sync request: the stored "bodyTime" as
	 * "timestamp" and the body records listed since "local_time" as "body".
	 */
	public static String buildPayload(Context context) {
		BodyRecordStore recordStore = new BodyRecordStore(context);
		// 取得上次更新时间，默认从1980-01-01 00:00:00开始
		String recordTime = context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("local_time",
				"1980-01-01 00:00:00");

		// An empty list still yields a payload, with an empty body array.
		List<BodyInfo> unsyncList = recordStore.listBySelection(recordTime);
		JSONArray payloadJSONArray = new JSONArray();

		for (BodyInfo info : unsyncList) {
			Map<String, Object> dataMap = new HashMap<String, Object>();
			dataMap.put("body_id", info.getBodyId());
			dataMap.put("family_id", info.getFamilyId());
			dataMap.put("resistance", info.getResistance());
			dataMap.put("weight", info.getWeight());
			dataMap.put("height", info.getHeight());
			dataMap.put("age", info.getAge());
			// Gender 1 is sent as 1 and every other value, such as 0, as 2; FullSyncTask maps the
			// reverse way, server 1 to 1 and anything else to 0.
			dataMap.put("gender", info.getGender() == 1 ? 1 : 2);
			dataMap.put("waistline", info.getWaistline());
			dataMap.put("hipline", info.getHipline());
			dataMap.put("record_date", info.getRecordDate());
			dataMap.put("created_date", info.getCreatedDate());
			dataMap.put("updated_date", info.getUpdatedDate());
			// Sent as a JSON boolean: 1 becomes true, any other value false.
			dataMap.put("is_deleted", info.getIsDeleted() == 1);
			payloadJSONArray.put(new JSONObject(dataMap));
		}
		Map<String, Object> payloadMap = new HashMap<String, Object>();
		// Sends "0" when no bodyTime has been stored yet.
		payloadMap.put("timestamp", context.getSharedPreferences("EnjoyHealt", Context.MODE_PRIVATE).getString("bodyTime", "0"));
		payloadMap.put("body", payloadJSONArray);
		JSONObject payload = new JSONObject(payloadMap);
		return payload.toString();
	}

}
