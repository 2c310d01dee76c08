/*
 * A confirm dialog with a message and two buttons whose labels are passed in, reporting the choice
 * to the host activity. newInstance stores the three strings in the fragment arguments, and
 * onCreateDialog reads them back to build the alert. onActivityCreated casts the host activity to
 * Listener. Each button passes the fragment's tag, so one activity can tell several dialogs apart.
 */
package net.brasatix.recommender.fragment.utility;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class OkCancelDialogFragment extends DialogFragment {

    private static String MESSAGE = "message_key";
    private static String OK = "ok_key";
    private static String CANCEL = "cancel_key";

    private Listener callbackActivity;

    /**
     * Implemented by the host activity; tag is the tag the dialog was shown with.
     */
    public interface Listener {
        void ok(String tag);
        void cancel(String tag);
    }

    public static OkCancelDialogFragment newInstance(String message, String okCommand, String cancelCommand) {
        OkCancelDialogFragment fragment = new OkCancelDialogFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        args.putString(OK, okCommand);
        args.putString(CANCEL, cancelCommand);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // A host activity that does not implement Listener fails here with a
            // ClassCastException naming that activity.
            this.callbackActivity = (OkCancelDialogFragment.Listener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement Listener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Captured as final for use in the click handlers. The handlers read callbackActivity only
        // when a button is pressed, so it only needs to be set before then.
        final String tag = getTag();

        String message = bundle.getString(MESSAGE);
        String okCommand = bundle.getString(OK);
        String cancelCommand = bundle.getString(CANCEL);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity() , AlertDialog.THEME_DEVICE_DEFAULT_LIGHT );

        builder.setMessage(message);
        builder.setPositiveButton(okCommand, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                callbackActivity.ok(tag);
            }
        }).setNegativeButton(cancelCommand, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                callbackActivity.cancel(tag);
            }
        });
        return builder.create();
    }

}
