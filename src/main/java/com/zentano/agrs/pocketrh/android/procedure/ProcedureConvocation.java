/*
 * Computes the earliest date for the preliminary interview from the date the convocation letter
 * was sent. onCreateView loads the explanatory and footer pages and stores the view and the date
 * EditText in fields. It then hands that field and this fragment to a
 * ModalDatePickerOnFocusChangeListener. calcul reads the field, counts working days forward using
 * a PublicHolidays instance and writes the result into a TextView. Because calcul depends on those
 * fields, it must run after onCreateView.
 */
package com.zentano.agrs.pocketrh.android.procedure;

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
import com.zentano.agrs.pocketrh.android.public_holidays.PublicHolidays;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Déclenchement de la procédure disciplinaire
 */
public class ProcedureConvocation extends Fragment{
	
	/**
	 * Kept so that calcul can look up the result TextView after inflation.
	 */
	private View mainView;
	private EditText editTextCourrier;
	/**
	 * Asked by calcul whether each stepped-over day is a public holiday.
	 */
	private PublicHolidays publicHolidays = new PublicHolidays();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainView = inflater.inflate(R.layout.procedure_convocation, container, false);
		
		WebView webView = (WebView)mainView.findViewById(R.id.webViewProcedureConvocation);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/LocalHTML/7-ProcedureDisciplinaire-1-Convocation.html");
		
		WebView webViewFooter = (WebView)mainView.findViewById(R.id.webViewProcedureConvocationFooter);
		webViewFooter.loadUrl("file:///android_asset/LocalHTML/Footer.html");
		webViewFooter.setWebViewClient(new ModalInformationPratiqueWebViewClient());

		webView.setWebViewClient(new ModalInformationPratiqueWebViewClient());
		
		editTextCourrier = (EditText)mainView.findViewById(R.id.editTextCourrier);
		new ModalDatePickerOnFocusChangeListener(editTextCourrier, this);
		
		return mainView;
	}
	
	/**
	 * Calcul la date d'entretien possible en rajoutant 5 jours ouvrés
	 * et en excluant les jours fériés
	 */
	public void calcul() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
		GregorianCalendar dateEntretien = new GregorianCalendar();
		TextView textViewDateEntretienPossible = (TextView)mainView.findViewById(R.id.textViewDateEntretienPossible);
		// Working days still to add. Sundays and public holidays never count, and the last day
		// counted may not be a Saturday.
		int nbJoursAvantEntretien = 5;
		try {
			Date startingDate= sdf.parse(editTextCourrier.getText().toString());
			dateEntretien.setTime(startingDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		while(nbJoursAvantEntretien > 0) {
			dateEntretien.add(Calendar.DATE, 1);
			if(dateEntretien.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY && !publicHolidays.isPublicHolidays(dateEntretien.getTime())) {
				if(nbJoursAvantEntretien == 1) {
					if(dateEntretien.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY){
						nbJoursAvantEntretien--;
					}
				}
				else {
					nbJoursAvantEntretien--;
				}
			}
		}
		// One more day is added after the fifth counted day. For example, with a letter sent on a
		// Monday and no holiday: Tuesday, Wednesday, Thursday and Friday count for four days.
		// Saturday is skipped as the last day and Sunday is skipped. Monday completes the count,
		// and this line gives Tuesday of the following week.
		dateEntretien.add(Calendar.DATE, 1);

		textViewDateEntretienPossible.setText(sdf.format(dateEntretien.getTime()));
	}

}
