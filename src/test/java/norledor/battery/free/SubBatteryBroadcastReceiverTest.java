/*
 * Checks the receiver for unlock and date change. On USER_PRESENT with a widget placed, it starts
 * BatteryService, redraws the widgets from the stored level and logs the redraw; with no widget
 * placed it does nothing. DATE_CHANGED only writes a log entry. Results are read from the
 * started-service record, the widget views and the "LOG" preferences.
 */
package norledor.battery.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** USER_PRESENT and DATE_CHANGED reach the receiver through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class SubBatteryBroadcastReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private String log() {
        // Gives the values of all entries as a list string, which is "[]" when the log is empty.
        return app.getSharedPreferences("LOG", 0).getAll().values().toString();
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unlockWithAWidgetStartsTheServiceAndRedraws() {
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        int widget = home.createWidget(Meter.class, R.layout.meter);
        // Placing the Meter may start the service itself, so the record is cleared to keep only
        // what the unlock starts.
        shadowOf(app).clearStartedServices();
        app.getSharedPreferences("DATA", 0).edit().putInt("LEVEL", 64).commit();
        broadcast(Intent.ACTION_USER_PRESENT);

        assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The Meter shows the stored level 64 with a percent sign in cell tv_1_4.
        assertEquals("64%", ((TextView) home.getViewFor(widget).findViewById(R.id.tv_1_4)).getText().toString());
        assertTrue(log().contains("BR_SUB:USER_PRESENT:Widget更新実行"));
    }

    @Test
    public void unlockWithoutWidgetDoesNothingAndDateChangeOnlyLogs() {
        broadcast(Intent.ACTION_USER_PRESENT);
        assertEquals("[]", log());

        broadcast(Intent.ACTION_DATE_CHANGED);
        assertTrue(log().contains("BR_SUB:DATE_CHANGED:--"));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
