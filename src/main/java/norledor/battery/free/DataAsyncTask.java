/*
 * Runs battery bookkeeping off the UI thread in one of two modes, picked by the first execute
 * argument. MODE_ADD stores the latest level and temperature in the "DATA" preferences when the
 * reading is known and a widget is placed, and appends a history row when the level changed.
 * MODE_DELETE_HISTORY clears history through Data. doInBackground returns the mode, so
 * onPostExecute refreshes the activity and the widgets only after an add.
 */
package norledor.battery.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

public class DataAsyncTask extends AsyncTask<Integer, String, Integer> {
	/**
	 * Used for MODE_ADD; a may be null, and then only the widgets are refreshed afterwards.
	 */
	public DataAsyncTask(Context c, MainActivity a, int l, int t){
		context=c;
		activity=a;
		level=l;
		temperature=t;
	}
	/**
	 * Leaves activity null and level and temperature at 0.
	 */
	public DataAsyncTask(Context c){
		context=c;
	}
	private Context context;
	private int level;
	private int temperature;
	private MainActivity activity;
	public static final int MODE_ADD =1;
	public static final int MODE_DELETE_HISTORY =2;
	@Override
	protected Integer doInBackground(Integer... values) {
		int mode=values[0];
		if(mode==MODE_ADD) {
			add();
		}else if(mode==MODE_DELETE_HISTORY) {
			deleteHistory();
		}
		return values[0];
	}

	@Override
	protected void onProgressUpdate(String... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	private void add() {
		SharedPreferences pref = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor =	pref.edit();
		// HISTORY_INDEX is the slot for the next history row: with 3 rows saved it is 3, the new
		// row goes to slot 3 and the key becomes 4.
		int old_index=pref.getInt("HISTORY_INDEX", 0);//0始まり
		// Read before the writes below, so the change check compares against the previous reading,
		// not the one just stored.
		int old_level=pref.getInt("LEVEL", -1);
		if(level!=-1  &&  BatteryService.getWidgetCount(context)!=0){//取得できている
			editor.putInt("LEVEL", level);
			editor.putInt("TEMPERATURE", temperature);
			editor.commit();
			// A repeated level adds no row: a stored 80 and a new 80 only rewrite LEVEL and
			// TEMPERATURE.
			if(level!=old_level) {
				Data d=new Data(context);
				d.Save(level,temperature,old_index,DateTime.now());
				d.close();
				int new_index=old_index+1;
				editor.putInt("HISTORY_INDEX", new_index);
				editor.commit();
			}
		}
	}
	private void deleteHistory() {
		AppTest.putLog(context.getApplicationContext(), AppTest.TAG_SERVICE, "履歴削除開始");
		Data d=new Data(context);
		String text= d.deleteHistory();
		d.close();
		AppTest.putLog(context.getApplicationContext(), AppTest.TAG_SERVICE, text);
	}
	@Override
	protected void onPostExecute(Integer msg) {//実行後
		// msg is the mode that doInBackground returned.
		if(msg==MODE_ADD) {
			if(activity!=null) activity.set(level, temperature);
			//Widgetの表示を更新する
			if(BatteryService.getWidgetNormalCount(context)>0) BatteryService.updateViewNormal(context);
			if(BatteryService.getWidgetGraphCount(context)>0) BatteryService.updateViewGraph(context);
			if(BatteryService.getWidgetHistoryCount(context)>0) BatteryService.updateViewHistory(context);
			if(BatteryService.getWidgetMeterCount(context)>0) BatteryService.updateViewMeter(context);
		}
	}
}
