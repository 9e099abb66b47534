/*
 * A yes/no dialog preference that stores nothing and calls onConfirmed only when the dialog is
 * closed with the positive button. The constructor sets title, message and button text through
 * overridable build methods; by default there is no title or message and the buttons read yes and
 * no.
 */
package com.braverel.packteo.modules.settings;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import com.braverel.packteo.R;

public class CommonConfirmPreferenceDialog extends DialogPreference {

	protected Context context;

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CommonConfirmPreferenceDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Assigned before setupDialog because the build methods read context.
		this.context = context;

		// Not persistent, so closing the dialog writes no value to SharedPreferences.
		setPersistent(false);

		setupDialog();
	}

	private void setupDialog() {

		setDialogTitle(buildTitle());
		setDialogMessage(buildMessage());
		setPositiveButtonText(buildPositiveText());
		setNegativeButtonText(buildNegativeText());
	}

	protected  String buildNegativeText() {

		return context.getString(R.string.common_dialog_no);
	}

	protected String buildPositiveText() {

		return context.getString(R.string.common_dialog_yes);
	}

	protected  String buildMessage() {

		return null;
	}

	protected  String buildTitle() {

		return null;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {

		super.onDialogClosed(positiveResult);

		if (positiveResult) {
			onConfirmed();
		}
	}

	protected void onConfirmed() {}
}
