package com.zentano.agrs.pocketrh.android.common.ui;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Made the focus listener of its field on construction. When the field gains focus it opens a
 * CustomizeDialog holding a DatePicker: OK writes the date as dd/MM/yyyy and runs the owner's
 * public calcul(), Cancel only dismisses.
 */
public class ModalDatePickerOnFocusChangeListener implements View.OnFocusChangeListener {
	private final EditText editText;
	/**
	 * The Activity or Fragment that owns the field.
	 */
	private final Object owner;

	public ModalDatePickerOnFocusChangeListener(EditText editText, Object owner) {
		this.editText = editText;
		this.owner = owner;
		editText.setOnFocusChangeListener(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			final CustomizeDialog dialog = new CustomizeDialog(v.getContext());
			final DatePicker datePicker = new DatePicker(v.getContext());
			dialog.addView(datePicker);
			dialog.showButtons();
			dialog.setOnClickListenersButtons(new View.OnClickListener() {

				@Override
				public void onClick(View button) {
					GregorianCalendar date = new GregorianCalendar(datePicker.getYear(),
							datePicker.getMonth(), datePicker.getDayOfMonth());
					editText.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
							.format(date.getTime()));
					try {
						owner.getClass().getMethod("calcul").invoke(owner);
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
					dialog.dismiss();
				}
			}, null);
			dialog.show();
			// Focus is dropped so that focusing the field again reopens the picker.
			editText.clearFocus();
		}
	}
}
