/*
 * Storage operations for family member records: single and bulk insert, update, lookup by id,
 * delete all.
 */
package com.ixrolor.enjoyhealth.user.db;

import com.garberia.util.entity.body.BodyStandard;

import java.util.List;

public interface FamilyDao {
	void insert(BodyStandard aMember);
	void update(BodyStandard aMember);
	BodyStandard findById(int id);
	void deleteAll();
	void insertAll(List<BodyStandard> members);
}
