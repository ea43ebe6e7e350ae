/*
 * Launches Main with an empty Intent and idles the main looper. It then prints the item count and
 * the entry name drawn in each laid-out cell. When the position property is set, it scrolls to
 * that cell, taps it, and prints the result code, both extras and whether the activity is
 * finishing.
 */
package gmg.backgrounds.one.wizard.cut;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: runs Main under Robolectric as a caller would, prints what the grid shows and, given
 * -Dposition=N, taps cell N and prints what the caller gets back. Not a test; the README runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		Main main = Robolectric.buildActivity(Main.class, new Intent()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = main.findViewById(R.id.gvIconBack);
		System.out.println("items: " + grid.getCount());
		StringBuilder shown = new StringBuilder("cells laid out:");
		for (int i = 0; i < grid.getChildCount(); i++) {
			ImageView imageView = grid.getChildAt(i).findViewById(R.id.ivIconBack);
			int resID = shadowOf(imageView.getDrawable()).getCreatedFromResId();
			shown.append(' ').append(main.getResources().getResourceEntryName(resID));
		}
		System.out.println(shown);

		// Without -Dposition the run stops after printing the layout, so no tap happens.
		String position = System.getProperty("position");
		if (position == null) {
			return;
		}
		int n = Integer.parseInt(position);
		// Scrolling first, then idling, makes sure position n has a laid-out child even when it
		// lies beyond the first screen.
		grid.setSelection(n);
		shadowOf(Looper.getMainLooper()).idle();
		// Children are indexed from the first visible position, so with position 54 first visible,
		// n = 57 is child 3.
		grid.performItemClick(grid.getChildAt(n - grid.getFirstVisiblePosition()), n, grid.getItemIdAtPosition(n));
		ShadowActivity shadow = shadowOf(main);
		Intent result = shadow.getResultIntent();
		int resID = result.getIntExtra("resID", 0);
		// The hex form of resID matches how resource ids are usually written, and the entry name
		// beside it confirms which image came back.
		System.out.println("tapped " + n + ": result " + (shadow.getResultCode() == Activity.RESULT_OK ? "RESULT_OK" : shadow.getResultCode())
				+ ", packName " + result.getStringExtra("packName") + ", resID 0x" + Integer.toHexString(resID)
				+ " (" + main.getResources().getResourceEntryName(resID) + "), finishing " + main.isFinishing());
	}
}
