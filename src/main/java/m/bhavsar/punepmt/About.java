package m.bhavsar.punepmt;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells what the app does, from R.string.about_text.
 */
public class About extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
