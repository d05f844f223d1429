/*
 * Builds and shows dialogs on an Activity that can only be closed through their labelled actions.
 * Each method fills the same builder, requests a window without a title, turns off cancel on
 * outside touch and shows the dialog. The confirm variants wrap the caller's ResultCallback and
 * item in a CallbackClickListener, so the OK-labelled action dismisses the dialog and then reports
 * the item. Labels come from the platform's android.R.string ok and cancel, except in showChoice,
 * where the caller supplies both texts.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import androidx.appcompat.app.b_2;

public class DialogUtils {

	public static void showAlert(Activity activity, String message) {
		// Only this method checks the activity; a null or finishing activity is skipped without a
		// dialog, while the other methods expect a live one.
		if (activity != null && !activity.isFinishing()) {
			b_2.a_2 dialogBuilder = new b_2.a_2(activity);
			dialogBuilder.a.k = false;
			dialogBuilder.a.f = message;
			dialogBuilder.f(activity.getString(android.R.string.ok), FragmentDismissListener.plain);
			Dialog dialog = dialogBuilder.a();
			// Window features have to be requested before the dialog's content is set, so this
			// call stays ahead of show.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

	public static void showConfirm(Activity activity, String message, DialogUtils.ResultCallback callback, Object item) {
		b_2.a_2 dialogBuilder = new b_2.a_2(activity);
		dialogBuilder.a.k = false;
		dialogBuilder.a.f = message;
		dialogBuilder.f(activity.getString(android.R.string.ok), new CallbackClickListener(callback, item, 0));
		// Cancel only dismisses, and the callback is never reached.
		dialogBuilder.d(activity.getString(android.R.string.cancel), OrderDismissListener.orderDetail);
		Dialog dialog = dialogBuilder.a();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void showChoice(Activity activity, String message, DialogUtils.ResultCallback callback, Object item, String positiveText, String negativeText) {
		b_2.a_2 dialogBuilder = new b_2.a_2(activity);
		dialogBuilder.a.k = false;
		dialogBuilder.a.f = message;
		// The caller's two texts go in alongside a kind-1 CallbackClickListener and
		// DetailDismissListener.pin, which only dismisses.
		dialogBuilder.a.g = positiveText;
		dialogBuilder.a.h = new CallbackClickListener(callback, item, 1);
		dialogBuilder.a.i = negativeText;
		dialogBuilder.a.j = DetailDismissListener.pin;
		Dialog dialog = dialogBuilder.a();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void showConfirmAction(Activity activity, String message, DialogUtils.ResultCallback callback, Object item) {
		b_2.a_2 dialogBuilder = new b_2.a_2(activity);
		dialogBuilder.a.k = false;
		dialogBuilder.a.f = message;
		dialogBuilder.f(activity.getString(android.R.string.ok), new CallbackClickListener(callback, item, 2));
		Dialog dialog = dialogBuilder.a();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@SuppressWarnings("WeakerAccess")
	public interface ResultCallback {
		void onSelected(Object item);
	}

}
