/*
 * Robolectric tests that drive the calculator pages as a user would: fields are focused to open
 * the CustomizeDialog date picker or list, dates are typed or picked, and calcul() or the
 * listeners fill the result views. Helpers start a section, select a tab by index and return its
 * fragment, and find dialog contents through R.id.dialog_content; SectionsTest reuses tab.
 */
package com.zentano.agrs.pocketrh.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentano.agrs.pocketrh.android.periode_essai.PeriodeEssaiCdd;
import com.zentano.agrs.pocketrh.android.procedure.ProcedureConvocation;
import com.zentano.agrs.pocketrh.android.procedure.ProcedureNotification;
import com.zentano.agrs.pocketrh.android.public_holidays.PublicHolidays;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

	/**
	 * Fields are tapped, as a person does.
	 */
	@Before
	public void touchMode() {
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
	}

	@Test
	public void datePickedFillsTheFieldAndCalculatesWhileCancelKeepsIt() {
		// Tab 0 of Procedure is the convocation page; OK writes 07/01/2013 and runs calcul, which
		// gives 15/01/2013.
		View convocation = tab(Procedure.class, 0).getView();
		EditText courrier = (EditText) convocation.findViewById(R.id.editTextCourrier);
		pickDate(courrier, 2013, Calendar.JANUARY, 7, R.id.button_ok);
		assertEquals("07/01/2013", courrier.getText().toString());
		assertEquals("15/01/2013", text(convocation, R.id.textViewDateEntretienPossible));

		// Cancel closes the dialog without writing the field or recalculating, so both keep the
		// January values.
		pickDate(courrier, 2014, Calendar.MARCH, 3, R.id.button_cancel);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("07/01/2013", courrier.getText().toString());
		assertEquals("15/01/2013", text(convocation, R.id.textViewDateEntretienPossible));
	}

	@Test
	public void linkInAPageOpensInADialog() {
		View licenciement = tab(Preavis.class, 1).getView();
		WebView footer = (WebView) licenciement.findViewById(R.id.webViewPreavisLicenciementFooter);
		String link = "file:///android_asset/LocalHTML/6-Informations.html";
		// Returning true means the footer WebView does not navigate: it keeps Footer.html while
		// the dialog's WebView loads the link.
		assertTrue(shadowOf(footer).getWebViewClient().shouldOverrideUrlLoading(footer, link));

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The WebView added by ModalInformationPratiqueWebViewClient is the first child of the
		// dialog content.
		WebView modal = (WebView) content(dialog).getChildAt(0);
		assertEquals(link, shadowOf(modal).getLastLoadedUrl());
		assertEquals("file:///android_asset/LocalHTML/Footer.html", shadowOf(footer).getLastLoadedUrl());
	}

	@Test
	public void periodeEssaiCddDependsOnTheContractLength() {
		PeriodeEssaiCdd cdd = (PeriodeEssaiCdd) tab(PeriodeEssai.class, 1);
		// Longer contracts give longer periods, from 1 jour up to 1 mois for about five months,
		// and an end before the start gives the error text instead of a duration.
		assertEquals("1 jour", cdd(cdd, "01/03/2013", "10/03/2013"));
		assertEquals("8 jours", cdd(cdd, "01/03/2013", "30/04/2013"));
		assertEquals("15 jours", cdd(cdd, "01/01/2013", "30/04/2013"));
		assertEquals("1 mois", cdd(cdd, "31/01/2013", "01/07/2013"));
		assertEquals("Date de fin ant\u00e9rieure \u00e0 celle de d\u00e9but",
				cdd(cdd, "01/07/2013", "01/03/2013"));
		// 35 days across the change to summer time, which makes the 31st of March 23 hours long.
		TimeZone zone = TimeZone.getDefault();
		// The default zone is process-wide, so it is restored in finally even if the assertion
		// fails.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
		try {
			assertEquals("5 jours", cdd(cdd, "01/03/2013", "04/04/2013"));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void periodeEssaiCdiEndsByQualification() {
		View cdi = tab(PeriodeEssai.class, 3).getView();
		((EditText) cdi.findViewById(R.id.editTextDateEmbauche)).setText("15/01/2013");
		// Row 0 ends the period two months less a day after hire, 14/03, and the renewal two
		// months later, 14/05; row 2 uses four months, giving 14/05 and 14/09.
		chooseQualification(cdi, 0);
		assertEquals("14/03/2013", text(cdi, R.id.textDateFinPeriode));
		assertEquals("14/05/2013", text(cdi, R.id.textRenouvellement));
		chooseQualification(cdi, 2);
		assertEquals("14/05/2013", text(cdi, R.id.textDateFinPeriode));
		assertEquals("14/09/2013", text(cdi, R.id.textRenouvellement));
		((EditText) cdi.findViewById(R.id.editTextDateEmbauche)).setText("janvier");
		// With a hire date that does not parse, choosing row 1 leaves the previous end date,
		// 14/05/2013, in place.
		chooseQualification(cdi, 1);
		assertEquals("14/05/2013", text(cdi, R.id.textDateFinPeriode));
	}

	@Test
	public void preavisLicenciementFollowsTheCheckedButton() {
		View licenciement = tab(Preavis.class, 1).getView();
		TextView preavis = (TextView) licenciement.findViewById(R.id.textViewPreavisLicenciement);
		// radio0 comes again last to check that the text follows a return to an earlier choice,
		// not only new ones.
		int[] radios = { R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio0 };
		int[] texts = { R.string.TextRadio0, R.string.TextRadio1, R.string.TextRadio2, R.string.TextRadio0 };
		for (int i = 0; i < radios.length; i++) {
			licenciement.findViewById(radios[i]).performClick();
			assertEquals(licenciement.getContext().getString(texts[i]), preavis.getText().toString());
		}
	}

	@Test
	public void convocationPassesSundaysAndHolidays() {
		ProcedureConvocation convocation = (ProcedureConvocation) tab(Procedure.class, 0);
		// Monday 29/04/2013: 1 May is a holiday, Saturday 4 May counts, Monday 6 is the fifth day.
		((EditText) convocation.getView().findViewById(R.id.editTextCourrier)).setText("29/04/2013");
		convocation.calcul();
		assertEquals("07/05/2013", text(convocation.getView(), R.id.textViewDateEntretienPossible));
	}

	@Test
	public void movableHolidaysFallOnTheirDays() throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
		// Easter Mondays, Pentecost Mondays and an Ascension Thursday over several years, dates
		// that move with Easter each year.
		PublicHolidays holidays = new PublicHolidays();
		for (String day : new String[] { "09/06/2014", "02/04/2018", "21/05/2018", "22/04/2019",
				"30/05/2019", "10/06/2019" }) {
			assertTrue(day, holidays.isPublicHolidays(sdf.parse(day)));
		}
	}

	@Test
	public void notificationGivesTheSendingDateAndTheDeadline() {
		ProcedureNotification notification = (ProcedureNotification) tab(Procedure.class, 2);
		View view = notification.getView();
		EditText entretien = (EditText) view.findViewById(R.id.editTextDateEntretien);
		entretien.setText("10/01/2013");
		notification.calcul();
		assertEquals("15/01/2013", text(view, R.id.textViewDateEnvoiPossible));
		assertEquals("09/02/2013", text(view, R.id.textViewDateLimiteNotification));
		// On the last day of its month, the deadline is the day before the next month's last.
		entretien.setText("30/04/2013");
		notification.calcul();
		assertEquals("04/05/2013", text(view, R.id.textViewDateEnvoiPossible));
		assertEquals("30/05/2013", text(view, R.id.textViewDateLimiteNotification));
		// A date that does not parse leaves both results as they were.
		entretien.setText("mardi");
		notification.calcul();
		assertEquals("04/05/2013", text(view, R.id.textViewDateEnvoiPossible));
		assertEquals("30/05/2013", text(view, R.id.textViewDateLimiteNotification));
	}

	@Test
	public void indemniteFromSalaryAndHireDate() {
		// Indemnite is a plain activity, not a section, so its fields are found under
		// android.R.id.content.
		Indemnite indemnite = Robolectric.setupActivity(Indemnite.class);
		View view = indemnite.findViewById(android.R.id.content);
		EditText salaire = (EditText) view.findViewById(R.id.editTextSalaireMoyen);
		EditText embauche = (EditText) view.findViewById(R.id.editDateIndemnite);
		salaire.setText("3000");
		// A salary alone, with no hire date yet, leaves the amount empty.
		assertEquals("", text(view, R.id.textViewMontantIndemnite));

		pickDate(embauche, yearsMonthsAgo(4, 6), R.id.button_ok);
		// 4 years 6 months at 3000 give 4.5 × 3000 / 5 = 2700, shown as 0.9 month of salary.
		assertEquals("2700.00", text(view, R.id.textViewMontantIndemnite));
		assertEquals("Equivalent \u00e0 0.9 mois de salaire", text(view, R.id.textViewIndemniteNbMois));

		pickDate(embauche, yearsMonthsAgo(12, 0), R.id.button_ok);
		// 12 years give 8000, which matches 12 × 3000 / 5 = 7200 plus 2 × 3000 × 2/15 = 800 for
		// the two years past ten.
		assertEquals("8000.00", text(view, R.id.textViewMontantIndemnite));

		pickDate(embauche, yearsMonthsAgo(0, 3), R.id.button_ok);
		// Three months of service give 0.00 and no month count.
		assertEquals("0.00", text(view, R.id.textViewMontantIndemnite));
		assertEquals("", text(view, R.id.textViewIndemniteNbMois));

		// A hire date one year ahead gives 0.00 and the message asking for an earlier date.
		pickDate(embauche, yearsMonthsAgo(-1, 0), R.id.button_ok);
		assertEquals("0.00", text(view, R.id.textViewMontantIndemnite));
		assertEquals("Veuillez entrer une date ant\u00e9rieure \u00e0 celle d'aujourd'hui",
				text(view, R.id.textViewIndemniteNbMois));

		// A salary or a hire date that does not parse yet leaves the amount as it was.
		salaire.setText(".");
		embauche.setText("mardi");
		// Setting the salary again recalculates with the unparsable date, which keeps the 0.00
		// from the last valid calculation.
		salaire.setText("3000");
		assertEquals("0.00", text(view, R.id.textViewMontantIndemnite));
	}

	private static Fragment tab(Class<? extends SectionActivity> section, int index) {
		// Each call starts a fresh activity.
		return tab(Robolectric.setupActivity(section), index);
	}

	/**
	 * Shows the tab and returns its fragment.
	 */
	static Fragment tab(SectionActivity activity, int index) {
		FragmentTabHost tabHost = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
		tabHost.setCurrentTab(index);
		// Idling lets the fragment transaction started by setCurrentTab commit, so
		// findFragmentByTag can find it under the tab's label.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
	}

	private static String cdd(PeriodeEssaiCdd cdd, String debut, String fin) {
		((EditText) cdd.getView().findViewById(R.id.editTextDateDebutContrat)).setText(debut);
		((EditText) cdd.getView().findViewById(R.id.editTextDateFinContrat)).setText(fin);
		cdd.calcul();
		return text(cdd.getView(), R.id.textViewDuree);
	}

	private static void chooseQualification(View cdi, int position) {
		cdi.findViewById(R.id.editTextQualification).requestFocus();
		// chooseQualification focuses the field, which opens a dialog whose content holds the list
		// as its first child, then clicks the row at that position.
		ListView list = (ListView) content(ShadowDialog.getLatestDialog()).getChildAt(0);
		list.performItemClick(null, position, position);
	}

	private static Calendar yearsMonthsAgo(int years, int months) {
		Calendar date = Calendar.getInstance();
		// Years are taken off before months; negative counts move the date forward, as the future
		// hire date case uses.
		date.add(Calendar.YEAR, -years);
		date.add(Calendar.MONTH, -months);
		return date;
	}

	private static void pickDate(EditText field, Calendar date, int button) {
		pickDate(field, date.get(Calendar.YEAR), date.get(Calendar.MONTH),
				date.get(Calendar.DAY_OF_MONTH), button);
	}

	/**
	 * Focuses the field, sets the date in the picker that opens and presses one of its buttons.
	 */
	private static void pickDate(EditText field, int year, int month, int day, int button) {
		// Focus fires ModalDatePickerOnFocusChangeListener, which opens the picker and then clears
		// the field's focus, so each call opens a new one.
		assertTrue(field.requestFocus());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((DatePicker) content(dialog).getChildAt(0)).updateDate(year, month, day);
		// R.id.button_ok writes the date and runs calcul on the owner; R.id.button_cancel only
		// dismisses.
		dialog.findViewById(button).performClick();
	}

	private static ViewGroup content(Dialog dialog) {
		return (ViewGroup) dialog.findViewById(R.id.dialog_content);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
