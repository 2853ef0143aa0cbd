/*
 * Shows a bundled HTML page chosen by an integer kept in shared preferences, with a banner ad and
 * an interstitial shown on Back. onCreate loads both ads, reads the page number, enables
 * JavaScript and zoom in the WebView, then calls find to load the asset. The banner is paused,
 * resumed and destroyed along with the activity.
 */
package m.bhavsar.punepmt;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WebActivity extends Activity {
	private WebView webView;
	String pageFooter,pageSubtitle,pageTitle;
	String[] message;
	int i = 1,j = 0,k=0,page=0,flag = 0,x=0;
	int flag1 = 0;
	String main[] = null;
	String[][] route = new String[380][100];
	String[] stop1 ={"sndt","sarabag"};
	String[] stop={"Kondhawa","Kothrud","Katraj"};
	AdView mAdView;
	SharedPreferences sp;
	InterstitialAd mInterstitial;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webcontent);
		mAdView = findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		
		mInterstitial = new InterstitialAd(getApplicationContext());
		mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitial.loadAd(new AdRequest.Builder().build());
		
		x =getIntent().getIntExtra("itemPos", 0);
		
		sp = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
		// When no number is stored, the default of -1 gives the asset path -1.htm.
		page = sp.getInt("your_int_key", -1);
		webView = findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		// JavaScript is enabled so that scripts inside the bundled pages run.
		webSettings.setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
	
		find();
	}
	
	
	public void find(){
			if(flag1 == 0)
			webView.loadUrl("file:///android_asset/" + page + ".htm");
			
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
		// The interstitial is shown first, then the normal back handling finishes this screen.
		mInterstitial.show();
		super.onBackPressed();
	}
	
	
}
