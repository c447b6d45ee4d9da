/*
 * Checks what MainActivity shows from battery readings. Level and temperature appear with
 * background colours from BatteryService's colour functions, and the history list records only
 * while a widget is placed. AsyncTask work runs inline so its results are drawn before the
 * asserts. battery builds readings the way the system sends them and is shared with WidgetTest and
 * Launcher.
 */
package norledor.battery.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A reading as the system broadcasts it: temperature in tenths of ℃. */
    static Intent battery(int level, int tenths) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths);
    }

    @Before
    public void runTasksInline() {
        // Set before each test because the activity may load its data through AsyncTask.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStickyReadingAndHistoryOffWithoutWidget() {
        // Sent sticky before the activity exists, so the activity can only get it as the sticky
        // copy the system keeps.
        app.sendStickyBroadcast(battery(80, 312));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("80%", text(activity, R.id.textView_main_level));
        assertEquals("31℃", text(activity, R.id.textView_main_temperature));
        // The expected colours are the ones BatteryService computes for 80% and 31℃ at alpha 255.
        assertEquals(BatteryService.getLevelColor(80, 255),
                ((ColorDrawable) activity.findViewById(R.id.level_layout).getBackground()).getColor());
        assertEquals(BatteryService.getTemperatureColor(31, 255),
                ((ColorDrawable) activity.findViewById(R.id.temperature_layout).getBackground()).getColor());
        assertTrue(text(activity, R.id.textView_main_info).startsWith("履歴の記録 : OFF"));
        assertEquals("", text(activity, R.id.textView_main_history));
        // Without a widget, the activity starts no service and keeps no history.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void withAWidgetShowsHistoryNewestFirstAndStartsTheService() {
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(BatteryNormalWidget.class, R.layout.normal);
        // Placing the widget may start the service itself, so the record is cleared and the later
        // check sees only what the activity started.
        shadowOf(app).clearStartedServices();
        app.sendStickyBroadcast(battery(80, 312));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This reading arrives while the activity is running, and idling the looper delivers it.
        app.sendStickyBroadcast(battery(57, 305));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("57%", text(activity, R.id.textView_main_level));
        // 305 tenths is shown as 30℃, so half a degree does not round up.
        assertEquals("30℃", text(activity, R.id.textView_main_temperature));
        String[] rows = text(activity, R.id.textView_main_history).split("\n");
        assertEquals(2, rows.length);
        // Rows are newest first, and each starts with two spaces before the level.
        assertTrue(rows[0], rows[0].startsWith("  57%  30℃"));
        assertTrue(rows[1], rows[1].startsWith("  80%  31℃"));
        assertEquals("履歴の記録 : ON", text(activity, R.id.textView_main_info));
        assertNotNull(shadowOf(app).getNextStartedService());
    }
}
