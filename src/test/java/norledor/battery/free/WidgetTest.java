/*
 * Checks each widget kind as placed on the home screen that Robolectric plays. It covers what each
 * kind draws from stored readings and history, that placing one starts BatteryService, and that a
 * tap opens MainActivity. It also checks that placing a widget trims the history and that removing
 * the last widget stops the service. home is the ShadowProviderAppWidgetManager, whose
 * removeWidget sends the deleted and disabled broadcasts a home screen would send. Readings reach
 * the widgets either through the "DATA" preferences or through broadcasts to a created
 * BatteryService.
 */
package norledor.battery.free;

import static norledor.battery.free.MainActivityTest.battery;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Widgets placed, redrawn and removed by the home screen that Robolectric plays. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowProviderAppWidgetManager home;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // Shadow.extract casts to ShadowProviderAppWidgetManager, so that class has to be the
        // shadow in use for AppWidgetManager.
        home = Shadow.extract(AppWidgetManager.getInstance(app));
    }

    private void reading(int level, int temperature) {
        // Stores a reading in whole units the way the widgets read it, and commit makes it visible
        // before the widget is placed.
        app.getSharedPreferences("DATA", 0).edit().putInt("LEVEL", level).putInt("TEMPERATURE", temperature).commit();
    }

    private String text(int widget, int id) {
        return ((TextView) home.getViewFor(widget).findViewById(id)).getText().toString();
    }

    private int color(int widget, int id) {
        return ((ColorDrawable) home.getViewFor(widget).findViewById(id).getBackground()).getColor();
    }

    private void assertServiceStartedAndTapOpensMain(int widget) {
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BatteryService.class.getName(), service.getComponent().getClassName());
        // A click on the widget's root view is what leads to MainActivity being started.
        home.getViewFor(widget).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void normalShowsDashesBeforeAnyReading() {
        int widget = home.createWidget(BatteryNormalWidget.class, R.layout.normal);

        assertEquals("--", text(widget, R.id.textView_level));
        assertEquals("--", text(widget, R.id.textView_temperature));
        assertServiceStartedAndTapOpensMain(widget);
    }

    @Test
    public void graphLightsCellsUpToTheValue() {
        reading(47, 33);
        int widget = home.createWidget(BatteryGraphWidget.class, R.layout.graph);

        // Values are padded on the left to four characters.
        assertEquals("  47", text(widget, R.id.textView_level));
        assertEquals("  33", text(widget, R.id.textView_temperature));
        int gray = Color.argb(40, 0xC0, 0xC6, 0xC9);
        // 47 lights the cells through L09 and leaves L10 in the unlit gray, and 33 lights the
        // cells through T13.
        assertEquals(Color.argb(150, 0x00, 0xff, 0x00), color(widget, R.id.TextViewL09));
        assertEquals(gray, color(widget, R.id.TextViewL10));
        assertEquals(Color.argb(150, 0xff, 0x45, 0x00), color(widget, R.id.TextViewT13));
        assertEquals(gray, color(widget, R.id.TextViewT14));
        assertServiceStartedAndTapOpensMain(widget);
    }

    @Test
    public void historyShowsTheNewest34RowsWithoutTitle() {
        Data data = new Data(app);
        // Levels 1 to 40 are saved oldest first, so the newest level is 40.
        for (int i = 0; i < 40; i++) data.Save(i + 1, 30, i, DateTime.now());
        data.close();
        int widget = home.createWidget(BatteryHistoryWidget.class, R.layout.history);

        assertEquals(View.GONE, home.getViewFor(widget).findViewById(R.id.textView_title).getVisibility());
        // Newest first, the 34 rows run from 40% down to 7%.
        assertEquals("40% ", text(widget, R.id.textView_h1).substring(0, 4));
        assertEquals("7% ", text(widget, R.id.textView_h34).substring(0, 3));
        assertServiceStartedAndTapOpensMain(widget);
    }

    @Test
    public void meterPutsTheValueInTheFirstLitCell() {
        reading(47, 33);
        int widget = home.createWidget(Meter.class, R.layout.meter);

        // The value is written only into the first lit cell, and the cell before it stays empty.
        assertEquals("", text(widget, R.id.tv_1_5));
        assertEquals("47%", text(widget, R.id.tv_1_6));
        assertEquals(Color.argb(180, 0x00, 0x80, 0x00), color(widget, R.id.tv_1_6));
        assertEquals(Color.argb(100, 0xC0, 0xC6, 0xC9), color(widget, R.id.tv_2_4));
        assertEquals("33℃", text(widget, R.id.tv_2_5));
        assertEquals("", text(widget, R.id.tv_2_6));
        assertServiceStartedAndTapOpensMain(widget);
    }

    @Test
    public void placingAWidgetTrimsTheHistoryToTheNewest150() {
        Data data = new Data(app);
        // 160 rows with levels i % 100, that is 0 to 99 and then 0 to 59.
        for (int i = 0; i < 160; i++) data.Save(i % 100, 30, i, DateTime.now());
        data.close();
        home.createWidget(BatteryNormalWidget.class, R.layout.normal);

        data = new Data(app);
        assertEquals("履歴削除[c=150]", data.deleteHistory());
        String[] rows = data.load(false);
        data.close();
        // The newest 150 rows are i = 10 to 159, so the first row shows 159 % 100 = 59 and the
        // last, at Data.MAX - 1, shows 10.
        assertEquals("59% ", rows[0].substring(0, 4));
        assertEquals("10% ", rows[Data.MAX - 1].substring(0, 4));
    }

    @Test
    public void theServiceStopsOnlyWhenTheLastWidgetOfAnyKindIsRemoved() {
        int normal = home.createWidget(BatteryNormalWidget.class, R.layout.normal);
        int meter = home.createWidget(Meter.class, R.layout.meter);

        // Each kind is its own provider, so removing the normal widget disables only that provider
        // while the meter keeps the service running.
        home.removeWidget(normal);
        assertNull(shadowOf(app).getNextStoppedService());
        home.removeWidget(meter);
        assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aReadingWithAWidgetIsStoredAddsARowPerLevelAndRedrawsEachKind() {
        int normal = home.createWidget(BatteryNormalWidget.class, R.layout.normal);
        int meter = home.createWidget(Meter.class, R.layout.meter);
        // The service is only created, which registers its receiver so the broadcasts below are
        // handled.
        Robolectric.buildService(BatteryService.class).create();
        // The second reading repeats level 80 with a new temperature, and the third drops to 79.
        for (Intent reading : new Intent[] {battery(80, 312), battery(80, 325), battery(79, 325)}) {
            app.sendBroadcast(reading);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(79, BatteryService.getLevel(app));
        // 325 tenths is stored as 32.
        assertEquals(32, BatteryService.getTemperature(app));
        Data data = new Data(app);
        String[] rows = data.load(false);
        data.close();
        assertEquals("79% 32℃ ", rows[0].substring(0, 8));
        assertEquals("80% 31℃ ", rows[1].substring(0, 8));
        // There are only two rows: the repeated level 80 added none, and its row keeps 31℃ from
        // the first reading. Unused slots load as empty strings.
        assertEquals("", rows[2]);
        assertEquals("79", text(normal, R.id.textView_level));
        assertEquals("79%", text(meter, R.id.tv_1_3));
    }

    @Test
    public void aReadingWithoutWidgetStoresNothing() {
        Robolectric.buildService(BatteryService.class).create();
        app.sendBroadcast(battery(80, 312));
        shadowOf(Looper.getMainLooper()).idle();

        // The service stores no level without a widget, so -1 comes back and load returns null.
        assertEquals(-1, BatteryService.getLevel(app));
        Data data = new Data(app);
        assertNull(data.load(false));
        data.close();
    }
}
