/*
 * Keeps three self-renewing exact wake-up alarms that start the widgets' battery service: a daily
 * one at midnight, an hourly one on the hour and a per-minute one on the minute. Each setter
 * builds a broadcast back to this receiver tagged with its type string. onReceive routes on that
 * type to a handler that logs, arms the next alarm of the same kind and starts BatteryService only
 * while a widget exists. Alarms are set only on API 26 and above, and cancel stops one kind.
 * getBootTime is separate and reports when the device started.
 */
package norledor.battery.free;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import java.util.Calendar;

public class Alarm extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {

        // Each alarm built here sets a type; a null or unmatched type falls through and nothing
        // happens.
        if (intent.getType() != null) {

            switch (intent.getType()) {

                case ALARM_EVERY_MINUTE:

                    //1分ごと

                    doEveryMinute(context);

                    break;

                case ALARM_EVERY_HOUR:

                    //1時間ごと

                    doEveryHour(context);

                    break;

                case ALARM_EVERY_DATE:

                    //次の日のやり直し

                    doEveryDate(context);

                    break;

            }
        }
    }

    private void doEveryDate(Context context) {

        AppTest.putLog(context.getApplicationContext(), AppTest.TAG_BR, "Alarm_Date", AppTest.COLOR_006a6c, AppTest.STYLE_UNDER_LINE);

        // Exact alarms fire once, so re-arming here is what keeps the daily chain going; without
        // it no further daily alarm would fire.
        setAlarmEveryDate(context.getApplicationContext());

        // The alarm is re-armed even with no widgets; only the service start is skipped.
        if (BatteryService.getWidgetCount(context) != 0) {

            BatteryService.startBatteryService(context);

        }
    }

    private void doEveryHour(Context context) {

        AppTest.putLog(context.getApplicationContext(), AppTest.TAG_BR, "Alarm_Hour", AppTest.COLOR_006a6c, AppTest.STYLE_UNDER_LINE);

        setAlarmEveryHour(context.getApplicationContext());

        if (BatteryService.getWidgetCount(context) != 0) {

            BatteryService.startBatteryService(context);

        }
    }

    private void doEveryMinute(Context context) {

        AppTest.putLog(context.getApplicationContext(), AppTest.TAG_BR, "Alarm_Minute", AppTest.COLOR_006a6c, AppTest.STYLE_UNDER_LINE);

        setAlarmEveryMinute(context.getApplicationContext());

        if (BatteryService.getWidgetCount(context) != 0) {

            BatteryService.startBatteryService(context);

        }
    }

    /**
     * Arms only the daily chain; the hourly and per-minute chains begin only when their own
     * setters are called.
     */
    public static void setAlarm(Context context) {

        setAlarmEveryDate(context);
    }

    public static void setAlarmEveryDate(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            if (manager != null) {

                Intent intent = new Intent(context, Alarm.class);

                intent.setType(Alarm.ALARM_EVERY_DATE);

                // All three kinds share request code 1, and their differing Intent types keep
                // their PendingIntents apart. Setting an alarm with an equal PendingIntent
                // replaces the one already pending, so repeat calls don't add a second daily
                // alarm.
                PendingIntent sender = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                Calendar calendar = Calendar.getInstance();

                calendar.setTimeInMillis(System.currentTimeMillis());
                // Moves one day ahead, then zeroes the hour of day, the minutes and the seconds.
                // Milliseconds keep their current value.
                calendar.add(Calendar.DATE, 1);
                // Example: at 22:15:40.123, adding a day gives 22:15:40.123 the next day, and
                // zeroing gives 00:00:00.123 that day, the coming midnight.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);

                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
            }
        }
    }

    public static void setAlarmEveryHour(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            if (manager != null) {

                Intent intent = new Intent(context, Alarm.class);

                intent.setType(Alarm.ALARM_EVERY_HOUR);

                Calendar calendar = Calendar.getInstance();

                PendingIntent sender = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                calendar.setTimeInMillis(System.currentTimeMillis());

                // Example: at 14:37:22.450, adding an hour gives 15:37:22.450, and clearing
                // minutes and seconds gives 15:00:00.450, the next top of the hour.
                calendar.add(Calendar.HOUR, 1);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);

                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
            }
        }
    }

    public static void setAlarmEveryMinute(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            if (manager != null) {

                Intent intent = new Intent(context, Alarm.class);

                intent.setType(Alarm.ALARM_EVERY_MINUTE);

                PendingIntent sender = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                Calendar calendar = Calendar.getInstance();

                calendar.setTimeInMillis(System.currentTimeMillis());

                // Example: 14:37:22.450 becomes 14:38:22.450, then 14:38:00.450, the start of the
                // next minute.
                calendar.add(Calendar.MINUTE, 1);
                calendar.set(Calendar.SECOND, 0);

                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
            }
        }
    }

    /**
     * Flags 0 with the same class, request code 1 and the given type rebuild a PendingIntent equal
     * to the one the matching setter made, so only that kind is cancelled. Pass one of the ALARM_
     * constants.
     */
    public static void cancel(Context context, String type) {

        AlarmManager manager;
        PendingIntent sender;
        Intent intent;

        manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (manager != null) {

            intent = new Intent(context, Alarm.class);

            intent.setType(type);

            sender = PendingIntent.getBroadcast(context, 1, intent, 0);

            manager.cancel(sender);
        }
    }

    /**
     * As Intent types, these strings both choose the handler in onReceive and keep the three
     * PendingIntents distinct.
     */
    public final static String ALARM_EVERY_MINUTE = "ALARM_TYPE_EVERY_MINUTE";
    public final static String ALARM_EVERY_HOUR = "ALARM_TYPE_EVERY_HOUR";
    public final static String ALARM_EVERY_DATE = "ALARM_EVERY_DATE";

    /**
     * Gives the wall-clock time of the last boot by taking elapsedRealtime, which counts time
     * since boot including sleep, off the current time.
     */
    public static String getBootTime() {

        Calendar calendar = Calendar.getInstance();

        long time;

        time = SystemClock.elapsedRealtime();

        // Calendar.add takes an int, so uptime above Integer.MAX_VALUE ms (about 24.8 days) is
        // taken off in chunks. Example: 5,000,000,000 ms loses two chunks of 2,147,483,647,
        // leaving 705,032,706 for the final cast.
        while (Integer.MAX_VALUE < time) {

            time = time - Integer.MAX_VALUE;

            calendar.add(Calendar.MILLISECOND, -Integer.MAX_VALUE);
        }

        calendar.add(Calendar.MILLISECOND, -(int) time);

        return new DateTime(calendar).toDateTimeStringC();
    }
}
