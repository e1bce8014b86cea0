/*
 * Estimates a severance amount from an average monthly salary and a hiring date. Two WebViews show
 * an explanatory page and a footer from the app's assets, with footer links handled by
 * ModalInformationPratiqueWebViewClient, and the date field is handed to
 * ModalDatePickerOnFocusChangeListener. The salary field's text watcher runs calcul on each
 * change; calcul reads both fields, counts the full years and months worked up to today, and
 * writes the amount and its equivalent in months of salary to two text views.
 */
package com.zentano.agrs.pocketrh.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zentano.agrs.pocketrh.android.common.ui.ModalDatePickerOnFocusChangeListener;
import com.zentano.agrs.pocketrh.android.common.ui.ModalInformationPratiqueWebViewClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Indemnite extends ActionBarActivity {
	
	EditText salaireMoyen;
	EditText dateEmbauche;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indemnite);

		WebView webviewIndemnite = (WebView) findViewById(R.id.webViewIndemnite);
		webviewIndemnite.loadUrl("file:///android_asset/LocalHTML/3-IndemnitesLegalesDeLicenciement.html");

		WebView webviewIndemniteFooter = (WebView) findViewById(R.id.webViewIndemniteFooter);
		webviewIndemniteFooter.loadUrl("file:///android_asset/LocalHTML/Footer.html");
		
		webviewIndemniteFooter.setWebViewClient(new ModalInformationPratiqueWebViewClient());
		
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	
		salaireMoyen = (EditText) findViewById(R.id.editTextSalaireMoyen);
		salaireMoyen.addTextChangedListener(new TextWatcher() {
			
			public void afterTextChanged(Editable s) {}
			                                                                                          
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			                                                                              
			// This runs on every keystroke, so calcul receives partial input such as an empty
			// field or a lone "." and must leave the display alone in those cases.
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				calcul();
			}
			                                                                          
		});
		
		salaireMoyen.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			    if(actionId==EditorInfo.IME_ACTION_DONE) {
			    	v.clearFocus();
			        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			    }
				// Returning false leaves the system's default handling of the action in place
				// after the keyboard is hidden.
				return false;
			}
		});

		dateEmbauche = (EditText) findViewById(R.id.editDateIndemnite);
		new ModalDatePickerOnFocusChangeListener(dateEmbauche, this);

	}
	
	@Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	  boolean consumed = false;
	  if(item.getItemId() == android.R.id.home) {
	   finish();
	   consumed = true;
	  }
	  else {
	   consumed = super.onOptionsItemSelected(item);
	  }
	  return consumed;
	 }
	
	
	@SuppressLint("SimpleDateFormat")  
	public void calcul(){
		// Nothing is computed until both fields hold text; matches("") is true only for an empty
		// string.
		if(!salaireMoyen.getText().toString().matches("") && !dateEmbauche.getText().toString().matches("")){
		double sM;
		double anneesAuDelaDeDix = 0;
		int an = 0;
		int moi = 0;
		int j = 0;
		float indem;
		if(salaireMoyen.getText().toString().matches("")){
			sM = 0;
		}else{
			// A salary still being typed, such as a lone ".", is not a number yet: nothing changes.
			try {
				sM = Double.parseDouble(salaireMoyen.getText().toString());
			} catch (NumberFormatException e) {
				return;
			}
		}
		
        // The date must be in dd/MM/yyyy form; unparsable text returns early and leaves the
        // previous result on screen.
        SimpleDateFormat formatage = new SimpleDateFormat("dd/MM/yyyy",Locale.FRANCE);  
        Date dt = null;  
        Calendar debut = Calendar.getInstance();  
        Calendar fin = Calendar.getInstance();   
       
        try {  
           dt = formatage.parse(dateEmbauche.getText().toString());  
             
        } catch (ParseException e) {  
           e.printStackTrace();  
           return;
        }  
    
        debut.setTime(dt);   
       
        // fin holds the current date, so these are raw field differences; the zero-based month
        // numbers cancel out in the subtraction.
        j = fin.get(Calendar.DAY_OF_MONTH) -debut.get(Calendar.DAY_OF_MONTH);  
        moi = fin.get(Calendar.MONTH)- debut.get(Calendar.MONTH);  
        an = fin.get(Calendar.YEAR) - debut.get(Calendar.YEAR);  
       
        // For a hire on 20/03/2010 and a date of 15/06/2024: j=-5, so moi goes from 3 to 2 and an
        // is 14. On 19/06 j=-1, so j+1=0 and the month still counts.
        if(j+1 < 0) {moi--;}  
          
        // This borrows a year when the month count is negative. For a hire on 10/11/2020 and a
        // date of 05/03/2024: moi=-8, then -9 after the day check, and the result is moi=3, an=3.
        if(moi < 0){  
             moi= (moi + 12) % 12;  
             an--;  
        }
    
        
        if(an<1){
        	indem = 0;
        }else{
        // One fifth of the salary per year, plus a share for the extra months (float division).
        // With sM=3000, an=14 and moi=2: 14*600 + 2/12*600 = 8500.
        indem = (float) (an*(sM/5)+moi/12f*(sM/5));
        }
        if(an>10){
        	anneesAuDelaDeDix = an - 10;
        	// Each full year beyond ten adds two fifteenths of the salary; the extra months are
        	// not counted here. Continuing the example: 8500 + 4*400 = 10100.
        	indem = (float) (indem + anneesAuDelaDeDix*(2.*sM/15));
        }
        TextView montant = (TextView) findViewById(R.id.textViewMontantIndemnite);
        // The decimal separator follows the device's default locale.
        montant.setText(String.format("%.2f",indem));
        
        if(indem == 0){
        	// A zero amount with a hiring date later than now means the date is in the future;
        	// Calendar.compareTo returns 1 in that case.
        	if(debut.compareTo(fin)==1){
        		TextView moisToTV = (TextView) findViewById(R.id.textViewIndemniteNbMois);
                moisToTV.setText("Veuillez entrer une date ant\u00e9rieure \u00e0 celle d'aujourd'hui");
        	}else{
        	    TextView moisToTV = (TextView) findViewById(R.id.textViewIndemniteNbMois);
	            moisToTV.setText("");
        	}
        }else{
        // This branch only runs for a nonzero amount, which needs a nonzero salary, so the divisor
        // is never zero. In the example, 10100/3000 shows as 3.4 months.
        float moisDeSalaire = (float) (indem/sM);
        TextView moisToTV = (TextView) findViewById(R.id.textViewIndemniteNbMois);
        moisToTV.setText("Equivalent \u00e0 "+ String.format("%.1f",moisDeSalaire)+" mois de salaire");
        }
	}
	}
}
