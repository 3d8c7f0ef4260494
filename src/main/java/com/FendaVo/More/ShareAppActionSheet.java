/*
 * Shows a mail and a cancel button; either one ends the sheet, and mail first passes this activity
 * to CommonStringAndFunction to send the share.
 */
package com.FendaVo.More;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.FendaVo.Italian.Main.R;
import com.TorveRia.CommonStringAndFunction;

/**
 * A small sheet of share choices: mail sends the app's share text, cancel closes the sheet.
 */
public class ShareAppActionSheet extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_app_action_sheet);
		findViewById(R.id.ButMail).setOnClickListener(this);
		findViewById(R.id.ButCancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ButMail)
			new CommonStringAndFunction().ShareapplicationfromActionSheet(this);
		// finish runs for both buttons, so the sheet never stays open after a tap.
		finish();
	}
}
