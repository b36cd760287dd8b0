/*
 * File list adapter for the logo picker, and it behaves exactly like FileListAdapter.
 */
package com.bravatia.box.toolbox;

import android.content.Context;

import java.util.List;

final class LogoFileAdapter extends FileListAdapter {

	LogoFileAdapter(file_logo activity, Context context, List names, List paths) {
		super(context, names, paths);
	}
}
