/*
 * Drives AppTest's debug log through a live MainActivity. Entries added with putLog are kept in
 * the "LOG" preferences, showDialog lists them, and showDeleteDialog asks before clearing them.
 * Each dialog is opened, the main looper is idled so it is shown, and the dialog is then taken
 * from ShadowDialog as the latest one.
 */
package norledor.battery.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The debug log that AppTest keeps, shown and deleted over MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {

    private MainActivity activity;

    @Before
    public void openMainActivity() {
        // setup runs the activity through create, start and resume, so it can host dialogs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private SharedPreferences log() {
        return activity.getSharedPreferences("LOG", 0);
    }

    @Test
    public void theDialogListsTheRecordedEntriesInOrder() {
        AppTest.putLog(activity, AppTest.TAG_BR, "first");
        // The colour and style arguments do not change the listed text, which holds each entry
        // followed by a newline, in the order added.
        AppTest.putLog(activity, AppTest.TAG_BR, "second", AppTest.COLOR_ea5550, AppTest.STYLE_BOLD);
        AppTest.putLog(activity, AppTest.TAG_SERVICE, "third");
        AppTest.showDialog(activity, "info");
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("first\nsecond\nthird\n", ((TextView) dialog.findViewById(R.id.textView_main)).getText().toString());
        assertEquals("info", ((TextView) dialog.findViewById(R.id.textView_info)).getText().toString());
    }

    private void answerDeleteDialog(int button) {
        // An entry is added first so the log is never empty before the answer, which lets a cancel
        // that keeps it be told apart from one that clears it.
        AppTest.putLog(activity, AppTest.TAG_WIDGET, "entry");
        AppTest.showDeleteDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void yesDeletesTheLogAndCancelKeepsIt() {
        answerDeleteDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(log().getAll().isEmpty());

        // This call adds a second entry, so an empty log afterwards shows that yes clears every
        // entry and not only the newest.
        answerDeleteDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(log().getAll().isEmpty());
    }
}
