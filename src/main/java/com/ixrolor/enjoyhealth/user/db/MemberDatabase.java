/*
 * Opens one SQLite file of family members and runs raw SQL on it through static methods that share
 * the static database handle. getInstance builds the single helper, whose constructor opens an
 * existing file directly or first copies a bundled copy from the class path. The app's version
 * code is the schema version, so SQLiteOpenHelper calls onUpgrade after an app update, which adds
 * the Phone column if missing. The static methods need getInstance to have run once.
 */
package com.ixrolor.enjoyhealth.user.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrolor.enjoyhealth.db.DatabaseConfig;
import com.garberia.util.date.RecordTimeUtil;
import com.garberia.util.tools.VersionUtil;
import com.garberia.util.entity.body.BodyStandard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a Sqlite database which contains Medix_Member_Family
 * table.
 */
@SuppressLint("NewApi")
public final class MemberDatabase extends SQLiteOpenHelper {
	private static SQLiteDatabase database;

	private static MemberDatabase instance;

	private static String dbDirectory = DatabaseConfig.databasePath;

	private MemberDatabase(Context context, int version, String dbName) {
		super(context, dbName, null, version);
		// The folder the helper opens its database from (DatabaseConfig.databasePath on a phone)
		dbDirectory = context.getDatabasePath(dbName).getParent() + File.separator;
		// If the file did not open directly, it is copied in and opened through the helper; if it
		// did, that handle is closed and reopened by getReadableDatabase so the helper's version
		// check and onUpgrade run on it too.
		boolean ready = prepareDatabase(dbName);
		if (!ready) {
			copyFromAssets(context, dbName);
			database = getReadableDatabase();
		} else if (database != null) {
			database.close();
			database = getReadableDatabase();
		}
	}

	public static Cursor queryAll(String tableName) {
		String sql = "select * from " + tableName;
		return database.rawQuery(sql, null);
	}

	public static Cursor queryByField(String tableName, String field, int id) {
		String sql = "select * from " + tableName + " where " + field + "=" + id;
		Cursor c = database.rawQuery(sql, null);
		if (c != null) {
			return c;
		}
		return null;
	}

	/**
	 * Returns the first instance built; later calls ignore their context and dbName. Synchronized
	 * so two first callers cannot both construct it and copy the file.
	 */
	public static synchronized MemberDatabase getInstance(Context context, String dbName) {
		if (instance != null)
			return instance;
		int version = VersionUtil.getVersionCode(context);
		instance = new MemberDatabase(context, version, dbName);
		return instance;
	}

	public static void insertMember(BodyStandard bodyStandard) {
		String time = RecordTimeUtil.formatCurrentTime(null);
		// Values are positional and must follow the table's column order: null lets SQLite assign
		// _id, numbers are spliced in as text, and the seven ? take name, real name, birthday,
		// avatar, the current time twice, and phone. Phone is last, where onUpgrade's ALTER TABLE
		// appends that column.
		String sql = "insert into Medix_Member_Family values( null,"
				+ bodyStandard.getMemberId() + ","
				+ bodyStandard.getFamilyId() + ",?,?,"
				+ bodyStandard.getHeight()
				+ "," + bodyStandard.getWeight() + ",?,"
				+ bodyStandard.getGender() + ","
				+ bodyStandard.getWaistline() + ","
				+ bodyStandard.getHipline() + ",?,?,?,?)";
		System.out.println("sql=" + sql);
		// text values are bound as arguments; a missing text is stored as "null"
		database.execSQL(sql, new Object[] {
				String.valueOf(bodyStandard.getName()),
				String.valueOf(bodyStandard.getRealName()),
				String.valueOf(bodyStandard.getBirthday()),
				String.valueOf(bodyStandard.getAvatar()),
				String.valueOf(time),
				String.valueOf(time),
				String.valueOf(bodyStandard.getPhone()) });
	}

	/**
	 * Builds one UPDATE where assignment i takes its value from stringValues, then intValues, then
	 * floatValues by a running index; strings are bound as ? arguments and numbers are written
	 * into the SQL. For names {Name, Gender, Weight}, values "Ann", 1, 60.5, field _id and id 7:
	 * update T set Name = ? , Gender = 1 , Weight = 60.5 where _id = 7. names.length must equal
	 * the three lengths summed.
	 */
	public static void updateRow(String tableName, String[] names,
			String[] stringValues, int[] intValues, float[] floatValues, String field,
			int id) {
		RecordTimeUtil.formatCurrentTime(null);
		StringBuilder sb = new StringBuilder();
		List<Object> args = new ArrayList<Object>();
		sb.append(" update " + tableName + " set ");
		int stringCount = stringValues.length;
		int intCount = intValues.length;
		for (int i = 0; i < names.length; i++) {
			sb.append(names[i]);
			if (i < stringCount) {
				sb.append(" = ?");
				args.add(String.valueOf(stringValues[i]));
			} else if (i >= stringCount && i < stringCount + intCount) {
				sb.append(" = " + intValues[i - stringCount]);
			} else {
				sb.append(" = " + floatValues[i - stringCount - intCount]);
			}
			if (i != names.length - 1) {
				sb.append(" , ");
			}
		}
		sb.append(" where " + field + " = " + id);
		database.execSQL(sb.toString(), args.toArray());
	}

	/**
	 * Streams the class-path resource named dbName into the database folder in 2048-byte chunks
	 * until read returns no bytes.
	 */
	private static void copyFromAssets(Context context, String dbName) {
		try {
			final int length = 2048;
			InputStream in = context.getClassLoader().getResourceAsStream(
					dbName);
			String outFilename = dbDirectory + dbName;
			OutputStream out = new FileOutputStream(outFilename);
			byte[] buffer = new byte[length];
			int len = 0;
			while (true) {
				len = in.read(buffer);
				if (len > 0) {
					out.write(buffer, 0, len);
				} else {
					break;
				}
			}
			out.flush();
			out.close();
			in.close();
		} catch (IOException e) {
		}
	}

	public static void deleteAll(String tableName) {
		String sql = "delete from " + tableName;
		database.execSQL(sql);
	}

	public static void deleteByField(String tableName, String field, int value) {
		String sql = "delete from " + tableName + " where " + field + "="
				+ value;
		database.execSQL(sql);
	}

	/**
	 * Creates the folder when it is missing and then reports not ready; otherwise tries to open
	 * the existing file read-write, treating an SQLiteException as not ready. The result is
	 * whether the static handle is set.
	 */
	private static boolean prepareDatabase(String dbName) {
		boolean ready = false;
		File dbDir = new File(dbDirectory);
		if (!dbDir.exists()) {
			dbDir.mkdir();
		} else {
			try {
				database = SQLiteDatabase.openDatabase(dbDirectory + dbName,
						null, SQLiteDatabase.OPEN_READWRITE);
			} catch (SQLiteException e) {
			}
		}
		ready = (database != null);
		return ready;
	}

	@Override
	public final synchronized void close() {
		super.close();
	}

	@Override
	public final void onCreate(SQLiteDatabase arg0) {
	}

	@Override
	public final void onDowngrade(SQLiteDatabase db, int oldV, int newV) {
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
		String ifInput = "select sql from sqlite_master where tbl_name='Medix_Member_Family' and type='table' and sql like '%Phone%'";
		Cursor cursor = db.rawQuery(ifInput, null);
		int count = cursor.getCount();
		cursor.close();
		if (count == 0) {
			db.execSQL("ALTER  TABLE Medix_Member_Family  ADD COLUMN  Phone varchar ");
		}
	}

}
