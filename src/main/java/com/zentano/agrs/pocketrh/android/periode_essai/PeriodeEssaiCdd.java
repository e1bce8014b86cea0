/*
 * Computes the trial-period length for a fixed-term contract. onCreateView loads an explanation
 * page and a footer into two WebViews and wires a date picker listener to the start-date and
 * end-date fields. calcul parses both fields as dd/MM/yyyy and writes the result into
 * textViewDuree. Under 15 weeks of contract the result is one day per whole week. Otherwise it is
 * 15 days when the dates are fewer than 6 calendar months apart, and 1 month beyond that. calcul
 * depends on the fields and mainView set in onCreateView, so it must run after that.
 */
package com.zentano.agrs.pocketrh.android.periode_essai;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zentano.agrs.pocketrh.android.R;
import com.zentano.agrs.pocketrh.android.common.ui.ModalDatePickerOnFocusChangeListener;
import com.zentano.agrs.pocketrh.android.common.ui.ModalInformationPratiqueWebViewClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PeriodeEssaiCdd extends Fragment {
	private EditText editTextDebutContrat;
	private EditText editTextFinContrat;
	private View mainView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mainView = inflater.inflate(R.layout.periode_essai_cdd, container,
				false);

		WebView webView = (WebView) mainView
				.findViewById(R.id.webViewPeriodeEssaiCdd);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/LocalHTML/1-CalculerUnePeriodeDEssai-2-CDD.html");

		WebView webViewFooter = (WebView) mainView
				.findViewById(R.id.webViewPeriodeEssaiCddFooter);

		webViewFooter.loadUrl("file:///android_asset/LocalHTML/Footer.html");
		webViewFooter
				.setWebViewClient(new ModalInformationPratiqueWebViewClient());
		webView.setWebViewClient(new ModalInformationPratiqueWebViewClient());

		editTextDebutContrat = (EditText) mainView
				.findViewById(R.id.editTextDateDebutContrat);
		new ModalDatePickerOnFocusChangeListener(editTextDebutContrat, this);

		editTextFinContrat = (EditText) mainView
				.findViewById(R.id.editTextDateFinContrat);
		new ModalDatePickerOnFocusChangeListener(editTextFinContrat, this);

		return mainView;
	}

	public void calcul() {

		// If either field is empty, nothing is computed and the previous result stays on screen.
		if (editTextDebutContrat.getText().toString().matches("")
				|| editTextFinContrat.getText().toString().matches("")) {
			return;
		}

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",
				Locale.FRANCE);

		// Both calendars start at the current time, so a field that fails to parse below leaves
		// its calendar at now.
		Calendar startingCalendar = Calendar.getInstance();
		Calendar endingCalendar = Calendar.getInstance();

		TextView duree = (TextView) mainView.findViewById(R.id.textViewDuree);

		// A parse failure is only printed and the calculation goes on with whatever the calendars
		// hold.
		try {
			Date startingDate = dateFormat.parse(editTextDebutContrat.getText()
					.toString());
			startingCalendar.setTime(startingDate);

			Date endingDate = dateFormat.parse(editTextFinContrat.getText()
					.toString());
			endingCalendar.setTime(endingDate);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Only calendar months count here and the day of the month is ignored, so 31/01 to 01/02
		// gives 1.
		int diffMonth = endingCalendar.get(Calendar.MONTH)
				- startingCalendar.get(Calendar.MONTH);
		// contract length in months, counting the years between the dates
		int month = diffMonth + 12 * (endingCalendar.get(Calendar.YEAR)
				- startingCalendar.get(Calendar.YEAR));

		long diff = endingCalendar.getTimeInMillis()
				- startingCalendar.getTimeInMillis();
		// Both dates are local midnights, so rounding to whole days absorbs a daylight-saving hour.
		// Example: 01/03/2013 to 30/04/2013 gives 60, then 61 days with the end date, then 8 weeks,
		// shown as "8 jours".
		long days = Math.round(diff / (24.0 * 60 * 60 * 1000));
		// the end date is included in the contract
		days += 1;
		// one day of trial period per week of contract
		int weeks = ((int) days) / 7;

		// The order check runs after the arithmetic, so a reversed pair still computes values but
		// only shows the error text.
		if (endingCalendar.before(startingCalendar)) {
			// error
			duree.setText("Date de fin ant\u00e9rieure \u00e0 celle de d\u00e9but");
		} else {
			// Example: 01/01/2013 to 15/04/2013 is 104 days plus 1, so 105 days and 15 weeks. That
			// skips the per-week branch, and a month gap of 3 gives 15 jours.
			if (weeks < 15) {
				// Zero or one week gives the singular jour, as in 0 jour for a contract of under
				// seven days.
				if (weeks < 2) {
					duree.setText(weeks + " jour");
				} else {
					duree.setText(weeks + " jours");

				}
			} else if (month < 6) {
				duree.setText("15 jours");
			} else {
				duree.setText("1 mois");
			}
		}
}
}
