/*
 * Runs the app once under Robolectric and prints what it shows instead of asserting anything.
 * Widgets of the four kinds are placed first, and the service is run if placing them asked for it.
 * Each reading is then broadcast sticky and handled in turn. Only after that is MainActivity
 * opened, so it starts from the last reading. texts flattens each screen area and widget view into
 * one line.
 */
package norledor.battery.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app under Robolectric, which plays the host: places one widget of each kind, runs the
 * service the app asks for, delivers the battery readings given as -Dreadings=level/tenths,...
 * (default 80/312,57/305), opens MainActivity and prints what the screen and the widgets show.
 * Not part of the test run: README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs AsyncTask background work inline on the calling thread, so results are drawn before
        // anything is printed.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        Class<?>[] kinds = {BatteryNormalWidget.class, BatteryGraphWidget.class, BatteryHistoryWidget.class, Meter.class};
        // Parallel to kinds: the layout at each index belongs to the widget class at the same
        // index.
        int[] layouts = {R.layout.normal, R.layout.graph, R.layout.history, R.layout.meter};
        int[] ids = new int[kinds.length];
        for (int i = 0; i < kinds.length; i++) {
            ids[i] = home.createWidget(kinds[i].asSubclass(AppWidgetProvider.class), layouts[i]);
        }
        // Robolectric only records a service start, so the service is built and started here when
        // placing a widget asked for it.
        if (shadowOf(app).getNextStartedService() != null) {
            Robolectric.buildService(BatteryService.class).create().startCommand(0, 1);
        }
        for (String reading : System.getProperty("readings", "80/312,57/305").split(",")) {
            // "80/312" gives level 80 and 312 tenths, which MainActivity shows as 31℃.
            String[] values = reading.trim().split("/");
            app.sendStickyBroadcast(MainActivityTest.battery(Integer.parseInt(values[0]), Integer.parseInt(values[1])));
            // Idling after each broadcast lets every reading be handled on its own, not only the
            // last one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        System.out.println("== MainActivity");
        System.out.println(texts(activity.findViewById(R.id.level_layout)) + "  " + texts(activity.findViewById(R.id.temperature_layout)));
        System.out.println(((TextView) activity.findViewById(R.id.textView_main_history)).getText());
        System.out.println(((TextView) activity.findViewById(R.id.textView_main_info)).getText());
        for (int i = 0; i < kinds.length; i++) {
            System.out.println("== " + kinds[i].getSimpleName() + ": " + texts(home.getViewFor(ids[i])));
        }
    }

    /** The non-empty texts of a view tree, in layout order. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Hidden or empty text counts as nothing, so it adds no separator.
            return view.getVisibility() == View.VISIBLE && text.length() > 0 ? text.toString().trim() : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                // A group of TextViews reading "80%", "" and "31℃" gives "80% | 31℃". A view that
                // is neither a TextView nor a ViewGroup gives "".
                if (!text.isEmpty()) all.append(all.length() > 0 ? " | " : "").append(text);
            }
        }
        return all.toString();
    }
}
