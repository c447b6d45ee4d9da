/*
 * Home-screen provider for the plain level-and-temperature widget. Each update starts the shared
 * BatteryService, redraws the widget from stored values and queues a history delete task.
 * Disabling stops the service only when no widget of any of the four kinds remains.
 */
package norledor.battery.free;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

//************************************************************
//Widget更新クラス-standard-
//************************************************************
public class BatteryNormalWidget extends AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

		//バッテリーサービスを開始する(通知)
		BatteryService.startBatteryService(context);

		//Widget更新
		BatteryService.updateViewNormal(context);

		//履歴削除
		BatteryService.deleteHistory(context);
	}

	@Override
	public void onDisabled(Context context) {
		// onDisabled runs when this provider's last instance goes away, but the graph, history or
		// meter widgets may still need the service, so all four counts are summed first.
		if (BatteryService.getWidgetCount(context) == 0) {
			//バッテリーサービスを停止する(通知)
			BatteryService.stopBatteryService(context);
		}
	}

	@Override
	public void onEnabled(Context context) { }


}
