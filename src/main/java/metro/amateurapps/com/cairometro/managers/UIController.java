/*
 * Groups UI helpers that share no state: a text share chooser, dialog sizing, two alert dialog
 * builders, the one-time map tutorial dialog, and fare lookup by number of stations. Language
 * codes and fare tiers are public constants read by other classes. The tutorial dialog records in
 * SharedPreferenceManager that it has been shown, but only when its button is tapped.
 */
package metro.amateurapps.com.cairometro.managers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import metro.amateurapps.com.cairometro.R;

public class UIController {

	public static UIController instance;

	public static String ARABIC_LANGUAGE = "ar";

	public static String ENGLISH_LANGUAGE = "en";

	/**
	 * Fares are grouped in three tiers by station count: up to 9, up to 16, and more. With these
	 * values each line-three fare equals the plain fare of its tier.
	 */
	public static final int FIRST_REGION_LINE_THREE_TICKET_PRICE = 5;
	public static final int FIRST_REGION_NUMBER_OF_STATIONS = 9;
	public static final int FIRST_REGION_TICKET_PRICE = 5;
	public static final int SECOND_REGION_LINE_THREE_TICKET_PRICE = 7;
	public static final int SECOND_REGION_NUMBER_OF_STATIONS = 16;
	public static final int SECOND_REGION_TICKET_PRICE = 7;
	public static final int THIRD_REGION_LINE_THREE_TICKET_PRICE = 10;
	public static final int THIRD_REGION_TICKET_PRICE = 10;

	public static UIController getInstance() {
		if (instance == null) {
			instance = new UIController();
		}
		return instance;
	}

	/**
	 * Wraps the send intent in a chooser, so the user picks the receiving app each time.
	 */
	public static void shareText(Activity context, String text) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, "Share");
		share.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(share, "Share it"));
	}

	/**
	 * Sets the dialog window to 90 percent of the screen width, for example 1080 px becomes 972,
	 * and keeps the window's current height setting.
	 */
	public static void adjustDialogWidth(Context context, Dialog dialog) {
		int screenWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9f);
		android.view.ViewGroup.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		dialog.getWindow().setLayout(screenWidth, layoutParams.height);
	}

	/**
	 * A null title falls back to the app name and a null message becomes empty. The negative
	 * button runs its callback and then cancels the dialog.
	 */
	public void displayAlertDialog(Context ctx, String alertTitle, String message, String positiveButtonText, String negativeButtonText,
								   final Runnable yesRunnable, final Runnable noRunnable, boolean cancellable) {

		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		if (alertTitle != null) {
			// Setting Dialog Title
			builder.setTitle(alertTitle);
		} else {
			builder.setTitle(ctx.getString(R.string.app_name));
		}

		// Setting Dialog Message
		builder.setMessage(message != null ? message : "").setCancelable(cancellable)
				.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if (yesRunnable != null) {
							yesRunnable.run();
						}
					}
				}).setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if (noRunnable != null) {
					noRunnable.run();
				}
				dialog.cancel();
			}
		});

		AlertDialog alert = builder.create();
		// Showing Alert Message
		alert.show();
	}

	/**
	 * Always cancellable. The single button runs its callback, if one is given, and then
	 * dismisses.
	 */
	public void displayAlertDialog(Context ctx, String alertTitle, String message, String positiveButtonText, final Runnable okRunnable) {

		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		if (alertTitle != null) {
			// Setting Dialog Title
			builder.setTitle(alertTitle);
		} else {
			builder.setTitle(ctx.getString(R.string.app_name));
		}

		// Setting Dialog Message
		builder.setMessage(message != null ? message : "").setCancelable(true)
				.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if (okRunnable != null) {
							okRunnable.run();
						}
						dialog.dismiss();
					}
				});

		AlertDialog alert = builder.create();
		// Showing Alert Message
		alert.show();
	}

	/**
	 * Because the dialog is cancellable, closing it with back or an outside tap does not save the
	 * flag, so it can be shown again.
	 */
	public void showMapTutorial(final Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.map_tutorial_dialog);
		Button gotItButton = dialog.findViewById(R.id.got_it_button);
		gotItButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SharedPreferenceManager.getInstance().saveBoolean(SharedPreferenceManager.IS_MAP_TUTORIAL_DISPLAYED_BEFORE, true);
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Picks the first tier whose limit the count does not pass. For example, 9 gives 5, 10 and 16
	 * give 7, and 17 gives 10.
	 */
	public int calculateTicketPrice(int stationsNumbers, boolean isLineThreeIncludedInTrip) {

		if (stationsNumbers <= FIRST_REGION_NUMBER_OF_STATIONS) {
			return isLineThreeIncludedInTrip ? FIRST_REGION_LINE_THREE_TICKET_PRICE : FIRST_REGION_TICKET_PRICE;
		} else if (stationsNumbers <= SECOND_REGION_NUMBER_OF_STATIONS) {
			return isLineThreeIncludedInTrip ? SECOND_REGION_LINE_THREE_TICKET_PRICE : SECOND_REGION_TICKET_PRICE;
		} else {
			return isLineThreeIncludedInTrip ? THIRD_REGION_LINE_THREE_TICKET_PRICE : THIRD_REGION_TICKET_PRICE;
		}

	}

}
