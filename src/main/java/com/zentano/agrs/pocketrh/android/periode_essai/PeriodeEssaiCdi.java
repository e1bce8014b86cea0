/*
 * Computes the end date of a trial period, and of its renewal, for a permanent contract.
 * onCreateView loads an explanation page and a footer into WebViews and wires a date picker to the
 * hiring-date field. Focusing the qualification field opens a CustomizeDialog listing
 * R.array.qualification. Picking one of the first three entries copies it into the field, runs
 * calcul and closes the dialog. calcul matches the field against stringArray, which is only loaded
 * when that dialog opens, so the dialog must have been opened before calcul can find a match.
 */
package com.zentano.agrs.pocketrh.android.periode_essai;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentano.agrs.pocketrh.android.R;
import com.zentano.agrs.pocketrh.android.common.ui.CustomizeDialog;
import com.zentano.agrs.pocketrh.android.common.ui.ModalDatePickerOnFocusChangeListener;
import com.zentano.agrs.pocketrh.android.common.ui.ModalInformationPratiqueWebViewClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class PeriodeEssaiCdi extends Fragment {
	private EditText editTextDateEmbauche;
	private EditText editTextQualification;
	private View mainView;
	/**
	 * Holds the qualification entries. It is reloaded from resources each time the dialog opens,
	 * and calcul compares the field text against it.
	 */
	private String[] stringArray;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainView = inflater.inflate(R.layout.periode_essai_cdi, container,
				false);

		WebView webView = (WebView) mainView
				.findViewById(R.id.webViewPeriodeEssaiCdi);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/LocalHTML/1-CalculerUnePeriodeDEssai-4-CDI.html");

		WebView webViewFooter = (WebView) mainView
				.findViewById(R.id.webViewPeriodeEssaiCdiFooter);

		webViewFooter.loadUrl("file:///android_asset/LocalHTML/Footer.html");
		webViewFooter
				.setWebViewClient(new ModalInformationPratiqueWebViewClient());
		webView.setWebViewClient(new ModalInformationPratiqueWebViewClient());

		editTextDateEmbauche = (EditText) mainView
				.findViewById(R.id.editTextDateEmbauche);
		new ModalDatePickerOnFocusChangeListener(editTextDateEmbauche, this);

		editTextQualification = (EditText) mainView
				.findViewById(R.id.editTextQualification);
		editTextQualification
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						// The dialog opens only when the field gains focus, not when it loses it.
						if (hasFocus) {
							final CustomizeDialog dialog = new CustomizeDialog(
									v.getContext());

							ListView listView = new ListView(v.getContext());
							listView.setBackgroundColor(Color.WHITE);

							stringArray = getResources().getStringArray(
									R.array.qualification);

							ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(
									v.getContext(),
									android.R.layout.simple_list_item_1,
									android.R.id.text1, stringArray);

							listView.setAdapter(modeAdapter);
							listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									// Positions 0 to 2 copy the matching entry into the field. Any
									// other position leaves the text as it was, yet calcul still
									// runs and the dialog still closes.
									switch (position) {
									case 0:
										editTextQualification
												.setText(stringArray[0]);
										break;

									case 1:
										editTextQualification
												.setText(stringArray[1]);
										break;

									case 2:
										editTextQualification
												.setText(stringArray[2]);
										break;

									default:
										break;
									}
									calcul();
									dialog.dismiss();
								}
							});
							dialog.addView(listView);
							dialog.show();
							// Clearing focus right away lets the next tap on the field gain focus
							// again and reopen the dialog.
							editTextQualification.clearFocus();
						}
					}
				});

		return mainView;
	}

	/**
	 * Adds a number of months to the hiring date and then subtracts one day. The first, second and
	 * third qualifications use 2, 3 and 4 months for the trial end, and double that for the
	 * renewal end. If either field is empty, or the text matches no entry, both outputs keep their
	 * previous text.
	 */
	public void calcul() {
		if (editTextDateEmbauche.getText().toString().matches("")
				|| editTextQualification.getText().toString().matches("")) {
			return;
		}

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",
				Locale.FRANCE);

		Date startingDate = null;
		Calendar startingCalendar = Calendar.getInstance();
		GregorianCalendar endingCalendar = new GregorianCalendar();

		TextView finPeriode = (TextView) mainView
				.findViewById(R.id.textDateFinPeriode);
		TextView renouvellement = (TextView) mainView
				.findViewById(R.id.textRenouvellement);

		// On a parse failure nothing is calculated and both outputs stay as they were.
		try {
			startingDate = dateFormat.parse(editTextDateEmbauche.getText()
					.toString());
			startingCalendar.setTime(startingDate);

			// The ending calendar starts from the hiring date, so the month additions below are
			// counted from that date.
			endingCalendar.setTime(startingDate);

		} catch (ParseException e) {
			e.printStackTrace();
			return;
		}

		// Example: hired 15/01/2013 with the first entry gives 15/03 minus one day, so 14/03/2013,
		// and 15/05 minus one day, so 14/05/2013 for the renewal.
		if (editTextQualification.getText().toString().equals(stringArray[0])) {
			endingCalendar.add(Calendar.MONTH, 2);
			endingCalendar.add(Calendar.DATE, -1);
			finPeriode.setText(dateFormat.format(endingCalendar.getTime()));

			// Resetting to the hiring date makes the renewal end count from hiring rather than
			// from the first end date.
			endingCalendar.setTime(startingDate);
			endingCalendar.add(Calendar.MONTH, 4);
			endingCalendar.add(Calendar.DATE, -1);
			renouvellement.setText(dateFormat.format(endingCalendar.getTime()));
		} else if (editTextQualification.getText().toString()
				.equals(stringArray[1])) {
			// Adding months clamps the day to the target month's length, so hiring on 31/01/2013
			// lands on 30/04 and shows 29/04/2013.
			endingCalendar.add(Calendar.MONTH, 3);
			endingCalendar.add(Calendar.DATE, -1);
			finPeriode.setText(dateFormat.format(endingCalendar.getTime()));

			endingCalendar.setTime(startingDate);
			endingCalendar.add(Calendar.MONTH, 6);
			endingCalendar.add(Calendar.DATE, -1);
			renouvellement.setText(dateFormat.format(endingCalendar.getTime()));
		} else if (editTextQualification.getText().toString()
				.equals(stringArray[2])) {
			// The third entry gives 4 months for the trial end, then 8 months from hiring for the
			// renewal end.
			endingCalendar.add(Calendar.MONTH, 4);
			endingCalendar.add(Calendar.DATE, -1);
			finPeriode.setText(dateFormat.format(endingCalendar.getTime()));

			endingCalendar.setTime(startingDate);
			endingCalendar.add(Calendar.MONTH, 8);
			endingCalendar.add(Calendar.DATE, -1);
			renouvellement.setText(dateFormat.format(endingCalendar.getTime()));
		}
	}
}
