/*
 * Runs a block of shell commands in a root shell. It starts su, or the bundled binary when that
 * file exists, writes the commands and an exit line to the shell's stdin, and reads stdout to end
 * of stream before waiting for the shell. Errors are only printed, so callers get no result or
 * status.
 */
package com.bravatia.box.toolbox;

import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public final class RootShell {

	/**
	 * Each call starts a fresh shell, so a cd or mount change in one call is not in effect for the
	 * next call's shell session.
	 */
	protected static void runCommand(String commands) {
		String su = null;
		Process process = null;
		try {
			// Use the bundled root binary when it is installed, otherwise plain su
			if (!new File("/system/bin/apktv_8267659").exists()) {
				su = "su ";
			}
			if (new File("/system/bin/apktv_8267659").exists()) {
				su = "apktv_8267659 ";
			}
			process = Runtime.getRuntime().exec(su);
			OutputStream processInput = process.getOutputStream();
			DataOutputStream outputStream = new DataOutputStream(
					processInput);
			outputStream.writeBytes(commands + "\n");
			// The exit line ends the shell after the commands, which lets the read loop below
			// reach end of stream.
			outputStream.writeBytes("exit\n");
			outputStream.flush();
			// Drain the shell's output so a full pipe cannot block it
			InputStream processOutput = process.getInputStream();
			byte[] buffer = new byte[1024];
			while (processOutput.read(buffer) != -1) {
			}
			process.waitFor();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (process != null) {
				process.destroy();
			}
		}

	}
}
