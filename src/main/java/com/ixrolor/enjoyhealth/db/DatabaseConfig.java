/*
 * Holds the fixed on-device folder for the app's SQLite databases and the ordered column names of
 * the body-record table.
 */
package com.ixrolor.enjoyhealth.db;

import android.os.Environment;

public final class DatabaseConfig
{
  public static final String databasePath = Environment.getDataDirectory().getAbsolutePath() + "/data/com.ixrolor.enjoyhealth/databases/";
  
  public static final String[] columnNames = { "_id", "BodyID", "FamilyID", 
	  "Resistance", "Weight", "Height", "Age", "Gender", "Waistline", "Hipline", 
	  "CreatedDate", "Timestamp", "UpdatedDate", "RecordDate" };
}
