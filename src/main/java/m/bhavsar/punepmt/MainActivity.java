/*
 * Main screen where the user picks a starting stop and a destination, with a banner ad and an
 * interstitial ad. Both fields autocomplete from the listofstops string array resource. The route
 * button checks that neither field is empty, then passes the trimmed pair to ListActivity in an
 * ArrayList extra named array_list. Other buttons open About or the app's store page, and Back
 * asks for confirmation before showing the interstitial and closing.
 */
package m.bhavsar.punepmt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends Activity {
	private Button button;
	private TextView now;
	private EditText et;
	private EditText from, to; 
	private AutoCompleteTextView autoFrom, autoTo;
	private String listview_array[] = {"Swargate","Shivaji nagar","Karve Road","lausn","dude","zantamatic","yz rockers","nero","anno","opd"};
	private ArrayList<String> array_sort = new ArrayList<String>();
	int textlength = 0;
	String[] match = null;
	String[] main = null;
	int i = 0,j = 0,k = 0;
	int flag = 0;
	String match1, match2;
	AdView mAdView;
	String[][] route;
	InterstitialAd mInterstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);		
	
		// The interstitial is loaded at creation so it may be ready by the time the exit dialog
		// calls show on it.
		mInterstitial = new InterstitialAd(getApplicationContext());
		mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitial.loadAd(new AdRequest.Builder().build());
		
		mAdView = findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		
		button = findViewById(R.id.buttonUrl);
		now = findViewById(R.id.textView1);
		autoFrom = findViewById(R.id.autoCompleteTextView1);
		autoTo = findViewById(R.id.autoCompleteTextView2);
		
		
		// One adapter serves both fields, so origin and destination offer the same list of stop
		// names.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,getResources().getStringArray(R.array.listofstops));
		autoFrom.setAdapter(adapter);
		autoTo.setAdapter(adapter);
		final Activity activity = this;
		button.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View arg0) {
		
			match1 = autoFrom.getText().toString();
			match2 = autoTo.getText().toString();
		
		// Only one message is shown per click because both-empty is checked first; with From set
		// to Swargate and To left empty, the second branch fires and asks only for the
		// destination.
		if (match1.length()==0 && match2.length()==0) {
			Toast.makeText(MainActivity.this, "Enter Your Location and Destination", Toast.LENGTH_SHORT).show();
			flag = 1;
		}
		else if(match2.length()==0){
			Toast.makeText(MainActivity.this, "Enter Your Destination", Toast.LENGTH_SHORT).show();
			flag = 1;
		}
		else if(match1.length()==0) {
			Toast.makeText(MainActivity.this, "Enter Your Location", Toast.LENGTH_SHORT).show();
			flag = 1;
		}
		match1 = match1.trim();
		match2 = match2.trim();
			
		// Index 0 is the origin and index 1 the destination, and ListActivity receives them in
		// that order under the key array_list.
		ArrayList<String> arr = new ArrayList<String>();
		arr.add(match1);
		arr.add(match2);
		
		if(flag == 0){
			Intent intent = new Intent(activity,ListActivity.class);
	    	intent.putExtra("array_list", arr);
	    	startActivity(intent);
		}
		else{
			// Resetting flag here means each click starts validation from 0, so a rejected attempt
			// does not block the next one.
			flag = 0;
		}
	}
});
	
	Button b2 = findViewById(R.id.buttonabout);	
	b2.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			Intent intent = new Intent(activity, About.class);
			startActivity(intent);
					 
		}
		});
	
	Button b3 = findViewById(R.id.buttonrate);	
	b3.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Uri uri = Uri.parse("market://details?id=com.example.punepmt");
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// If no app handles the market scheme, startActivity throws and a toast is shown
			// instead of the screen crashing.
			try {
			    startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
			    Toast.makeText(MainActivity.this.getApplicationContext(), "Error opening Market!", Toast.LENGTH_SHORT).show();
			}
		}
		});
}
	@Override
	protected void onPause() {
	    mAdView.pause();
	    super.onPause();
	}
	@Override
	protected void onResume() {
	    super.onResume();
	    mAdView.resume();
	}
	@Override
	protected void onDestroy() {
	    mAdView.destroy();
	    super.onDestroy();
	}
	
	
	@Override
	public void onBackPressed() {
		
		// setCancelable(false) means Back or an outside tap cannot dismiss the dialog, so only Yes
		// or No closes it, and No just leaves the screen open.
		new AlertDialog.Builder(this)
		.setMessage("Are you sure you want to exit?")
	    .setCancelable(false)
	    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int id) {	
	        	// The interstitial is shown before finish so the ad appears as this activity
	        	// closes.
	        	mInterstitial.show();
	        	finish();
	        }
	    })
	    .setNegativeButton("No", null)
		.show();
		
	}
}
