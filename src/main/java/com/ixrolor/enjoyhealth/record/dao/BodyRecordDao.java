/*
 * Contract for reading and changing stored body measurement records by family id: raw rows,
 * computed results, per-day averages, listing and replacing for sync, clearing, and marking a
 * record deleted.
 */
package com.ixrolor.enjoyhealth.record.dao;

import com.garberia.util.entity.body.BodyCalcData;
import com.garberia.util.entity.body.BodyInfo;

import java.util.List;

public abstract interface BodyRecordDao
{
	public abstract List listByFamily(int familyId);

	public abstract List listDailyAverages(int familyId, String date);

	public abstract List listBySelection(String syncTimestamp);

	public abstract void clearAll();

	public abstract void replaceUnsynced(List records);

	public abstract BodyCalcData getCalcResult(int familyId);

	public abstract void markDeleted(int recordId);

	public abstract List listRawByFamily(int familyId);

	public abstract BodyInfo findByFamily(int familyId);
}
