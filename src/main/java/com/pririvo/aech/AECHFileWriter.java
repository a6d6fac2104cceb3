/*
 * Turns a throwable into its message plus a stack trace preceded by CRLF, and passes both with
 * itself to a FileAppendThread.
 */
package com.pririvo.aech;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends one record per throwable to the crash log file.
 */
class AECHFileWriter implements IAECHReporter {

	final String filePath;

	AECHFileWriter(String filePath) {
		this.filePath = filePath;
	}

	String getFileName() {
		return "aech.log";
	}

	/**
	 * Uses a fixed US-locale pattern, so the digits and separators do not change with the device
	 * language.
	 */
	static String getPrintToTextTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	@Override
	public void report(Throwable throwable) {
		StringWriter trace = new StringWriter();
		throwable.printStackTrace(new PrintWriter(trace));
		FileAppendThread thread = new FileAppendThread(this, throwable.getMessage(), "\r\n" + trace);
		thread.start();
		// the record must be written before the crash goes on
		try {
			// If this wait is interrupted, report returns without waiting any longer.
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
