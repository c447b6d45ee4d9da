/*
 * Shows the current battery level and temperature, the recorded history, and whether history is
 * being recorded, which needs at least one placed widget. While the activity is resumed, a
 * receiver that is given this activity listens for ACTION_BATTERY_CHANGED. set fills the views
 * from a level and temperature and reloads the history text from Data. When the activity is
 * destroyed, the stored history is erased.
 */
package norledor.battery.free;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener,View.OnLongClickListener,MessageDialog.OnMessageDialogListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
    textView_level=findViewById(R.id.textView_main_level);
    textView_temperature=findViewById(R.id.textView_main_temperature);
    textView_history=findViewById(R.id.textView_main_history);
    textView_info=findViewById(R.id.textView_main_info);
    layoutL=findViewById(R.id.level_layout);
    layoutT=findViewById(R.id.temperature_layout);
    layoutL.setOnClickListener(this);
    layoutT.setOnClickListener(this);
    layoutL.setOnLongClickListener(this);
  }

  @Override
	protected void onDestroy() {
    super.onDestroy();
		//履歴全削除
    Data d=new Data(this);
    d.deleteHistory();
    d.close();
	}

  @Override
  protected void onResume() {
    super.onResume();
    // A new receiver is made on each resume and unregistered in onPause, so registration stays
    // paired with the visible lifetime.
    mBroadcastReceiver =new BatteryBroadcastReceiver();
    mBroadcastReceiver.setMainActivity(MainActivity.this);
    IntentFilter filter = new IntentFilter();
    filter.addAction( Intent.ACTION_BATTERY_CHANGED );
    registerReceiver(mBroadcastReceiver, filter);

    // With no widget placed the service is not started, so nothing records history.
    if (BatteryService.getWidgetCount(MainActivity.this) == 0){
      String text="";
      text+="履歴の記録 : OFF\n";
      text+="ホーム画面にウィジェットを配置すると\n";
      text+="残量履歴を記録できます。"; 
      textView_info.setText(text);
    }else{
      String str="";
      str+="履歴の記録 : ON";
      textView_info.setText(str);
      if (BatteryService.getWidgetCount(MainActivity.this) != 0) {
        BatteryService.startBatteryService(MainActivity.this);
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
		// Pairs with the registerReceiver in onResume; mBroadcastReceiver is the instance created
		// there.
		unregisterReceiver(mBroadcastReceiver);
  }
  /*
   *  Viewの残量・温度の背景色を設定
   */
  public void set(int level,int temperature)
  {
    String str;
    // -1 marks an unknown reading: the text becomes "--%" and the background keeps its last color.
    if (level!=-1) {
        str = String.valueOf(level)+"%";
        textView_level.setText(str);
        layoutL.setBackgroundColor( BatteryService.getLevelColor(level,255));
    }else {
        str = "--%";
        textView_level.setText(str);
    }
    if (temperature!=-1) {
      str = String.valueOf(temperature)+"℃";
      textView_temperature.setText(str);
      layoutT.setBackgroundColor(BatteryService.getTemperatureColor(temperature,255));
    }else {
      str = "--℃";
      textView_temperature.setText(str);
    }
    //history
    Data ds=new Data(MainActivity.this);
    // Empty entries are skipped and each other entry gets its own line, so {"80%", "", "79%"}
    // shows two lines; a null result leaves the history view empty.
    String[] text=ds.load(true);
    ds.close();
    String str1="";
    if(text!=null){
      for(int i=0;i<text.length;i++){
      	if(!text[i].equals("")){
					str1+=text[i]+"\n";
				}
      }
    }
    textView_history.setText(str1);
  }

  @Override
  public void onMessageDialogClick(int which) {
    // Called by MessageDialog only when its positive button is pressed.
    AppTest.deleteLog(MainActivity.this);
  }

  @Override
  public void onClick(View v) {
  }
  @Override
  public boolean onLongClick(View v) {
    return false;//通常のクリックも動作する
  }

  private TextView textView_level;
	private TextView textView_temperature;
	private TextView textView_history;
	private TextView textView_info;
	private LinearLayout layoutL;
	private LinearLayout layoutT;
	private BatteryBroadcastReceiver mBroadcastReceiver;
}
