/*
 * Shows or hides the soft keyboard for a given EditText through the system InputMethodManager.
 */
package com.gartanor.b2bshop.framwork.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {
	public static void openKeybord(EditText ed, Context context) {
		InputMethodManager inputManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(ed, InputMethodManager.RESULT_SHOWN);
		// After the showSoftInput request, this also forces the input method to toggle with
		// SHOW_FORCED.
		inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	public static void closeKeybord(EditText ed, Context context) {
		InputMethodManager inputManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding uses the window token of the EditText, so it acts on the keyboard serving the
		// window that holds that field.
		inputManager.hideSoftInputFromWindow(ed.getWindowToken(),
				InputMethodManager.RESULT_UNCHANGED_SHOWN);
	}
}
