/*
 * Data access for the battery history table. It inserts readings, trims the table to the newest
 * MAX rows by NUMBER_1, and formats the newest rows into display strings. Each method opens the
 * database through the shared DB helper and closes it before returning. Callers still call close()
 * when finished.
 */
package norledor.battery.free;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

//**********************************************************
//DBデーター管理クラス
//**********************************************************
public class Data {
	
    /**
     * Also sets the length of the array returned by load, and the number of rows deleteHistory
     * keeps.
     */
    public static final int MAX = 150;//最大保存数
	
	private DB db;

	//コンストラクタ
	public Data(Context context){
		db = new DB(context);//オープン
    }

	//バッテリー情報を保存
	public void Save(int level,int temperature,int number,DateTime dt){

		SQLiteDatabase sd =db.getWritableDatabase();

		ContentValues val=new ContentValues();

		val.put(DB.LEVEL, level);
		val.put(DB.TEMPERATURE, temperature);
		val.put(DB.YEAR,dt.getYear());
		val.put(DB.MONTH,dt.getMonth());
		val.put(DB.DATE,dt.getDate());
		val.put(DB.HOUR,dt.getHour());
		val.put(DB.MINUTE,dt.getMinute());
		val.put(DB.SECOND,dt.getSecond());

		val.put(DB.NUMBER_1,number);

		sd.insert(DB.TABLE_NAME, null, val);
		sd.close();
	}
	
	//削除
	public int delete(int number){
		SQLiteDatabase sd = db.getWritableDatabase();

		// Removes every row whose NUMBER_1 equals number, so duplicate numbers are deleted
		// together.
		int result = sd.delete(DB.TABLE_NAME, "NUMBER_1=?",
				new String[] { String.valueOf(number) });

		sd.close();
		
		return result;
	}

	//履歴チェック(最大保存数を超えた分を削除)
	public String deleteHistory(){
        SQLiteDatabase sd =db.getReadableDatabase();

        // Descending NUMBER_1 order puts the rows to keep first.
        Cursor c =sd.rawQuery(""
                + "select * "
                + " from " + DB.TABLE_NAME + " ORDER BY NUMBER_1 DESC" ,null);

        boolean loop=c.moveToFirst();

        if(!loop){//データー無い場合
            c.close();
            sd.close();
            return "履歴削除[c="+"0"+"]";
        }

        int i=0;

        // At MAX rows or fewer, nothing is deleted and only the count is reported.
        if (c.getCount() <= MAX) {//最大履歴数以下
            c.close();
            sd.close();

            return "履歴削除[c=" + String.valueOf(c.getCount()) + "]";
        }

        //------------------------------------
        //削除位置検索
        //-----------------------------------
        ArrayList<Integer> array = new ArrayList<>();
        while(loop){
            if(MAX <= i){
                // Column 9 is NUMBER_1. Rows from index MAX onward are collected for deletion; for
                // example, 153 rows yield 3 numbers and the report ends "del=3".
                array.add(c.getInt(9));
			}

			i++;

	        loop=c.moveToNext();
        }

        c.close();
        sd.close();

        // Deletion happens after the cursor and database are closed, because delete opens its own
        // writable database.
        for(int j=0;j<array.size();j++){
            delete(array.get(j));
        }

        String result ="履歴削除[c="+String.valueOf(i);
        result += " del=" + String.valueOf(array.size()+"] ");

		return result;
	}
	
	//最新のMAX個を取得
	public String[] load(boolean spaceAdd){
        SQLiteDatabase sd =db.getReadableDatabase();

        Cursor c =sd.rawQuery(""
                + "select * "
                + " from " + DB.TABLE_NAME + " ORDER BY NUMBER_1 DESC" ,null);

        boolean loop=c.moveToFirst();

        if(!loop){//データー無い場合
        	c.close();
            sd.close();
        	return null;
        }
        
        // Always MAX long; slots past the last row stay "".
        String []str = new String[MAX];
        int i=0;

        //リセット
        for(i=0;i<MAX;i++) {
        	str[i] = "";
        }
        
        //値取得
        String lev,temp,month,date,hour,minute,second;
        
        i=0;

        while(loop){
        	
        	// Rows beyond MAX are skipped, but the cursor still advances until the end.
        	if(MAX <= i){
		        loop=c.moveToNext();
        		continue;
        	}

			// Both branches read month 4, date 5, hour 6, minute 7 and second 8; year is never
			// shown. With spaceAdd, the level is left-padded and the separators are wider.
			if(spaceAdd == true) {
				lev = empty(c.getInt(1))+"%  ";
				temp = String.valueOf(c.getInt(2))+"℃  ";
				hour = zero(c.getInt(6))+"時";
				minute = zero(c.getInt(7))+"分";
				second = zero(c.getInt(8))+"秒 ";
				month = zero(c.getInt(4))+"/";
				date = zero(c.getInt(5));
			}else {
				lev = String.valueOf(c.getInt(1))+"% ";
				temp = String.valueOf(c.getInt(2))+"℃ ";
				hour = zero(c.getInt(6))+"時";
				minute = zero(c.getInt(7))+"分";
				second = zero(c.getInt(8))+"秒 ";
				month = zero(c.getInt(4))+"/";
				date = zero(c.getInt(5));
			}

			// For example, level 85, temperature 31, 9:05:03 on month 4, date 2 without padding
			// gives "85% 31℃ 09時05分03秒 04/02".
			str[i] = lev+temp+hour+minute+second+month+date;

	        i++;

	        loop=c.moveToNext();
        }
        
        c.close();
        sd.close();
        
		return str;
	}

	//閉じる
	public void close(){
		if(db != null){
			db.close();
		}
	}

	//0を付加する
	private String zero(int val){
		// Pads one-digit values to two, so 7 becomes "07"; negative values and longer values are
		// left as they are.
		String txt= String.valueOf(val);

		if(txt.length() == 1){
			txt = "0"+txt;
		}

		return txt;
	}

	//空白を付加する
	private String empty(int val){
		// Pads to about three digits' width: 5 becomes "    5", 42 becomes "  42", and 100 stays
		// as it is.
		String txt= String.valueOf(val);

		if(txt.length() == 2){
			txt = "  "+txt;
		}else if(txt.length() == 1){
			txt = "    "+txt;
		}

		return txt;
	}
}
