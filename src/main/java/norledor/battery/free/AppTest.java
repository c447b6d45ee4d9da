/*
 * Keeps a debug log in the private SharedPreferences file "LOG". putLog wraps each message in an
 * HTML font tag with a color and optional bold, italic or underline, then stores it under its
 * tag's running count. showDialog reads the three tags back in the order BR, widget, service and
 * shows them with the caller's message. deleteLog wipes every tag at once, and fromHtml turns such
 * HTML into styled text.
 */
package norledor.battery.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

public class AppTest {

    public static final int STYLE_BOLD = 1;
    public static final int STYLE_ITALIC = 2;
    public static final int STYLE_UNDER_LINE = 3;

    public static final boolean IS_TEST_MODE = false;

    public static final String TAG_BR = "TAG_BR";
    public static final String TAG_WIDGET = "TAG_WIDGET";
    public static final String TAG_SERVICE = "TAG_SERVICE";

    public static final String COLOR_006a6c = "#006a6c";

    public static final String COLOR_56256e = "#56256e";

    public static final String COLOR_ea5550 = "#ea5550";

    private static final String LOG_NAME = "LOG";

    public static void showDialog(AppCompatActivity activity, String message) {

        ArrayList<String> texts = new ArrayList<>();
        Collections.addAll(texts, getLog(activity, TAG_BR));
        Collections.addAll(texts, getLog(activity, TAG_WIDGET));
        Collections.addAll(texts, getLog(activity, TAG_SERVICE));

        TestDialog dialog = TestDialog.newInstance("ログ", message, texts.toArray(new String[0]));
        dialog.show(activity.getSupportFragmentManager(), "TestDialog");
    }

    public static void showDeleteDialog(AppCompatActivity activity) {

        MessageDialog dialog = MessageDialog.newInstance("ログ削除", "ログを削除しますか？");
        dialog.show(activity.getSupportFragmentManager(), "MessageDialog");
    }

    /**
     * Entries of a tag are kept under the tag plus their number, oldest first, and the tag itself
     * holds how many there are.
     */
    private static String[] getLog(Context context, String tag) {

        SharedPreferences preferences = context.getSharedPreferences(LOG_NAME, Context.MODE_PRIVATE);

        // A tag never written has count 0 and yields an empty array.
        String[] log = new String[preferences.getInt(tag, 0)];

        for (int i = 0; i < log.length; i++) {
            log[i] = preferences.getString(tag + i, "");
        }

        return log;
    }

    /**
     * Style 0 matches none of the STYLE_ constants, so the entry gets the color only.
     */
    public static void putLog(Context context, String tag, String message) {

        String color = "#2b2b2b";
        int style = 0;

        putLog(context, tag, message, color, style);
    }

    /**
     * Each result ends in <br>, so entries joined into one HTML string each start on a new line.
     * Any style other than 1 to 3 gets the color alone.
     */
    private static String toHtmlString(String message, String color, int style) {
        String html;
        switch (style) {

            case STYLE_BOLD:

                html = "<b><font color=\"" + color + "\">" + message + "</font></b>" + "<br>";
                break;
            case STYLE_ITALIC:

                html = "<i><font color=\"" + color + "\">" + message + "</font></i>" + "<br>";
                break;
            case STYLE_UNDER_LINE:

                html = "<u><font color=\"" + color + "\">" + message + "</font></u>" + "<br>";
                break;
            default:

                html = "<font color=\"" + color + "\">" + message + "</font>" + "<br>";
                break;
        }
        return html;
    }

    public static Spanned fromHtml(String html) {
        // FROM_HTML_MODE_LEGACY on API 24 and above keeps the parsing of the one-argument form
        // used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }

    }

    public static void deleteLog(Context context) {

        SharedPreferences preferences = context.getSharedPreferences(LOG_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        // Clears the whole LOG file, so the counters and entries of every tag go together and each
        // tag restarts at 0.
        editor.clear();

        editor.apply();

    }

    public static void putLog(Context context, String tag, String message, String color, int style) {

        SharedPreferences preferences = context.getSharedPreferences(LOG_NAME, Context.MODE_PRIVATE);

        // Example: with TAG_BR at 2, the entry goes under key TAG_BR2 and the count becomes 3, so
        // getLog later reads TAG_BR0 to TAG_BR2.
        int count = preferences.getInt(tag, 0);

        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(tag + count, toHtmlString(message, color, style));

        editor.putInt(tag, count + 1);

        // apply updates memory at once and writes to disk later, so the next putLog already reads
        // the new count.
        editor.apply();

    }

}
