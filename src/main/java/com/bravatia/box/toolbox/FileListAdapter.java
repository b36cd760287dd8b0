/*
 * Backs a file list with two parallel lists. names supplies the row count and labels, and paths
 * supplies the items and the files whose type picks the icon, so both lists must have equal
 * length.
 */
package com.bravatia.box.toolbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravatia.box.R;

import java.io.File;
import java.util.List;

class FileListAdapter extends BaseAdapter {
	private final Context context;
	private final List names;
	private final List paths;

	FileListAdapter(Context context, List names, List paths) {
		this.context = context;
		this.names = names;
		this.paths = paths;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// A row is inflated only when no recycled row is given. Every branch below sets both
			// the text and the icon, so a reused row keeps nothing from its old position.
			view = LayoutInflater.from(context).inflate(R.layout.file_row, parent, false);
		}
		String name = (String) names.get(position);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		TextView text = (TextView) view.findViewById(R.id.name);
		// The names b1 and b2 mark the go-to-root and go-up rows, which get fixed labels and icons
		// instead of a file lookup.
		if (name.equals("b1")) {
			text.setText("返回根目录");
			icon.setImageResource(R.drawable.file_root);
		} else if (name.equals("b2")) {
			text.setText("返回上一级");
			icon.setImageResource(R.drawable.file_up);
		} else {
			text.setText(name);
			icon.setImageResource(new File((String) paths.get(position)).isDirectory()
					? R.drawable.file_folder : R.drawable.file_doc);
		}
		return view;
	}
}
