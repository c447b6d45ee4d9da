/*
 * Shows a titled dialog with an HTML body and a separate info line, both passed in the fragment
 * arguments. onCreateDialog reads the arguments, inflates the dialog_test layout and keeps its two
 * text views. onCreateView then fills them, joining the text array and rendering it through
 * AppTest.fromHtml. Neither button has an action of its own, so either one only closes the dialog.
 */
package norledor.battery.free;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class TestDialog extends DialogFragment implements DialogInterface.OnClickListener {
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_INFO = "KEY_INFO";
    public static final String KEY_TEXT = "KEY_TEXT";


    private TextView textViewMain;
    private TextView textViewInfo;
    private String info;
    private String[] strings;
    /**
     * title, info and texts go into the arguments under the same keys that onCreateDialog reads
     * back.
     */
    public static TestDialog newInstance(String title, String info, String[] texts) {
        TestDialog dialog = new TestDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_INFO, info);
        args.putStringArray(KEY_TEXT, texts);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String title = getArguments().getString(KEY_TITLE);
        info = getArguments().getString(KEY_INFO);
        strings = getArguments().getStringArray(KEY_TEXT);
        // Inflated with no parent because AlertDialog.Builder.setView attaches it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_test, null);
        textViewMain = view.findViewById( R.id.textView_main);
        textViewInfo = view.findViewById( R.id.textView_info);

        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
        builder.setView(view);
        builder.setTitle(title);
        builder.setPositiveButton("OK", this);
        builder.setNegativeButton("キャンセル", this);

        return builder.create();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
				// The text views are set in onCreateDialog; while they are null, the matching text
				// is left unset.
				if(textViewMain !=null) {
					StringBuilder sb = new StringBuilder();
					// The array is joined in order: {"a","b","c"} becomes "abc". strings must be
					// non-null here.
					for(String s :strings) sb.append(s);
					String html=sb.toString();
                    textViewMain.setText(AppTest.fromHtml(html));
				}

        if(textViewInfo !=null) {
            // info is shown as plain text, without HTML rendering.
            textViewInfo.setText(info);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
