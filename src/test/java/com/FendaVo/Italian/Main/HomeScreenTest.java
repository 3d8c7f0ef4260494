/*
 * Checks the home screen's labels, download visibility and list rows, first in Italian and then
 * after picking English.
 */
package com.FendaVo.Italian.Main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;

public class HomeScreenTest extends AppCase {

	private String text(int id) {
		return ((Button)home.findViewById(id)).getText().toString();
	}

	private String row(int position) {
		return ((ListView)home.findViewById(R.id.ListMain)).getAdapter().getItem(position).toString();
	}

	@Test
	public void startsInItalianAndPickingEnglishRelabels() {
		assertEquals("Italian", ((Spinner)home.findViewById(R.id.Language)).getSelectedItem());
		assertEquals("Contattaci", text(R.id.ButContact));
		assertEquals("Condivisione Applicazione", text(R.id.ButShare));
		// The button is hidden because AppCase cleared the download flag.
		assertEquals(View.GONE, home.findViewById(R.id.ButDownload).getVisibility());
		assertEquals("Lezione 1", row(0));
		assertEquals("WL 2", row(1));
		// One lesson plus 15 + 24 + 21 + 19 word lists makes 80 rows, so row 79 is the last one.
		assertEquals(1 + 15 + 24 + 21 + 19, ((ListView)home.findViewById(R.id.ListMain)).getCount());
		assertEquals("WL 78", row(79));

		pick("English");
		assertEquals("Contact Us", text(R.id.ButContact));
		assertEquals("Share Application", text(R.id.ButShare));
		// The label is set even while the button is hidden.
		assertEquals("Download Audio", text(R.id.ButDownload));
		assertEquals("Lesson 1", row(0));
	}
}
