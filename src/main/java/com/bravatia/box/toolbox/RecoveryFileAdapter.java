/*
 * File list adapter for the recovery picker, using that activity as its context.
 */
package com.bravatia.box.toolbox;

import java.util.List;

final class RecoveryFileAdapter extends FileListAdapter {

	RecoveryFileAdapter(file_recovery activity, List names, List paths) {
		super(activity, names, paths);
	}
}
