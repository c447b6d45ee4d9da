/*
 * Graph widget provider. Each update starts BatteryService, redraws the graph widgets and calls
 * deleteHistory. When the last graph widget is removed, the service stops only if no widget of any
 * kind remains.
 */
package norledor.battery.free;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

public class BatteryGraphWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        BatteryService.startBatteryService(context);

        BatteryService.updateViewGraph(context);

        BatteryService.deleteHistory(context);
    }

    @Override
    public void onEnabled(Context context) {

    }

    @Override
    public void onDisabled(Context context) {

        if (BatteryService.getWidgetCount(context) == 0) {

            BatteryService.stopBatteryService(context);
        }
    }
}
