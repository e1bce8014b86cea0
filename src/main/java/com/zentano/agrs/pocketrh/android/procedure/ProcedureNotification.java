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
 * Notification
 * l'employeur ne peut pas prendre plus d’un mois pour notifier la sanction à compter de la date de l'entretien préalable
 */
public class ProcedureNotification extends Fragment{
	
	private View mainView;
	private EditText editTextDateEntretien;
	private PublicHolidays publicHolidays = new PublicHolidays();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainView = inflater.inflate(R.layout.procedure_notification, container, false);
		
		WebView webView = (WebView)mainView.findViewById(R.id.webViewProcedureNotification);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/LocalHTML/7-ProcedureDisciplinaire-3-Notification.html");
		
		WebView webViewFooter = (WebView)mainView.findViewById(R.id.webViewProcedureNotificationFooter);
		webViewFooter.loadUrl("file:///android_asset/LocalHTML/Footer.html");
		webViewFooter.setWebViewClient(new ModalInformationPratiqueWebViewClient());
		
		webView.setWebViewClient(new ModalInformationPratiqueWebViewClient());
		
		editTextDateEntretien = (EditText)mainView.findViewById(R.id.editTextDateEntretien);
		new ModalDatePickerOnFocusChangeListener(editTextDateEntretien, this);
		
		return mainView;
	}

	/**
	 * Calcul la date d'envoi de la lettre recommandée possible en rajoutant 2 jours ouvrés
	 * et en excluant les jours fériés
	 * Calcul la date limite pour prendre la sanction à compter de la date de l'entretien (un mois moins un jour)
	 */
	public void calcul() {
		TextView textViewDateEnvoiPossible = (TextView)mainView.findViewById(R.id.textViewDateEnvoiPossible);
		TextView textViewDateLimiteNotification = (TextView)mainView.findViewById(R.id.textViewDateLimiteNotification);
		// SimpleDateFormat is lenient by default, so out-of-range fields roll over, e.g. 32/01
		// reads as the 1st of February.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
		Date dateEntretien = null;
		GregorianCalendar datePrevu = new GregorianCalendar();
		int nbJoursAvantEnvoi = 2;
		// If the text does not parse, nothing is calculated and both results stay as they were.
		try {
			dateEntretien = sdf.parse(editTextDateEntretien.getText().toString());
			datePrevu.setTime(dateEntretien);
		} catch (ParseException e) {
			e.printStackTrace();
			return;
		}
		// Same rule as the interview count, but with two days. For a Thursday interview, Friday
		// counts, the weekend is passed and Monday is the second. After the extra day below, the
		// sending date is Tuesday.
		while(nbJoursAvantEnvoi > 0) {
			datePrevu.add(Calendar.DATE, 1);
			if(datePrevu.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY && !publicHolidays.isPublicHolidays(datePrevu.getTime())) {
				if(nbJoursAvantEnvoi == 1) {
					if(datePrevu.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY){
						nbJoursAvantEnvoi--;
					}
				}
				else {
					nbJoursAvantEnvoi--;
				}
			}
		}
		// On ajoute un jour pour avoir la date du lendemain pour envoyer le RAR
		datePrevu.add(Calendar.DATE, 1);
		
		textViewDateEnvoiPossible.setText(sdf.format(datePrevu.getTime()));
		
		//-------------------
		// Date limite pour prendre la sanction à compter de l'entretien préalable
		GregorianCalendar jourEntretien = new GregorianCalendar();
		jourEntretien.setTime(dateEntretien);
		
		// This reuses datePrevu after its text has been shown. One month minus one day means 15
		// March gives 14 April. add(MONTH) clamps to the shorter month, so 31 January gives 28
		// February, then 27 February.
		datePrevu.setTime(dateEntretien);
		datePrevu.add(Calendar.MONTH, 1);
		datePrevu.add(Calendar.DATE, -1);
		// When the interview falls on the last day of its month, the deadline becomes the day
		// before the last day of the next month. So 30 April gives 30 May instead of 29 May, and
		// 28 February in a non-leap year gives 30 March.
		if(jourEntretien.get(Calendar.DATE) == jourEntretien.getActualMaximum(Calendar.DATE)) {
			datePrevu.set(Calendar.DATE, datePrevu.getActualMaximum(Calendar.DATE) - 1);
		}

		textViewDateLimiteNotification.setText(sdf.format(datePrevu.getTime()));
	}
	
}
