/*
 * Builds the main screen and walks the siblings of textView1, printing one line per view. Each
 * line holds the view's class name, then the text in quotes and the hint for text views, then
 * every suggested stop for autocomplete fields.
 */
package m.bhavsar.punepmt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: launches the app on Robolectric and prints the entry screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		ViewGroup screen = (ViewGroup) AppTest.launch().findViewById(R.id.textView1).getParent();
		for (int i = 0; i < screen.getChildCount(); i++) {
			View view = screen.getChildAt(i);
			String line = view.getClass().getSimpleName();
			if (view instanceof TextView)
				line += " \"" + ((TextView) view).getText() + "\" " + ((TextView) view).getHint();
			// An AutoCompleteTextView is also a TextView, so its line holds both text and hint and
			// then the suggestions, with the first one prefixed by ", suggests ".
			if (view instanceof AutoCompleteTextView) {
				Adapter stops = ((AutoCompleteTextView) view).getAdapter();
				for (int j = 0; j < stops.getCount(); j++) line += (j == 0 ? ", suggests " : ", ") + stops.getItem(j);
			}
			System.out.println(line);
		}
	}
}
