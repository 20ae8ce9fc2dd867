/*
 * Wraps one shared SQLite database behind static query and write methods. getInstance must run
 * first. It builds the single helper, whose constructor opens the database file directly; when
 * that fails, it copies a bundled database from the class loader's resources into the databases
 * folder and reopens it through SQLiteOpenHelper. Every static method then reads or writes the
 * static database field, so calling one before getInstance meets a null field. Body records go
 * into Medix_Pub_Sync_Body. syncBodies replaces stored rows with the server's list inside one
 * transaction.
 */
package com.ixrolor.enjoyhealth.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.garberia.util.entity.body.BodyInfo;
import com.garberia.util.date.RecordTimeUtil;
import com.garberia.util.tools.VersionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class HealthDatabaseHelper
  extends SQLiteOpenHelper
{
  /**
   * The one helper built by getInstance; later calls return it whatever name they pass.
   */
  private static HealthDatabaseHelper instance;
  /**
   * The connection shared by all static methods, set either by openDatabase or by the constructor
   * through getReadableDatabase.
   */
  private static SQLiteDatabase database;
  /**
   * Starts at the configured path and is replaced in the constructor before openDatabase and
   * copyDatabase use it.
   */
  private static String databaseDir = DatabaseConfig.databasePath;
  
  private HealthDatabaseHelper(Context context, int version, String name)
  {
    super(context, name, null, version);
    // The folder the helper opens its database from (DatabaseConfig.databasePath on a phone)
    databaseDir = context.getDatabasePath(name).getParent() + File.separator;
    
    // Copy the bundled database on first start, otherwise reopen it through the helper
    if(!openDatabase(name) )
    {
      // Runs only when openDatabase returned false: the folder was just created, or the file could
      // not be opened. getReadableDatabase then opens the copied file under the name passed to
      // super.
      copyDatabase(context, name);
      database = getReadableDatabase();
    }else if(database!=null)
    {
      // Closes the directly opened handle so the connection in use is the one the helper manages.
      database.close();
      database = getReadableDatabase();
    }
  }
  
  public static Cursor queryTimeTable()
  {
	  String sql = "SELECT * FROM TIME";
	  return database.rawQuery(sql, null);
  }

  public static Cursor queryTable(String table)
  {
	  String sql = "select * from " + table;
	  Cursor c = database.rawQuery(sql, null);
	  return c;
  }
  
  public static Cursor queryTableSince(String table,String dateTime)
  {
	  // Both sides go through SQLite's datetime(), so Timestamp and dateTime must be in a form it
	  // parses. Rows exactly at dateTime are not returned because the test is strictly greater.
	  String sql = "select * from " + table + " where  datetime(Timestamp ) >   datetime ( ?) ";
	  Cursor c = database.rawQuery(sql, new String[] { dateTime });
	  return c;
  }
  
  public static Cursor queryRecords(String table, String key,int id)
  {
	  // Returns only rows whose IsDeleted is 0, newest RecordDate first. key and id are written
	  // into the SQL text; nothing is bound.
	  String sql = "select * from " + table + " where " + key + "=" + id + " and IsDeleted = 0 order by RecordDate desc ";
	  Cursor c = database	.rawQuery(sql, null);
	  return (c != null) ? c : null;
  }
  
  public static Cursor queryRecordsSince(String table, String key,int id,String dateTime)
  {
	  // date(?, '-0 day') reduces dateTime to its date part before the text comparison with
	  // RecordDate.
	  String sql = "select * from " + table + " where " + key + "=" + id + " and RecordDate > date(?,'-0 day')  and IsDeleted = 0 order by RecordDate desc ";
	  Cursor c = database.rawQuery(sql, new String[] { dateTime });
	  return (c != null) ? c : null;
  }
  
  public static HealthDatabaseHelper getInstance(Context context, String name)
  {
    if (instance != null)
    {
      return instance;
    }

    // The app's version code becomes the version handed to SQLiteOpenHelper. onCreate and
    // onUpgrade are empty, so a new version runs no schema work.
    int version = VersionUtil.getVersionCode(context);
    instance = new HealthDatabaseHelper(context, version, name);
    return instance;
    
  }
  
  public static void insertSyncRecord(BodyInfo bodyInfo)
  {
    // The same time string fills CreatedDate, Timestamp and UpdatedDate below, and stands in for
    // RecordDate when the record has none.
    String now = RecordTimeUtil.formatCurrentTime(null);
	
	// Record id: timestamp followed by a three-digit random number
	DecimalFormat df = new DecimalFormat("#000");
	Date date = new Date(System.currentTimeMillis());
	// Two-digit year through milliseconds is 15 characters, so with the suffix the id has 18
	// digits.
	SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmssSSS");
	int num = new Random().nextInt(999);
	// The id is set on the passed object, so after the call the caller holds the id that was
	// stored.
	bodyInfo.setBodyId(formatter.format(date) + df.format(num));
    
    // The values are positional, so their order must match the table's columns: null for _id, the
    // body fields unquoted, three quoted time strings, 0 for the deleted flag, and RecordDate
    // bound last.
    String sql =  "insert into Medix_Pub_Sync_Body values( " + 
    		"null" + "," +
    		bodyInfo.getBodyId() + "," +
    		bodyInfo.getFamilyId() + "," + 
    		bodyInfo.getResistance() + "," + 
    		bodyInfo.getWeight() + "," + 
    		bodyInfo.getHeight() + "," + 
    		bodyInfo.getAge() + "," + 
    		bodyInfo.getGender() + "," + 
    		bodyInfo.getWaistline() + ","+
    		bodyInfo.getHipline() + ",'" + 
    		now + "','" +
    		now + "','"       +
    		now + "',"        +
    		0                 +",? )";
    // RecordDate is the chosen record time; a record without one (a scale reading) is taken now
    database.execSQL(sql, new Object[] { bodyInfo.getRecordDate() != null ? bodyInfo.getRecordDate() : now });
  }

  /**
   * Builds one UPDATE from parallel arrays. keyFields names every column, and each one's value is
   * taken by position from stringValues, then intValues, then floatValues. For keyFields {A,B,C}
   * with one string and one int, the result is A = ? (bound), B = intValues[0], C =
   * floatValues[0]. The three lengths together must cover keyFields, or an index goes out of
   * range.
   */
  public static void updateRecord(String table, String[] keyFields, String[] stringValues, int[] intValues, float[] floatValues, String whereKey, int whereValue)
  {
    String now = RecordTimeUtil.formatCurrentTime(null);
    StringBuilder sql = new StringBuilder();
    List<Object> bindArgs = new ArrayList<Object>();
    sql.append(" update " + table + " set ");
    
    // Values are taken in order: first the strings, then the ints, then the floats
    for(int i=0;i<keyFields.length;i++){
        sql.append(keyFields[i]);
        if(i<stringValues.length){
          sql.append(" = ?");
          // Only string values are bound; int and float values are written into the SQL text.
          bindArgs.add(String.valueOf(stringValues[i]));
        }else if(i>=stringValues.length&&i<stringValues.length+intValues.length){
          sql.append(" = " + intValues[i-stringValues.length] );
        }else{
          sql.append(" = " + floatValues[i-stringValues.length-intValues.length]);
        }
        // No comma follows the last field, because the Timestamp clause brings its own leading
        // comma.
        if(i!=keyFields.length-1){
          sql.append(" , " );
        }
      }
    
    // Timestamp is always set to the current time. whereKey and whereValue pick the rows to
    // change.
    sql.append(", Timestamp" + " = '" +now+"'" + " where " + whereKey + " = " + whereValue);
    
    database.execSQL(sql.toString(), bindArgs.toArray());
  }

  /**
   * Both lists hold BodyInfo. In the first pass, each stored body whose BodyID matches a server
   * body has that id's rows deleted. In the second pass, every server body is inserted. Both
   * passes run in one transaction, so a throw part way leaves the table unchanged.
   */
  public static void syncBodies(List serverBodyList, List storedBodyList)
  {
    String now = RecordTimeUtil.formatCurrentTime(null);
    database.beginTransaction();
    try
    {
      // Delete every stored body that also came from the server, then insert the server's list
      Iterator serverIterator = serverBodyList.iterator();
      // The label lets the insert loop end both loops once the transaction is marked successful.
      outer:
      while(true)
      {
        if (!serverIterator.hasNext()){
          Iterator insertIterator = serverBodyList.iterator();
          while(true){
            if (!insertIterator.hasNext()){
              // Reached only after every delete and insert ran without throwing; endTransaction in
              // finally then commits.
              database.setTransactionSuccessful();
              break outer;
            }
              BodyInfo serverBody = (BodyInfo)insertIterator.next();
              
              

                // Unlike insertSyncRecord, CreatedDate, Timestamp and RecordDate come from the
                // server and are bound. UpdatedDate is local time, and the deleted flag is the
                // server's.
                String insertSql = "insert  into Medix_Pub_Sync_Body values( " + 
                      "null" +  "," +
                      serverBody.getBodyId() + "," +
                      serverBody.getFamilyId() + "," + 
                      serverBody.getResistance() + "," + 
                      serverBody.getWeight() + "," + 
                      serverBody.getHeight() + "," + 
                      serverBody.getAge() + "," + 
                      serverBody.getGender() + "," + 
                      serverBody.getWaistline()  + ","+
                      serverBody.getHipline() + "," + 
                      "?,?,'"       +
                      now + "',"        +
                      serverBody.getDeletedFlag() + ",? )";

                database.execSQL(insertSql, new Object[] { String.valueOf(serverBody.getCreatedDate()), String.valueOf(serverBody.getTimestamp()), serverBody.getRecordDate() });
              }

        }

        BodyInfo serverBody = (BodyInfo)serverIterator.next();

        Iterator storedIterator = storedBodyList.iterator();
        while(true)
        {
            if (!storedIterator.hasNext()){
              break;
            }
            BodyInfo storedBody = (BodyInfo)storedIterator.next();
            // A server body that matches several stored bodies issues the same delete once per
            // match.
            if(storedBody.getBodyId().equals(serverBody.getBodyId()))
            {
              String deleteSql = "delete from " + "Medix_Pub_Sync_Body" + " where " +  "BodyID" + "= ?";
              database.execSQL(deleteSql, new Object[] { String.valueOf(storedBody.getBodyId()) });
            }
          }
      }
    }catch(Exception e){
      // A failed sync leaves the transaction uncommitted and is thrown on to the caller
      throw e;
    }finally{

      // Runs on every path. Without setTransactionSuccessful, endTransaction rolls the changes
      // back.
      database.endTransaction();
    }
  }

  public static Cursor queryLatestRecord(String table, String key,int id)
  {
	  // limit 0,1 returns at most the newest record whose IsDeleted is 0.
	  String sql = "select * from " + table + " where " + key + "=" + id + " and IsDeleted = 0 order by RecordDate desc limit 0,1";
	  Cursor c = database	.rawQuery(sql, null);
	  return (c != null) ? c : null;
  }

  /**
   * Streams the resource named name from the class loader to databaseDir plus name, in 2048-byte
   * chunks. On an IOException both streams are closed and the error is dropped, so the constructor
   * goes on to open whatever file is there.
   */
  private static void copyDatabase(Context context, String name)
  {
    InputStream in = null;
    OutputStream out = null;
    try{
      in = context.getClassLoader().getResourceAsStream(name);
      String path = databaseDir + name;
      out = new FileOutputStream(path);
      byte[] buffer = new byte[2048];
      while (true){
        int count = in.read(buffer);
        // read returns -1 at the end of the stream; the output is flushed and both streams are
        // closed only on this path.
        if (count <= 0){
          out.flush();
          out.close();
          in.close();
          break;}
        out.write(buffer, 0, count);
      }
    }
    catch (IOException e){
      try{
        if (in != null) in.close();
        if (out != null) out.close();
      }
      catch (IOException closeIOException){
      }
    }
  }
  
  public static void deleteFromTable(String table)
  {
	  String sql = "delete from " + table;
      // Removes every row but keeps the table.
      database.execSQL(sql);
  }

  public static Cursor findLatestRecord(String table, String fieldName,int value)
  {
    // The same query as queryLatestRecord, with the column given as fieldName.
    String sql = "select * from " + table +" where " + fieldName  + " = " +  value + " and IsDeleted = 0"+ " order by RecordDate desc " +" limit 0,1 " ;

    Cursor cursor = database.rawQuery(sql, null);
    return cursor;
  }
  
  /**
   * Returns whether the static database field is non-null afterwards. When the folder is missing
   * it is created and nothing is opened, so the result is that field's earlier value. An open
   * failure is caught and dropped.
   */
  private static boolean openDatabase(String name){
	  try{
		  File dir = new File(databaseDir);
		  if (!dir.exists()){
			  dir.mkdir();
		  }
		  else{
			  database = SQLiteDatabase.openDatabase(databaseDir + name, null, SQLiteDatabase.OPEN_READWRITE);
		  }
	  } 
	  catch (SQLiteException sqle){
		  
	  }
	  return database != null;
  }

  /**
   * Empty: the tables come from the copied database file, not from SQL here.
   */
  @Override
  public final void onCreate(SQLiteDatabase db)
  {
  }

  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
  }
}
