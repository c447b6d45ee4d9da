/*
 * Checks that BatteryService, once started, runs in the foreground and keeps a receiver that
 * redraws placed widgets from the stored level on SCREEN_ON. It also checks that destroying the
 * service unregisters that receiver, so later broadcasts leave the widgets as they were.
 */
package norledor.battery.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class BatteryServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void screenOnWithLevel(int level) {
        // commit writes synchronously, so the level is stored before the broadcast is handled, and
        // idling the looper then delivers it.
        app.getSharedPreferences("DATA", 0).edit().putInt("LEVEL", level).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void runsInTheForegroundAndRedrawsWidgetsOnScreenOnWhileItLives() {
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        int widget = home.createWidget(BatteryNormalWidget.class, R.layout.normal);
        // Robolectric does not run a started service by itself, so the test creates it and calls
        // onStartCommand with flags 0 and start id 1.
        ServiceController<BatteryService> service = Robolectric.buildService(BatteryService.class).create().startCommand(0, 1);

        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("MBattery_Id", notification.getChannelId());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());

        // The TextView is looked up once, and the asserts read it after each redraw.
        TextView level = home.getViewFor(widget).findViewById(R.id.textView_level);
        screenOnWithLevel(64);
        assertEquals("64", level.getText().toString());

        service.destroy();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(wrapper.getBroadcastReceiver() instanceof BatteryBroadcastReceiver);
        }
        // With the receiver gone, the new level of 12 is never drawn and the widget keeps 64.
        screenOnWithLevel(12);
        assertEquals("64", level.getText().toString());
    }
}
