/*
 * A yes/cancel confirmation dialog whose title and message travel in the fragment arguments, so
 * they are read again whenever the dialog is rebuilt. The host activity receives the answer.
 * onAttach takes the host as listener when it implements OnMessageDialogListener, onClick forwards
 * only the positive button, and onDetach drops the reference.
 */
package norledor.battery.free;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class MessageDialog extends DialogFragment implements DialogInterface.OnClickListener {
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_MESSAGE = "KEY_MESSAGE";

    /**
     * onCreateDialog reads its title and message from the arguments set here, so create the dialog
     * through this method.
     */
    public static MessageDialog newInstance(String title, String message) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String title = getArguments().getString(KEY_TITLE);
        String message = getArguments().getString(KEY_MESSAGE);

        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
        builder.setTitle(title);
        builder.setMessage( message );
        // Both buttons send clicks to this fragment's onClick; cancel is ignored there and only
        // closes the dialog.
        builder.setPositiveButton("はい", this);
        builder.setNegativeButton("キャンセル", this);

        return builder.create();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // A host that does not implement the interface leaves the listener null, and clicks then
        // do nothing beyond closing the dialog.
        if (null != activity && activity instanceof OnMessageDialogListener) {
            onMessageDialogListener = (OnMessageDialogListener)activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached dialog keeps no reference to the old activity.
        onMessageDialogListener = null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the button constant; only BUTTON_POSITIVE reaches the listener, passed on
        // unchanged.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            if (null != onMessageDialogListener) {
                onMessageDialogListener.onMessageDialogClick(which);
            }
        }
    }

    private OnMessageDialogListener onMessageDialogListener;

    public interface OnMessageDialogListener {
        void onMessageDialogClick(int which);
    }
}
