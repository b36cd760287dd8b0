/*
 * File picker screen that browses from /sdcard and lists only entries accepted by ZipFileFilter,
 * sorted with FileNameComparator. Tapping a directory re-lists it in place. Tapping a file returns
 * its path to the caller with result code 2 in the string extra "file" and closes the screen. The
 * names and paths lists are rebuilt together on each listing, so one list position indexes both.
 */
package com.bravatia.box.toolbox;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.bravatia.box.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class file extends ListActivity {

	private List names = null;
	private List paths = null;
	private String rootPath = "/sdcard";
	private TextView pathView;
	/**
	 * Holds the path of the last tapped entry, directory or file. It starts at the root.
	 */
	String currentPath = rootPath;

	/**
	 * Rebuilds both parallel lists for strPath and replaces the adapter. Earlier lists are
	 * discarded rather than appended to.
	 */
	private void showDirectory(String strPath) {
		pathView.setText(strPath);
		names = new ArrayList();
		paths = new ArrayList();
		File f = new File(strPath);
		File[] files = f.listFiles(new ZipFileFilter(this));

		// Entries to jump back to the root and to the parent directory
		if (!strPath.equals(rootPath)) {

			names.add("b1");
			paths.add(rootPath);

			names.add("b2");
			paths.add(f.getParent());

		}

		// listFiles gives null for a missing or unreadable directory. The empty array makes that
		// case show only the navigation rows.
		if (files == null) {
			files = new File[0];
		}
		Arrays.sort(files, new FileNameComparator());

		for (int i = 0; i < files.length; i++) {
			File dirOrFile = files[i];
			names.add(dirOrFile.getName());
			paths.add(dirOrFile.getPath());

		}

		setListAdapter(new FileListAdapter(this, names, paths));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fileselect);
		pathView = (TextView) this.findViewById(R.id.mPath);
		findViewById(R.id.buttonConfirm)
				.setOnClickListener(new FileSelectConfirmListener(this));
		findViewById(R.id.buttonCancle)
				.setOnClickListener(new FileSelectCancelListener(this));
		try {
			// Any exception from the first listing is dropped, leaving the list without rows.
			showDirectory(rootPath);
		} catch (Exception e) {

		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The tapped position indexes paths directly, which matches because the adapter was built
		// from the same lists.
		File file = new File((String) paths.get(position));
		if (file.isDirectory())
			try {
				currentPath = (String) paths.get(position);
				showDirectory((String) paths.get(position));

			} catch (Exception e) {
			}
		else {
			currentPath = (String) paths.get(position);
			// This intent is only handed back through setResult to the caller's onActivityResult
			// and is never started.
			Intent intent = new Intent(this, update.class);
			Bundle bundle = new Bundle();
			bundle.putString("file", currentPath);
			intent.putExtras(bundle);

			setResult(2, intent);
			finish();

		}
	}

}
