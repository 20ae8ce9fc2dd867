/*
 * Implements FamilyDao over the shared MemberDatabase, reading and writing BodyStandard rows of
 * the family table. Reads turn each cursor row into a BodyStandard with toMember, and writes go
 * straight to MemberDatabase's static SQL methods. Building a store calls
 * MemberDatabase.getInstance, which also opens the static database those methods use, so a store
 * must exist before any of them runs.
 */
package com.ixrolor.enjoyhealth.user.db;

import android.content.Context;
import android.database.Cursor;

import com.garberia.util.entity.body.BodyStandard;

import java.util.ArrayList;
import java.util.List;

public final class FamilyStore implements FamilyDao {
	MemberDatabase database = null;
	/**
	 * Must name the same table that MemberDatabase.insertMember writes to, since inserts do not
	 * use this field.
	 */
	String tableName = "Medix_Member_Family";
	Context context;

	public FamilyStore(Context context) {
		database = MemberDatabase.getInstance(context, "MultiScale.db");
		this.context = context;
	}

	/**
	 * Maps the cursor's current row by column name; getColumnIndexOrThrow throws if a column such
	 * as Phone is absent, which MemberDatabase.onUpgrade prevents by adding it.
	 */
	private static BodyStandard toMember(Cursor cursor) {
		BodyStandard member = new BodyStandard();
		member.setFamilyId(cursor.getInt(cursor
				.getColumnIndexOrThrow("FamilyID")));
		member.setBirthday(cursor.getString(cursor
				.getColumnIndexOrThrow("Birthday")));
		member.setCreatedDate(cursor.getString(cursor
				.getColumnIndexOrThrow("CreatedDate")));
		member.setGender(cursor.getInt(cursor.getColumnIndexOrThrow("Gender")));
		member.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow("Height")));
		member.setHipline(cursor.getInt(cursor.getColumnIndexOrThrow("Hipline")));
		member.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
		member.setMemberId(cursor.getInt(cursor
				.getColumnIndexOrThrow("MemberID")));
		member.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
		member.setRealName(cursor.getString(cursor
				.getColumnIndexOrThrow("RealName")));
		member.setUpdatedDate(cursor.getString(cursor
				.getColumnIndexOrThrow("UpdatedDate")));
		member.setWaistline(cursor.getInt(cursor
				.getColumnIndexOrThrow("Waistline")));
		member.setWeight(cursor.getFloat(cursor.getColumnIndexOrThrow("Weight")));
		member.setAvatar(cursor.getString(cursor.getColumnIndexOrThrow("Avatar")));
		member.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("Phone")));
		return member;
	}

	@Override
	public BodyStandard findById(int id) {
		BodyStandard member = null;
		Cursor cursor = null;
		cursor = database.queryByField(tableName, "FamilyID", id);
		while (cursor.moveToNext()) {
			member = toMember(cursor);
			break;
		}
		if (cursor != null) {
			cursor.close();
		}
		return member;
	}

	@Override
	public void deleteAll() {
		database.deleteAll(tableName);
	}

	@Override
	public void insert(BodyStandard aMember) {
		database.insertMember(aMember);
	}

	@Override
	public void insertAll(List<BodyStandard> members) {
		for (BodyStandard member : members) {
			database.insertMember(member);
		}
	}

	/**
	 * Returns every row in a new list, which is empty rather than null when the table has no rows.
	 */
	public List<BodyStandard> loadAll() {
		List<BodyStandard> members = new ArrayList<BodyStandard>();
		Cursor cursor = database.queryAll(tableName);
		while (cursor.moveToNext()) {
			BodyStandard member = toMember(cursor);
			members.add(member);
		}
		if (cursor != null) {
			cursor.close();
		}
		return members;
	}

	/**
	 * Deletes by the row key _id, unlike findById which looks up by FamilyID.
	 */
	public void deleteById(int id) {
		database.deleteByField(tableName, "_id", id);
	}

	@Override
	public void update(BodyStandard aMember) {
		// names holds five text columns, then one int column, then four float columns; updateRow
		// picks each value by position in that order, so names and the three arrays must stay
		// aligned, 5 + 1 + 4 = 10.
		String[] names = { "Birthday", "Name", "RealName", "Avatar", "Phone",
				"Gender", "Height", "Hipline", "Waistline", "Weight" };
		String[] values1 = { aMember.getBirthday(), aMember.getName(),
				aMember.getRealName(), aMember.getAvatar(), aMember.getPhone() };
		int values2[] = { aMember.getGender() };
		float values3[] = { aMember.getHeight(), aMember.getHipline(),
				aMember.getWaistline(), (aMember.getWeight()) };
		database.updateRow(tableName, names, values1, values2, values3, "_id",
				aMember.getId());
	}

}
