/*
 * Stores and reads sound entries in a voice_records SQLite table. The constructor creates the
 * table if it is absent and closes the connection. Each later operation gets a writable database
 * from helper, keeps it in the shared database field, does its work and closes it through
 * closeQuietly. replaceRecord runs deleteByGridId and insertRecord inside one transaction and
 * closes its own handle only after endTransaction.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import core.dream.app.model.VoiceRecord;

import java.util.ArrayList;

public class VoiceRecordDao {
    /**
     * Supplies the handles; each operation asks it for a fresh writable database because each
     * operation closes the one it used.
     */
    public DatabaseHelper helper;
    /**
     * Holds the latest operation's handle and is closed by that operation, so it is not usable
     * between calls; synchronized methods keep two operations from sharing it at once.
     */
    public SQLiteDatabase database;

    public static VoiceRecordDao instance;

    public VoiceRecordDao(Context context) {
        this.helper = new DatabaseHelper(context, "sweetdream.db", null, 1);
        this.database = helper.getWritableDatabase();
        try {
            //创建表
            String createTable = "CREATE TABLE IF NOT EXISTS voice_records"+
                    " (ID INTEGER PRIMARY KEY"
                    +", type INTEGER"
                    +", indexNum INTEGER"
                    +", imgIconId INTEGER"
                    +", imgGridId INTEGER"
                    +", imgBgId INTEGER"
                    +", nameId INTEGER"
                    +", filepath VARCHAR"
                    +", created VARCHAR"
                    +");";

            // IF NOT EXISTS keeps an existing table and its rows when the DAO is built again; ID,
            // an INTEGER PRIMARY KEY, is filled by SQLite when an insert leaves it out.
            database.execSQL(createTable);
            Log.i("TAG", "数据库sql语句执行成功");

        } catch (SQLException e) {
            Log.i("TAG","数据库创建失败");

        } finally {
            closeQuietly(database,null);
        }

    }



    /**
     * 从游标对象得到实体对象VoiceRecord
     */
    public final VoiceRecord cursorToRecord(Cursor cursor) {
        VoiceRecord record = new VoiceRecord();

        // Integer columns are read as strings and parsed, so a NULL there makes parseInt throw; a
        // column absent from the query also fails the read, so queries must select every column,
        // as select * does. ID is not copied into the record.
        record.type = Integer.parseInt(cursor.getString(cursor.getColumnIndex("type")));
        record.indexNum = Integer.parseInt(cursor.getString(cursor.getColumnIndex("indexNum")));
        record.imgIconId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("imgIconId")));
        record.imgGridId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("imgGridId")));
        record.imgBgId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("imgBgId")));
        record.nameId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("nameId")));
        record.filepath = cursor.getString(cursor.getColumnIndex("filepath"));
        record.created = cursor.getString(cursor.getColumnIndex("created"));
        System.out.println("===========" + record.filepath + " imgListId=" + record.imgGridId);
        return record;
    }



    /*查询声音记录列表*/
    public final synchronized ArrayList<VoiceRecord> queryRecords(String sql,String[] args) {

        //取出数据库
        database = helper.getWritableDatabase();
        // args binds the ? placeholders in sql, in order.
        Cursor cursor = database.rawQuery(sql,args);
        ArrayList<VoiceRecord> records = new ArrayList<>();
        // Any exception ends the loop but keeps the rows already read, so a bad third row yields a
        // list of two.
        try {
            while(cursor.moveToNext()){
                VoiceRecord record = cursorToRecord(cursor);
                records.add(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(database,cursor);
        }
        System.out.println("好友列表查询结果："+records.size()+"\n----sql:"+sql);
        return records;
    }

    /**
     * Skips a null or already closed cursor or database, so calling it twice does no harm. A
     * database inside a transaction is left open for the transaction's owner to close.
     */
    public final void closeQuietly(SQLiteDatabase database, Cursor cursor){
        if(cursor!=null&&!cursor.isClosed()){
            cursor.close();
        }
        if(database!=null&&database.isOpen()&&!database.inTransaction()){
            database.close();
        }
    }

    /**
     * Replace removes every row with the same imgGridId, then inserts, in one transaction: when the
     * insert fails, the removed rows come back.
     */
    public synchronized void replaceRecord(VoiceRecord record) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // The delete's result is not checked; it reports true even when its SQL fails.
            deleteByGridId(String.valueOf(record.imgGridId));
            // Example: imgGridId 7 with two stored rows; both are deleted and one new row goes in,
            // leaving one row for 7.
            if (insertRecord(record)) {
                db.setTransactionSuccessful();
            }
        } finally {
            db.endTransaction();
            closeQuietly(db, null);
        }
    }

    public synchronized boolean deleteByGridId(String gridId) {
        database = helper.getWritableDatabase();
        try {
            // The id is bound as text; the INTEGER affinity of imgGridId makes numeric text such
            // as 7 compare equal to the stored number.
            database.execSQL("delete  from voice_records where imgGridId=? ", new String[]{gridId});
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            closeQuietly(database,null);
        }
        // Returns true on every path, since failures are caught and only printed.
        return true;
    }

    /**
     * 根据分类id查询声音列表
     */
    public synchronized ArrayList<VoiceRecord> queryByType(String typeId){
        String[] args = new String[]{typeId};
        String sql = "select * from voice_records where type=?  order by created asc ";
        return queryRecords(sql,args);
    }


    public synchronized boolean insertRecord(VoiceRecord record) {
        //取出数据库
        database = helper.getWritableDatabase();
        try{
            // String.valueOf turns a null filepath or created into the text null rather than SQL
            // NULL.
            String[] args = new String[]{String.valueOf(record.type),String.valueOf(record.indexNum),String.valueOf(record.imgIconId),String.valueOf(record.imgGridId),String.valueOf(record.imgBgId),String.valueOf(record.nameId),String.valueOf(record.filepath),String.valueOf(record.created)};
            String sql="insert into voice_records (type,indexNum,imgIconId,imgGridId,imgBgId,nameId,filepath,created)  values(?,?,?,?,?,?,?,?)";
            System.out.println("sql="+sql);
            // Only SQLException is caught below; any other runtime exception propagates after the
            // finally close.
            database.execSQL(sql,args);
            Log.i("TAG", "表信息插入成功");
            return true;
        }catch (SQLException e) {
            // Insert failures are logged and reported to the caller as false.
            Log.i("TAG","表信息插入异常");
            return false;
        }finally {
            closeQuietly(database,null);
        }
    }



}
