/*
 * Shows a grid of background images and hands the tapped one back to the activity that started
 * this one. onCreate inflates the layout, attaches the inner adapter and registers a click
 * listener. The adapter and the listener both index the same resource-ID array, so a cell's grid
 * position is its array index. On a click, the chosen ID and this package's name go into a result
 * intent, and then the activity finishes.
 */
package gmg.backgrounds.one.wizard.cut;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class Main extends Activity {
	/**
	 * Holds only the most recently bound cell's image, since getView overwrites it on every call.
	 */
	private ImageView imageView;
	/**
	 * Order matters: position n in the grid both shows and returns entry n, so reordering entries
	 * changes what each cell yields.
	 */
	private Integer[] mThumbIds = { R.drawable.sb0,	R.drawable.sb1, R.drawable.sb2, R.drawable.sb3,
			R.drawable.sb4, R.drawable.sb5, R.drawable.sb6, R.drawable.sb7,
			R.drawable.sb8, R.drawable.sb9, R.drawable.sb10, R.drawable.sb11,
			R.drawable.sb12, R.drawable.sb13, R.drawable.sb14,
			R.drawable.sb15, R.drawable.sb16, R.drawable.sb17,
			R.drawable.sb18, R.drawable.sb19, R.drawable.sb20,
			R.drawable.sb21, R.drawable.sb22, R.drawable.sb23,
			R.drawable.sb24, R.drawable.sb25, R.drawable.sb26,
			R.drawable.sb27, R.drawable.sb28, R.drawable.sb29,
			R.drawable.sb30, R.drawable.sb31, R.drawable.sb32,
			R.drawable.sb33, R.drawable.sb34, R.drawable.sb35,
			R.drawable.sb36, R.drawable.sb37, R.drawable.sb38,
			R.drawable.sb39, R.drawable.sb40, R.drawable.sb41,
			R.drawable.sb42, R.drawable.sb43, R.drawable.sb44,
			R.drawable.sb45, R.drawable.sb46, R.drawable.sb47,
			R.drawable.sb48, R.drawable.sb49, R.drawable.sb50,
			R.drawable.sb51, R.drawable.sb52, R.drawable.sb53,
			R.drawable.sb54, R.drawable.sb55, R.drawable.sb56,
			R.drawable.sb57, R.drawable.sb58, R.drawable.sb59,
			R.drawable.sb60, R.drawable.sb61, R.drawable.sb62,
			R.drawable.sb63, R.drawable.sb64, R.drawable.sb65,
			R.drawable.sb66, R.drawable.sb67, R.drawable.sb68,
			R.drawable.sb69, R.drawable.sb70, R.drawable.sb71,
			R.drawable.sb72, R.drawable.sb73, R.drawable.sb74,
			R.drawable.sb75, R.drawable.sb76, R.drawable.sb77,
			R.drawable.sb78, R.drawable.sb79, R.drawable.sb80,
			R.drawable.sb81, R.drawable.sb82, R.drawable.sb83,
			R.drawable.sb84, R.drawable.sb85, R.drawable.sb86,
			R.drawable.sb87, R.drawable.sb88, R.drawable.sb89,
			R.drawable.sb90, R.drawable.sb91, R.drawable.sb92,
			R.drawable.sb93, R.drawable.sb94, R.drawable.sb95,
			R.drawable.sb96, R.drawable.sb97, R.drawable.sb98,
			R.drawable.sb99, R.drawable.sb100, R.drawable.sb101
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iconback);
		GridView gvIconBack = findViewById(R.id.gvIconBack);
		gvIconBack.setAdapter(new MyAdapter(this));

		// Return the chosen background to the caller
		gvIconBack.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				String packName = "gmg.backgrounds.one.wizard.cut";
				// Position is within range because the adapter reports exactly this array's length
				// as its count.
				int resID = mThumbIds[position];
				Intent intent = new Intent();
				intent.putExtra("packName", packName);
				intent.putExtra("resID", resID);
				// The result must be set before finish() for the caller to receive it.
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	public class MyAdapter extends BaseAdapter {
		private Context mContext;

		public MyAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return mThumbIds.length;
		}

		public Object getItem(int position) {
			return mThumbIds[position];
		}

		public long getItemId(int position) {
			// Item IDs are plain positions, so they are not stable if the array changes.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				// Inflates only when no recycled view is supplied; attachToRoot is false because
				// the GridView adds the view itself.
				view = getLayoutInflater().inflate(R.layout.mygrid, parent, false);

			}
			// Rebinds the image on every call, since a recycled view may have shown a different
			// position.
			imageView = view.findViewById(R.id.ivIconBack);
			imageView.setImageResource(mThumbIds[position]);
			return view;

		}
	}
}
