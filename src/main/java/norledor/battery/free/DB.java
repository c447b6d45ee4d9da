/*
 * SQLiteOpenHelper for the single battery history table. It creates the table with fixed columns
 * on first open and rebuilds it from scratch when TABLE_VERSION rises. Column order matters,
 * because Data reads rows from "select *" by index.
 */
package norledor.battery.free;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//**********************************************
//DB DB作成クラス
//**********************************************
public class DB extends SQLiteOpenHelper {

	//テーブルのバージョン
    public static final int TABLE_VERSION = 1;

	//DB名
    public static final String DATABASE_NAME = "BATTERY_DB";

	//バッテリーTBL名
    public static final String TABLE_NAME = "BATTERY_TABLE";

	//フィールド名
    public static final String ID       = "ID";

	/**
	 * Column names also serve as keys for ContentValues in Data.Save.
	 */
	public static final String LEVEL= "LEVEL";
	public static final String TEMPERATURE= "TEMPERATURE";

	public static final String YEAR= "YEAR";
	public static final String MONTH= "MONTH";
	public static final String DATE= "DATE";
	public static final String HOUR= "HOUR";
	public static final String MINUTE= "MINUTE";
	public static final String SECOND= "SECOND";

	/**
	 * Data sorts and deletes history rows by this column.
	 */
	public static final String NUMBER_1    = "NUMBER_1";//id
	public static final String TEXT_1   = "TEXT_1";
	public static final String TEXT_2   = "TEXT_2";
	public static final String TEXT_3   = "TEXT_3";

	//DB作成
	public DB(Context context){
		super(context, DATABASE_NAME, null, TABLE_VERSION);
	}

	//DBテーブル作成
    @Override
    public void onCreate(SQLiteDatabase db) {
		
		// A transaction wraps the create, so a failed statement leaves no partial schema.
		// endTransaction in finally rolls back unless setTransactionSuccessful was reached.
		db.beginTransaction();
        
        try {

        	//バッテリーのテーブルを作成する
			StringBuilder batteryDB = new StringBuilder();

			// The resulting column indexes are ID 0, LEVEL 1, TEMPERATURE 2, YEAR 3, MONTH 4, DATE
			// 5, HOUR 6, MINUTE 7, SECOND 8 and NUMBER_1 9. Data's getInt calls rely on this
			// order.
			batteryDB.append("create table if not exists " + TABLE_NAME + " (");
			batteryDB.append(ID + " integer primary key autoincrement not null, ");
			batteryDB.append(LEVEL + " integer, ");
			batteryDB.append(TEMPERATURE + " integer, ");
			batteryDB.append(YEAR + " integer, ");
			batteryDB.append(MONTH + " integer, ");
			batteryDB.append(DATE + " integer, ");
			batteryDB.append(HOUR + " integer, ");
			batteryDB.append(MINUTE + " integer, ");
			batteryDB.append(SECOND + " integer, ");

			batteryDB.append(NUMBER_1 + " integer, ");
			batteryDB.append(TEXT_1 + " text, ");
			batteryDB.append(TEXT_2 + " text, ");
			batteryDB.append(TEXT_3 + " text");
			batteryDB.append(")");

			db.execSQL(batteryDB.toString());

            db.setTransactionSuccessful();
        } finally {
        	db.endTransaction();
        }
    }

	//アップグレード
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    	//１つ前のバージョンのテーブルを削除します
    	String tb;

    	// Any version change drops all stored history before recreating the empty table.
    	tb = "drop table if exists " + TABLE_NAME;
        db.execSQL(tb);

        onCreate(db);
    }
}
