package norledor.battery.free;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The host's part, not the app's: Robolectric's AppWidgetManager ignores updates by provider, which
 * on a device reach every placed widget of that provider; and it has no way to remove a widget,
 * which a home screen does by deleting it and, for the last of its kind, disabling the provider.
 */
@Implements(AppWidgetManager.class)
public class ShadowProviderAppWidgetManager extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }

    /** Removes a placed widget as a home screen does. */
    public void removeWidget(int appWidgetId) {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetProvider provider = getAppWidgetProviderFor(appWidgetId);
        Map<Integer, ?> widgets = ReflectionHelpers.getField(this, "widgetInfos");
        widgets.remove(appWidgetId);
        provider.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        if (getAppWidgetIds(new ComponentName(context, provider.getClass())).length == 0) {
            provider.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        }
    }
}
