/*
 * App widget provider for the meter widget: each update starts the battery service, redraws the
 * meter views and clears stored history through BatteryService.
 */
package norledor.battery.free;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

public class Meter extends AppWidgetProvider{
	@Override
      public void onUpdate (Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds){
        BatteryService.startBatteryService(context);
    		BatteryService.updateViewMeter(context);
    	//履歴全削除
    	BatteryService.deleteHistory(context);
    }
    @Override
    public void onDisabled(Context context) {
        // Counts widgets of every kind, so the shared service keeps running while any other widget
        // remains.
        int widgetCount=BatteryService.getWidgetCount(context);
        if (widgetCount == 0) {//全配置0
	       	//サービストップ
        BatteryService.stopBatteryService(context);
       }
    }
    @Override
    public void onEnabled(Context context) {
    }
}
