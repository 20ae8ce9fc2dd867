/*
 * Keeps body measurement rows in one table of the MultiScale.db database, working through
 * HealthDatabaseHelper. Reads turn cursor rows into objects in one of two ways. readRecord copies
 * the columns into a BodyInfo, while readCalcResult copies them and then runs BodyCalcResult to
 * get a BodyCalcData with derived values such as body fat rate and BMI. Query methods open a
 * cursor from the helper, map its rows and close it before returning. Writes, meaning save, clear,
 * mark-deleted and sync replacement, are passed straight to the helper.
 */
package com.ixrolor.enjoyhealth.record.dao.impl;

import android.content.Context;
import android.database.Cursor;

import com.ixrolor.enjoyhealth.db.HealthDatabaseHelper;
import com.ixrolor.enjoyhealth.record.dao.BodyRecordDao;
import com.garberia.util.calculate.BodyCalcResult;
import com.garberia.util.entity.body.BodyCalcData;
import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.file.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class BodyRecordStore
implements BodyRecordDao
{
	HealthDatabaseHelper database = null;
	/**
	 * Every query and write in this class targets this one table.
	 */
	String tableName = "Medix_Pub_Sync_Body";
	Context context;

	public BodyRecordStore(Context context)
	{
		database = HealthDatabaseHelper.getInstance(context, "MultiScale.db");
		this.context = context;
	}

	/**
	 * Maps the current cursor row to a BodyInfo. getColumnIndexOrThrow throws if any listed column
	 * is missing, so every query used with this method must return all of these columns.
	 */
	private static BodyInfo readRecord(Cursor cursor) {
		BodyInfo bodyRecord = new BodyInfo();
		bodyRecord.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
		bodyRecord.setFamilyId(cursor.getInt(cursor.getColumnIndexOrThrow("FamilyID")));
		bodyRecord.setBodyId(cursor.getString(cursor.getColumnIndexOrThrow("BodyID")));
		bodyRecord.setWeight(cursor.getFloat(cursor.getColumnIndexOrThrow("Weight")));
		bodyRecord.setResistance(cursor.getInt(cursor.getColumnIndexOrThrow("Resistance")));
		bodyRecord.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow("Height")));
		bodyRecord.setAge(cursor.getInt(cursor.getColumnIndexOrThrow("Age")));
		bodyRecord.setGender(cursor.getInt(cursor.getColumnIndexOrThrow("Gender")));
		bodyRecord.setWaistline(cursor.getInt(cursor.getColumnIndexOrThrow("Waistline")));
		bodyRecord.setHipline(cursor.getInt(cursor.getColumnIndexOrThrow("Hipline")));
		bodyRecord.setIsDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted")));
		bodyRecord.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
		bodyRecord.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
		bodyRecord.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
		bodyRecord.setTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("Timestamp")));
		return bodyRecord;
	}

	/**
	 * Reads the same columns as readRecord except IsDeleted, then returns the BodyCalcData that
	 * BodyCalcResult computes from them, so callers get derived measures instead of the raw row.
	 */
	private static BodyCalcData readCalcResult(Cursor cursor) {
		BodyInfo bodyRecord = new BodyInfo();
		bodyRecord.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
		bodyRecord.setFamilyId(cursor.getInt(cursor.getColumnIndexOrThrow("FamilyID")));
		bodyRecord.setBodyId(cursor.getString(cursor.getColumnIndexOrThrow("BodyID")));
		bodyRecord.setWeight(cursor.getFloat(cursor.getColumnIndexOrThrow("Weight")));
		bodyRecord.setResistance(cursor.getInt(cursor.getColumnIndexOrThrow("Resistance")));
		bodyRecord.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow("Height")));
		bodyRecord.setAge(cursor.getInt(cursor.getColumnIndexOrThrow("Age")));
		bodyRecord.setGender(cursor.getInt(cursor.getColumnIndexOrThrow("Gender")));
		bodyRecord.setWaistline(cursor.getInt(cursor.getColumnIndexOrThrow("Waistline")));
		bodyRecord.setHipline(cursor.getInt(cursor.getColumnIndexOrThrow("Hipline")));
		bodyRecord.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
		bodyRecord.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
		bodyRecord.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
		bodyRecord.setTimestamp(cursor.getString(cursor.getColumnIndexOrThrow("Timestamp")));
		return new BodyCalcResult(bodyRecord).getResult();
	}

	@Override
	public final List listByFamily(int familyId) {
		// One computed result per row of the family, in the order the cursor returns them.
		ArrayList result = new ArrayList();

		Cursor cursor = database.queryRecords(tableName, "FamilyID", familyId);
		while (cursor.moveToNext()) {
			result.add(readCalcResult(cursor));
		}

		if (cursor != null) {
			cursor.close();
		}

		return result;
	}

	@Override
	public final List listDailyAverages(int familyId, String date) {
		// Only rows that arrive next to each other are merged below, so rows of one day that are
		// not adjacent in this cursor become separate entries.
		Cursor cursor = database.queryRecordsSince(tableName, "FamilyId", familyId, date);

		List entries = new ArrayList();

		// latestDate holds the full date of the row that opened the current group; while it keeps
		// its starting value, no group is open yet.
		String latestDate = "";
		AppConfig.formatNow();

		float muscleMassSum = 0.0F;
		float boneMassSum = 0.0F;
		float visceralFatSum = 0.0F;
		float bodyFatRateSum = 0.0F;
		float weightSum = 0.0F;
		// Number of rows in the open group; it is set back to 1 whenever a new group starts with
		// its first row.
		int count = 1;
		float bodyWaterSum = 0.0F;
		float bmiSum = 0.0F;
		float bmrSum = 0.0F;
		int visceralFatAgeSum = 0;
		int bodyAgeSum = 0;

		// Consecutive records of the same day are summed up and stored as one daily average
		while (cursor.moveToNext()) {
			BodyCalcData record = readCalcResult(cursor);

			float weight = record.getWeight();
			float bodyFatRate = record.getBodyFatRate();
			float visceralFat = record.getVisceralFat();
			float boneMass = record.getBoneMass();
			float muscleMass = record.getMuscleMass();
			float bmr = record.getBmr();
			int bodyAge = record.getBodyAge();
			float bmi = record.getBmi();
			int visceralFatAge = record.getVisceralFatAge();
			float bodyWater = record.getBodyWater();
			String exactDate = record.getRecordDate();

			// Days are compared by the text before the first space, so two dates that differ only
			// after that space fall into the same group.
			if (!latestDate.split(" ")[0].equals(exactDate.split(" ")[0])) {
				// A new day closes the previous group: its averages become one entry, and then the
				// sums restart from the current row.
				if (latestDate != "") {
					BodyCalcData entry = new BodyCalcData();
					// Averages keep one decimal: a sum of 121.3 over 2 gives round(606.5) = 607,
					// then 60.7. The whole-number ages divide by integer 10.
					entry.setBmr(Math.round(bmrSum * 10.0F / count) / 10.0F);
					entry.setMuscleMass(Math.round(muscleMassSum * 10.0F / count) / 10.0F);
					entry.setBodyFatRate(Math.round(bodyFatRateSum * 10.0F / count) / 10.0F);
					entry.setBoneMass(Math.round(boneMassSum * 10.0F / count) / 10.0F);
					// The entry keeps the full date of the group's first row, including whatever
					// follows the space.
					entry.setRecordDate(latestDate);
					entry.setWeight(Math.round(weightSum * 10.0F / count) / 10.0F);
					entry.setVisceralFat(Math.round(visceralFatSum * 10.0F / count) / 10.0F);
					// bodyAgeSum is an int, so the division is integer division before rounding:
					// ages 31 and 30 give 610 / 2 = 305, then 305 / 10 = 30.
					entry.setBodyAge(Math.round(bodyAgeSum * 10 / count) / 10);
					entry.setBmi(Math.round(bmiSum * 10.0F / count) / 10.0F);
					entry.setVisceralFatAge(Math.round(visceralFatAgeSum * 10 / count) / 10);
					entry.setBodyWater(Math.round(bodyWaterSum * 10.0F / count) / 10.0F);

					entries.add(entry);
				}
				bodyAgeSum = bodyAge;
				visceralFatAgeSum = visceralFatAge;
				bodyWaterSum = bodyWater;
				bmiSum = bmi;
				bmrSum = bmr;
				muscleMassSum = muscleMass;
				boneMassSum = boneMass;
				visceralFatSum = visceralFat;
				bodyFatRateSum = bodyFatRate;
				weightSum = weight;
				count = 1;
				latestDate = exactDate;
			} else {
				// Same day as the open group, so this row's values are added to the running sums.
				count++;
				weightSum += weight;
				bodyFatRateSum += bodyFatRate;
				visceralFatSum += visceralFat;
				boneMassSum += boneMass;
				muscleMassSum += muscleMass;
				bmrSum += bmr;
				bmiSum += bmi;
				visceralFatAgeSum += visceralFatAge;
				bodyWaterSum += bodyWater;
				bodyAgeSum += bodyAge;
			}
		}

		// The last group has no following day to close it, so it is emitted here; with no rows,
		// latestDate never changes and the list stays empty.
		if (latestDate != "") {
			BodyCalcData entry = new BodyCalcData();
			entry.setBmr(Math.round(bmrSum * 10.0F / count) / 10.0F);
			entry.setMuscleMass(Math.round(muscleMassSum * 10.0F / count) / 10.0F);
			entry.setBodyFatRate(Math.round(bodyFatRateSum * 10.0F / count) / 10.0F);
			entry.setBoneMass(Math.round(boneMassSum * 10.0F / count) / 10.0F);
			entry.setRecordDate(latestDate);
			entry.setWeight(Math.round(weightSum * 10.0F / count) / 10.0F);
			entry.setVisceralFat(Math.round(visceralFatSum * 10.0F / count) / 10.0F);
			entry.setBodyAge(Math.round(bodyAgeSum * 10 / count) / 10);
			entry.setBmi(Math.round(bmiSum * 10.0F / count) / 10.0F);
			entry.setVisceralFatAge(Math.round(visceralFatAgeSum * 10 / count) / 10);
			entry.setBodyWater(Math.round(bodyWaterSum * 10.0F / count) / 10.0F);

			entries.add(entry);
		}

		if (cursor != null) {
			cursor.close();
		}
		return entries;
	}

	@Override
	public final List listBySelection(String syncTimestamp) {
		List result = new ArrayList();

		// Rows picked by the helper's queryTableSince for the given timestamp, each mapped raw
		// with readRecord, with no derived values.
		Cursor cursor = database.queryTableSince(tableName, syncTimestamp);
		while (cursor.moveToNext()) {
			result.add(readRecord(cursor));
		}
		cursor.close();

		return result;
	}

	@Override
	public final void clearAll() {
		database.deleteFromTable(tableName);
	}

	/**
	 * Not part of BodyRecordDao; SaveClickListener calls it to insert one new record through the
	 * helper.
	 */
	public final void saveRecord(BodyInfo record) {
		database.insertSyncRecord(record);
	}

	@Override
	public final void replaceUnsynced(List records) {
		List synced = new ArrayList();

		// Reads every row and keeps those whose sync status is 0; the incoming records and this
		// kept list then both go to syncBodies.
		Cursor cursor = database.queryTable(tableName);
		while (cursor.moveToNext()) {
			BodyInfo record = readRecord(cursor);
			if (record.getSyncStatus() == 0) {
				synced.add(record);
			}
		}

		if (cursor != null) {
			cursor.close();
		}

		database.syncBodies(records, synced);
	}

	@Override
	public final BodyCalcData getCalcResult(int familyId) {
		// Only the first row of the latest-record query is used, and null is returned when the
		// family has no row.
		Cursor cursor = database.findLatestRecord(tableName, "FamilyID", familyId);
		if (cursor.moveToNext()) {
			BodyCalcData result = readCalcResult(cursor);
			cursor.close();
			return result;
		}
		cursor.close();
		return null;
	}

	@Override
	public final void markDeleted(int recordId) {
		// Sets IsDeleted to 1 for the row whose _id equals recordId; the value 1 sits in the int
		// array that matches the single column name.
		database.updateRecord(tableName, new String[] {"IsDeleted" }, new String[0], new int[] { 1 }, new float[0] , "_id", recordId);
	}

	@Override
	public final List listRawByFamily(int familyId) {
		// Same query as listByFamily, but rows are mapped with readRecord, so no derived values
		// are computed.
		List result = new ArrayList();

		Cursor cursor = database.queryRecords(tableName, "FamilyID", familyId);
		while (cursor.moveToNext()) {
			result.add(readRecord(cursor));
		}

		if (cursor != null) {
			cursor.close();
		}

		return result;
	}

	@Override
	public final BodyInfo findByFamily(int familyId) {
		// Latest row of the family as a raw BodyInfo, or null when the query returns no row.
		Cursor cursor = database.queryLatestRecord(tableName, "FamilyID", familyId);

		BodyInfo record = null;
		if (cursor.moveToNext()) {
			record = readRecord(cursor);
		}
		if (cursor != null) {
			cursor.close();
		}

		return record;
	}
}
