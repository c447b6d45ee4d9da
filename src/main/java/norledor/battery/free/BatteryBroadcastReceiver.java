/*
 * Reacts to two broadcasts. On a battery change it reads level and temperature and hands them to a
 * DataAsyncTask in add mode, together with whatever activity setMainActivity stored. On screen-on
 * it redraws each kind of widget that has instances, then logs the refresh.
 */
package norledor.battery.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class BatteryBroadcastReceiver extends BroadcastReceiver {

    private MainActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {

            // A missing extra defaults to -1, and convertTemperature maps a -1 temperature to -1
            // again.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

            int rawTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            int temperature = convertTemperature(rawTemperature);

            //非同期データ登録
            DataAsyncTask task = new DataAsyncTask(context, activity, level, temperature);
            task.execute(DataAsyncTask.MODE_ADD);

        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {

            if (0 < BatteryService.getWidgetNormalCount(context)) {

                BatteryService.updateViewNormal(context);
            }

            if (0 < BatteryService.getWidgetGraphCount(context)) {

                BatteryService.updateViewGraph(context);
            }

            if (0 < BatteryService.getWidgetHistoryCount(context)) {

                BatteryService.updateViewHistory(context);
            }

            if (0 < BatteryService.getWidgetMeterCount(context)) {

                BatteryService.updateViewMeter(context);
            }

            AppTest.putLog(context, AppTest.TAG_BR, "BR_MAIN_SCREEN_ON:Widget更新実行", AppTest.COLOR_006a6c, AppTest.STYLE_ITALIC);
        }
    }

    public void setMainActivity(MainActivity activity) {

        this.activity = activity;
    }

    /**
     * 温度取得文字列変換
     */
    private int convertTemperature(int temp) {

        int result = -1;

        if (temp <= 0) {

            return -1;

        } else {

            // The extra is in tenths of a degree Celsius. Dropping the last digit of a two- or
            // three-digit value gives whole degrees, truncated rather than rounded: 305 and 309
            // both give 30, and 95 gives 9. Other lengths, such as 5 or 1000, are parsed
            // unchanged.
            String digits = String.valueOf(temp);

            if (digits.length() == 3) {

                digits = digits.substring(0, 2);

            } else if (digits.length() == 2) {

                digits = digits.substring(0, 1);
            }

            try {
                return Integer.parseInt(digits);

            } catch (NumberFormatException e) {

                return result;
            }
        }
    }
}
