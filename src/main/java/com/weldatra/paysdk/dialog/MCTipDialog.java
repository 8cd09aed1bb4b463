/*
 * Shows one text message as a frameless dialog fragment. Builder stores the message in a Bundle.
 * Its show method adds a new MCTipDialog to the given FragmentManager under the tag MCTipDialog,
 * with that Bundle as the dialog's arguments. onCreateView then reads the message back into a dark
 * grey TextView with white text.
 */
package com.weldatra.paysdk.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldatra.paysdk.utils.MCHInflaterUtils;
import com.weldatra.paysdk.utils.MCLog;

/**
 * Dialog showing a message.
 */
public class MCTipDialog extends DialogFragment {

	private static final String TAG = "MCTipDialog";
	private static final String KEY_MESSAGE = "message";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style is found by name at runtime; getIdentifier gives 0 when the current package
		// has no style of that name.
		setStyle(DialogFragment.STYLE_NO_FRAME, MCHInflaterUtils.getIdByName(getActivity(), "style", "mch_MCTipDialog"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView message = new TextView(getActivity());
		message.setBackgroundColor(Color.DKGRAY);
		message.setTextColor(Color.WHITE);
		message.setPadding(40, 30, 40, 30);
		message.setText(getArguments().getString(KEY_MESSAGE));
		return message;
	}

	public static class Builder {
		private Bundle mBundle = new Bundle();

		public Builder setMessage(String message) {
			mBundle.putString(KEY_MESSAGE, message);
			return this;
		}

		public MCTipDialog show(Context context, FragmentManager fm) {
			if (fm == null) {
				MCLog.e(TAG, "show error : fragment manager is null.");
				return null;
			}
			MCTipDialog dialog = new MCTipDialog();
			dialog.setArguments(mBundle);
			// commitAllowingStateLoss lets the add go through even after the activity has saved
			// its state.
			fm.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
			return dialog;
		}
	}
}
