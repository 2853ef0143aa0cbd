/*
 * Drives the app's screens under Robolectric. A test reaches each screen by building the activity
 * an intent names. search reuses one MainActivity across calls within a test, types both stops,
 * presses search and peeks at the intent that was started, or null when the button started
 * nothing. Toasts, dialogs and loaded URLs are read back through Robolectric shadows.
 */
package m.bhavsar.punepmt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the app from its launcher intent, each next screen from the intent the last one sent. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * JUnit makes a new AppTest for each test, so this starts null in every test and search
	 * launches it on first use.
	 */
	MainActivity main;

	static Activity start(Intent intent) throws Exception {
		// setup() drives the activity to resumed, so its views exist. asSubclass throws if the
		// named class is not an Activity.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	static MainActivity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		return (MainActivity) start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	static Activity next(Activity activity) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started intent can be
		// followed only once.
		return start(shadowOf(activity).getNextStartedActivity());
	}

	Intent search(String from, String to) throws Exception {
		if (main == null) main = launch();
		((TextView) main.findViewById(R.id.autoCompleteTextView1)).setText(from);
		((TextView) main.findViewById(R.id.autoCompleteTextView2)).setText(to);
		main.findViewById(R.id.buttonUrl).performClick();
		// Peeking leaves the intent queued, so next(main) can still open the screen it names.
		return shadowOf(main).peekNextStartedActivity();
	}

	@Test
	public void searchSendsTrimmedStopsToListActivity() throws Exception {
		Intent intent = search("Deccan ", "Katraj");
		assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
		// The trailing space typed after "Deccan" must be gone from the extra.
		assertEquals(Arrays.asList("Deccan", "Katraj"), intent.getStringArrayListExtra("array_list"));
	}

	@Test
	public void emptyFieldBlocksSearchUntilBothAreTyped() throws Exception {
		// A blocked search starts nothing, so the peek stays null; the toast tells which field is
		// empty.
		assertNull(search("", ""));
		assertEquals("Enter Your Location and Destination", ShadowToast.getTextOfLatestToast());
		assertNull(search("Deccan", ""));
		assertEquals("Enter Your Destination", ShadowToast.getTextOfLatestToast());
		assertNull(search("", "Deccan"));
		assertEquals("Enter Your Location", ShadowToast.getTextOfLatestToast());
		assertNotNull(search("Deccan", "Katraj"));
	}

	@Test
	public void rateWithoutMarketAppShowsError() throws Exception {
		main = launch();
		// With checkActivities on, startActivity throws when no app resolves the intent, so the
		// rate button's error path runs.
		shadowOf(main.getApplication()).checkActivities(true);
		main.findViewById(R.id.buttonrate).performClick();
		assertEquals("Error opening Market!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksAndYesFinishes() throws Exception {
		main = launch();
		main.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work queued on the main looper, so the Yes click's effect lands before
		// isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void stopFieldsSuggestListOfStops() throws Exception {
		main = launch();
		String[] stops = main.getResources().getStringArray(R.array.listofstops);
		for (int id : new int[] {R.id.autoCompleteTextView1, R.id.autoCompleteTextView2}) {
			Adapter adapter = ((AutoCompleteTextView) main.findViewById(id)).getAdapter();
			assertEquals(stops.length, adapter.getCount());
			for (int i = 0; i < stops.length; i++) assertEquals(stops[i], adapter.getItem(i));
		}
	}

	@Test
	public void stopsOnTwoRoutesListBothAndTapOpensRoutePage() throws Exception {
		search("pune station", "Shivaji nagar");
		ListActivity list = (ListActivity) next(main);
		// Exactly two routes list both stops.
		assertEquals(2, list.getListAdapter().getCount());
		list.getListView().performItemClick(null, 0, 0);
		// The first row maps to route index 1, so route 0 lacks one of the two stops.
		assertEquals(1, list.getSharedPreferences("your_prefs", Activity.MODE_PRIVATE).getInt("your_int_key", -1));
		WebActivity web = (WebActivity) next(list);
		// Route index 1 leads to asset 1.htm, and the next line's open throws if that asset is
		// missing.
		assertEquals("file:///android_asset/1.htm", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
		web.getAssets().open("1.htm").close();
	}

	@Test
	public void stopsOnNoRouteListNothingAndSayNoRoute() throws Exception {
		search("Katraj", "Kothrud");
		// No route holds both stops, so the list is empty and the "No route found" toast shows.
		assertEquals(0, ((ListActivity) next(main)).getListAdapter().getCount());
		assertEquals("No route found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutButtonOpensAboutText() throws Exception {
		main = launch();
		main.findViewById(R.id.buttonabout).performClick();
		About about = (About) next(main);
		// About's layout root sits as the first child of the content frame and must be a TextView
		// for this cast.
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(about.getString(R.string.about_text), text.getText().toString());
	}
}
