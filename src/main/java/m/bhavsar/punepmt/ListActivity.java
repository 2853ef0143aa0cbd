/*
 * Keeps only the routes whose comma-separated stops include both the origin and the destination,
 * compared after lowercasing, and lists those routes by their full text. A tap stores that row's
 * route index in shared preferences and then opens WebActivity.
 */
package m.bhavsar.punepmt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the routes of R.array.routes that pass both stops sent under "array_list"; a tapped
 * route's index goes to WebActivity under "your_int_key" in "your_prefs".
 */
public class ListActivity extends android.app.ListActivity {
	/**
	 * Parallel to the adapter rows: found.get(p) is the routes index shown at row p, which is how
	 * a tap finds its route.
	 */
	ArrayList<Integer> found = new ArrayList<Integer>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<String> arr = getIntent().getStringArrayListExtra("array_list");
		// The extra must hold at least two entries or get throws; lowercasing both sides lets
		// "Deccan" match "deccan".
		String from = arr.get(0).toLowerCase(), to = arr.get(1).toLowerCase();
		String[] routes = getResources().getStringArray(R.array.routes);
		ArrayList<String> names = new ArrayList<String>();
		for (int n = 0; n < routes.length; n++) {
			// Stops must match whole comma-separated entries, and spaces around an entry are not
			// trimmed.
			List<String> stops = Arrays.asList(routes[n].toLowerCase().split(","));
			if (stops.contains(from) && stops.contains(to)) {
				found.add(n);
				names.add(routes[n]);
			}
		}
		if (found.isEmpty())
			Toast.makeText(this, "No route found", Toast.LENGTH_SHORT).show();
		// With no matches the adapter still gets an empty list, so the screen shows no rows.
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// commit() writes synchronously, so the index is stored before startActivity runs.
		getSharedPreferences("your_prefs", Activity.MODE_PRIVATE).edit().putInt("your_int_key", found.get(position)).commit();
		Intent intent = new Intent(this, WebActivity.class);
		intent.putExtra("itemPos", position);
		startActivity(intent);
	}
}
