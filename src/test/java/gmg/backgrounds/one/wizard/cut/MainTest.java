/*
 * Robolectric tests that launch Main, let its main looper settle, then check its background grid.
 * The launch method fills the main and grid fields before each test, and shownBy reads a cell's
 * image back to a resource entry name. Together the tests cover the items the adapter holds and
 * their numeric order, the cells drawn on screen, the result a tap sends back to the caller, reuse
 * of a recycled cell, and agreement between the R ids and the packed resources.
 */
package gmg.backgrounds.one.wizard.cut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private Main main;
	private GridView grid;

	@Before
	public void launch() {
		main = Robolectric.buildActivity(Main.class).setup().get();
		// Runs pending main-looper work so the grid has laid out its children before any test
		// counts or reads them.
		shadowOf(Looper.getMainLooper()).idle();
		grid = main.findViewById(R.id.gvIconBack);
	}

	private String shownBy(View cell) {
		ImageView imageView = cell.findViewById(R.id.ivIconBack);
		// The shadow records the resource id the drawable was loaded from, so a cell showing sb57
		// yields the entry name "sb57".
		return main.getResources().getResourceEntryName(shadowOf(imageView.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void browsingShowsEveryBackgroundInNumericOrder() {
		assertEquals(102, grid.getCount());
		for (int i = 0; i < grid.getCount(); i++) {
			assertEquals("sb" + i, main.getResources().getResourceEntryName((Integer) grid.getItemAtPosition(i)));
		}
		// More than four laid-out children means the loop below checks a real screenful of cells.
		assertTrue(grid.getChildCount() > 4);
		for (int i = 0; i < grid.getChildCount(); i++) {
			assertEquals("sb" + i, shownBy(grid.getChildAt(i)));
		}
	}

	@Test
	public void tappingABackgroundReturnsItToTheCaller() {
		// At launch the first visible position is 0, so child 10 is the cell for position 10.
		grid.performItemClick(grid.getChildAt(10), 10, grid.getItemIdAtPosition(10));
		ShadowActivity shadow = shadowOf(main);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals("gmg.backgrounds.one.wizard.cut", shadow.getResultIntent().getStringExtra("packName"));
		// The default 0 is returned if resID is absent, which makes the assertion fail.
		assertEquals(R.drawable.sb10, shadow.getResultIntent().getIntExtra("resID", 0));
		assertTrue(main.isFinishing());
	}

	@Test
	public void aRecycledCellShowsItsNewPosition() {
		BaseAdapter adapter = (BaseAdapter) grid.getAdapter();
		View cell = adapter.getView(0, null, grid);
		// Passing the first cell as the convert view for position 57 must return that same view,
		// rebound to sb57.
		assertSame(cell, adapter.getView(57, cell, grid));
		assertEquals("sb57", shownBy(cell));
	}

	@Test
	public void idsInRNameTheSameResourcesInThePackedApk() throws Exception {
		// Walks every nested R class and its fields, for example R.drawable.sb10, which must
		// resolve to "gmg.backgrounds.one.wizard.cut:drawable/sb10".
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				assertEquals(main.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
						main.getResources().getResourceName(field.getInt(null)));
			}
		}
	}
}
