/*
 * Checks how Alarm schedules alarms through Robolectric's AlarmManager. Each alarm is told apart
 * by the MIME type of its saved intent. It must wake the device at the next local midnight, hour
 * or minute, and it is armed again when it fires. setUp moves the default zone to a known local
 * hour so that the Calendar checks in assertArmed give fixed results. Firing goes through the
 * shadow and then idles the main looper, so the receiver's work has finished before the asserts.
 */
package norledor.battery.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the instance is built, before setUp replaces the default, so restoreZone can
     * put back the zone the other tests expect.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ShadowAlarmManager alarms;

    /** A zone where it is now 15 o'clock, so that the 12- and 24-hour fields differ. */
    @Before
    public void setUp() {
        alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
        // This is the offset that makes local time 15 o'clock, kept at most +14. At UTC 20 it is
        // -5. At UTC 0 it would be 15, so 24 is taken off to give -9, which is 15 o'clock on the
        // previous day.
        int offset = 15 - utcHour > 14 ? 15 - utcHour - 24 : 15 - utcHour;
        // %+03d adds the sign and pads to two digits, so -5 becomes GMT-05:00 and 14 becomes
        // GMT+14:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Returns the first scheduled alarm whose saved intent has that MIME type, or null. Calling
     * equals on type keeps an intent without a type from throwing.
     */
    private ScheduledAlarm armed(String type) {
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (type.equals(shadowOf(alarm.operation).getSavedIntent().getType())) return alarm;
        }
        return null;
    }

    /** The alarm of that type wakes the device within span after since, with the given fields at 0. */
    private void assertArmed(String type, long since, long span, int... zeroFields) {
        ScheduledAlarm alarm = armed(type);
        // A null from armed throws here, so a missing alarm also fails the test.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The trigger must be strictly after since and at most span later. With since at 15:20:10,
        // the hourly alarm with minute and second at 0 can only be 16:00:00.
        assertTrue(alarm.triggerAtTime > since && alarm.triggerAtTime <= since + span);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        for (int field : zeroFields) assertEquals(0, at.get(field));
    }

    @Test
    public void alarmsAreArmedForTheNextMidnightHourAndMinuteAndCancelRemovesOne() {
        long since = System.currentTimeMillis();
        Alarm.setAlarm(app);
        Alarm.setAlarmEveryHour(app);
        Alarm.setAlarmEveryMinute(app);

        // setAlarm, setAlarmEveryHour and setAlarmEveryMinute together leave exactly one alarm of
        // each type, and the daily one comes from setAlarm.
        assertEquals(3, alarms.getScheduledAlarms().size());
        assertArmed(Alarm.ALARM_EVERY_DATE, since, 24 * 3600000, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND);
        assertArmed(Alarm.ALARM_EVERY_HOUR, since, 3600000, Calendar.MINUTE, Calendar.SECOND);
        assertArmed(Alarm.ALARM_EVERY_MINUTE, since, 60000, Calendar.SECOND);

        // Cancelling by type removes only the hourly alarm and leaves the other two.
        Alarm.cancel(app, Alarm.ALARM_EVERY_HOUR);
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertNull(armed(Alarm.ALARM_EVERY_HOUR));
    }

    private void fire(String type) {
        alarms.fireAlarm(armed(type));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firingReArmsItsAlarmAndStartsTheServiceOnlyWithAWidget() {
        Alarm.setAlarmEveryDate(app);
        // Taken after arming, so the re-armed trigger is measured from the time of firing.
        long since = System.currentTimeMillis();
        fire(Alarm.ALARM_EVERY_DATE);
        assertArmed(Alarm.ALARM_EVERY_DATE, since, 24 * 3600000, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND);
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(AppWidgetManager.getInstance(app)).createWidget(BatteryNormalWidget.class, R.layout.normal);
        // Placing the widget may itself start the service, so the record is cleared and the next
        // check sees only what firing started.
        shadowOf(app).clearStartedServices();
        fire(Alarm.ALARM_EVERY_DATE);
        // Re-arming replaces the fired alarm rather than adding a second one.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void anIntentWithNoOrAnUnknownTypeDoesNothing() {
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(BatteryNormalWidget.class, R.layout.normal);
        shadowOf(app).clearStartedServices();
        // Both intents go straight to onReceive. Neither arms an alarm nor starts a service, even
        // with a widget placed.
        new Alarm().onReceive(app, new Intent(app, Alarm.class));
        new Alarm().onReceive(app, new Intent(app, Alarm.class).setType("ALARM_UNKNOWN"));

        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void bootTimeIsNowLessTheElapsedRealtimeEvenPastIntegerMilliseconds() {
        // 30 days is 2,592,000,000 ms, which is more than Integer.MAX_VALUE. The L keeps the
        // product in long arithmetic, and Robolectric's sleep advances the clock instead of
        // blocking.
        SystemClock.sleep(30L * 24 * 3600000);
        String before = DateTime.create(System.currentTimeMillis() - SystemClock.elapsedRealtime()).toDateTimeStringC();
        String boot = Alarm.getBootTime();
        // The expected string is taken both before and after the call, so crossing a second
        // boundary during the call still matches one of them.
        String after = DateTime.create(System.currentTimeMillis() - SystemClock.elapsedRealtime()).toDateTimeStringC();

        assertTrue(boot, boot.equals(before) || boot.equals(after));
    }
}
