/*
 * Reacts to system broadcasts by mapping the action to a number, then acting on two of them. On
 * USER_PRESENT it starts the battery service and redraws each placed widget kind; on DATE_CHANGED
 * it only writes a log line. The other listed actions are mapped but do nothing, and an intent
 * without an action is ignored.
 */
package norledor.battery.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SubBatteryBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
    if(intent.getAction() != null) {
    	String act=intent.getAction();
    	// Stays -1 for any action not listed, which matches no case in the second switch.
    	int act_no=-1;
    	switch(act){
    	case Intent.ACTION_BATTERY_CHANGED:act_no = 1;break;
    	case Intent.ACTION_BOOT_COMPLETED:act_no = 2;break;
    	case Intent.ACTION_DATE_CHANGED:act_no = 3;break;
    	case Intent.ACTION_HEADSET_PLUG:act_no = 4;break;
    	case Intent.ACTION_USER_PRESENT:act_no = 5;break;
    	case Intent.ACTION_SHUTDOWN:act_no = 6;break;
    	case Intent.ACTION_TIME_TICK : act_no = 7;break;
    	case Intent.ACTION_SCREEN_OFF : act_no = 8;break;
    	case Intent.ACTION_POWER_CONNECTED : act_no = 9;break;

    	case Intent.ACTION_SCREEN_ON : act_no = 0;break;
    	}
    	switch(act_no){
    		case 5:
    			startServiceAndWidgetUpdate(context);
    			break;
    		case 3:
  				putLog(context, "BR_SUB:DATE_CHANGED:--");
    			break;
    	}
    }
	}
	private void putLog(Context c,String name){
		AppTest.putLog(c, AppTest.TAG_BR, name, AppTest.COLOR_ea5550, AppTest.STYLE_ITALIC);
	}
	private void startServiceAndWidgetUpdate(Context context){
	    // Nothing starts when no widget is placed; otherwise only widget kinds with a nonzero
	    // count are redrawn.
	    if(BatteryService.getWidgetCount(context)>0){
				BatteryService.startBatteryService(context);
				//Widgetの表示を更新する
				if(BatteryService.getWidgetNormalCount(context)>0) BatteryService.updateViewNormal(context);
				if(BatteryService.getWidgetGraphCount(context)>0) BatteryService.updateViewGraph(context);
			  if(BatteryService.getWidgetHistoryCount(context)>0) BatteryService.updateViewHistory(context);
			  if(BatteryService.getWidgetMeterCount(context)>0) BatteryService.updateViewMeter(context);
				putLog(context,"BR_SUB:USER_PRESENT:Widget更新実行");
			}
	}
}
