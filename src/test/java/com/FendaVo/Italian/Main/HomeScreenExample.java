/*
 * Not a test: prints the home screen's language, its contact and share labels and every list row,
 * and asserts nothing, so it passes whatever it prints.
 */
package com.FendaVo.Italian.Main;

import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;

/** Not a test: starts the app as the launcher does and prints what its home screen shows. */
public class HomeScreenExample extends AppCase {

	@Test
	public void printHomeScreen() {
		System.out.println("Language: " + ((Spinner)home.findViewById(R.id.Language)).getSelectedItem());
		for (int id : new int[] {R.id.ButContact, R.id.ButShare})
			System.out.println("[" + ((Button)home.findViewById(id)).getText() + "]");
		ListView list = home.findViewById(R.id.ListMain);
		for (int i = 0; i < list.getCount(); i++)
			System.out.println("  " + list.getAdapter().getItem(i));
	}
}
