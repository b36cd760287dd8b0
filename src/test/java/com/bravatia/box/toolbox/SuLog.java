/*
 * Hands tests what the su stub logged since the last take.
 */
package com.bravatia.box.toolbox;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** What stubs/su received, from the file the pom names in SU_LOG. */
final class SuLog {
	/**
	 * SU_LOG must be set; a null path makes new File throw when the class loads.
	 */
	private static final File LOG = new File(System.getenv("SU_LOG"));

	static String take() throws IOException {
		String text = LOG.exists() ? new String(Files.readAllBytes(LOG.toPath()), "UTF-8") : "";
		LOG.delete();
		return text;
	}
}
