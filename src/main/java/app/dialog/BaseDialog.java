/*
 * Base for the app's alert dialogs: onCreateDialog builds an AlertDialog.Builder from the subclass
 * hooks, creates the dialog, replaces the positive button's handling and sets the window up for
 * keyboard input. Subclasses supply the layout, texts, initViews and onPositiveClick. The positive
 * button never closes the dialog on its own, so onPositiveClick must call dismissDialog when it is
 * done. The builder, dialog and contentView fields stay protected so that subclasses can add to
 * the builder and create the dialog again.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialog extends DialogFragment {

    protected AlertDialog.Builder builder;
    protected AlertDialog dialog;
    protected Context context;
    protected View contentView;

    /**
     * A layout id of 0 means no custom view: contentView stays null and onContentViewCreated is
     * skipped, yet initViews still runs, so initViews must not touch contentView in that case. A
     * null title or message leaves that part out.
     */
    private AlertDialog.Builder buildDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        final int layoutId = getLayoutId();
        if (layoutId != 0) {
            contentView = getActivity().getLayoutInflater().inflate(layoutId, null);
            onContentViewCreated();
            dialogBuilder.setView(contentView);
        }

        if (getTitle() != null) {
            dialogBuilder.setTitle(getTitle());
        }

        if (getMessage() != null) {
            dialogBuilder.setMessage(getMessage());
        }

        initViews();

        // The real click handling is set in attachShowListener, so the dialog does not close by itself
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        };
        dialogBuilder.setPositiveButton(getPositiveText(), listener);
        // With a null listener, a click on the cancel button dismisses the dialog and does nothing
        // else.
        dialogBuilder.setNegativeButton(getCancelText(), null);

        return dialogBuilder;
    }

    protected abstract int getLayoutId();

    protected abstract String getTitle();

    protected abstract String getMessage();

    protected abstract String getPositiveText();

    protected abstract String getCancelText();

    protected void onContentViewCreated() { }

    protected abstract void onPositiveClick();

    protected abstract void initViews();

    /**
     * The button can only be fetched from the dialog once it is shown, so the replacement click
     * listener is installed from onShow.
     */
    protected void attachShowListener() {
        DialogInterface.OnShowListener listener = new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button acceptButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                acceptButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPositiveClick();
                    }
                });
            }
        };
        dialog.setOnShowListener(listener);;
    }

    private void configureWindow() {
        Window window = dialog.getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Let the dialog take focus and keep the soft keyboard visible
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    /**
     * Order matters: the builder is built before create is called, and attachShowListener and
     * configureWindow both read the created dialog from the dialog field.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        builder = buildDialog();
        dialog = builder.create();
        attachShowListener();
        configureWindow();

        return dialog;
    }

    /**
     * Throws if called before onCreateDialog has set the dialog field.
     */
    public void dismissDialog() {
        dialog.dismiss();
    }
}
