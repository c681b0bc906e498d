/*
 * Shows an authorisation form whose texts come from a JSON "authorisation" intent extra, parsed
 * with Gson into an Authorisation. It reports agreement back to the calling activity as RESULT_OK.
 * onCreate parses the extra first and builds the views only when parsing produced an object;
 * otherwise it leaves through onBackPressed. Both buttons log an EventTracker event before
 * leaving.
 */
package com.lanrovio.oneapp.activity_billings;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.Authorisation;
import com.lanrovio.oneapp.util.EventTracker;

public class AuthorisationFormActivity extends DelegateActivity {

	private Authorisation authorisation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authorisation_form);

		EventTracker.INSTANCE.enterAutoPaymentRequestPage(this);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("authorisation")) {
				// Gson returns null for a null JSON string, so an extra that is present but null
				// ends up on the same onBackPressed path as a missing one.
				authorisation = new Gson().fromJson(bundle.getString("authorisation"), Authorisation.class);
			}
		}

		// initializeComponents dereferences authorisation on every line, so it must only run once
		// the parse has produced an object.
		if (authorisation != null) {
			initializeComponents();
		} else {
			onBackPressed();
		}
	}

	private void initializeComponents() {
		TextView textViewTitle = findViewById(R.id.textView_title);
		TextView textViewHeader = findViewById(R.id.textView_header);
		TextView textViewSubject = findViewById(R.id.textView_subject);
		TextView textViewContent = findViewById(R.id.textView_content);
		Button buttonPositive = findViewById(R.id.button_positive);
		TextView textViewNegativeLink = findViewById(R.id.textView_link_negative);

		textViewTitle.setText(authorisation.getTitle());
		textViewHeader.setText(authorisation.getHeader());
		textViewSubject.setText(authorisation.getSubject());
		textViewContent.setText(authorisation.getContent());
		buttonPositive.setText(authorisation.getPositiveButton());
		textViewNegativeLink.setText(authorisation.getNegativeButton());
		// OR-ing keeps the view's existing paint flags and only adds underlining to the subject.
		textViewSubject.setPaintFlags(textViewSubject.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		buttonPositive.setOnClickListener(new SingleClickListener() {
			@Override
			protected void onSingleClick(View view) {
				EventTracker.INSTANCE.clickAgreeAutoPayment(AuthorisationFormActivity.this);
				// The result intent carries no extras, so the caller can only read agreement from
				// the RESULT_OK code. setResult has to come before finish for the code to be
				// delivered.
				Intent data = new Intent();
				setResult(RESULT_OK, data);
				finish();
			}
		});

		textViewNegativeLink.setOnClickListener(new SingleClickListener() {
			@Override
			protected void onSingleClick(View view) {
				EventTracker.INSTANCE.clickCancelAutoPayment(AuthorisationFormActivity.this);
				onBackPressed();
			}
		});
	}
}
