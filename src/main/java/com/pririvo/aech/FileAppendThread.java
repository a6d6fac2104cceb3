/*
 * Appends one entry to the writer's log file on its own thread, creating the file if absent, then
 * writing a date line, the message and the result.
 */
package com.pririvo.aech;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class FileAppendThread extends Thread {

	private final AECHFileWriter writer;
	private final String message;
	private final String result;

	FileAppendThread(AECHFileWriter writer, String msg, String result) {
		this.writer = writer;
		this.message = msg;
		this.result = result;
	}

	@Override
	public void run() {
		// update the file:
		String fileName = writer.getFileName();
		File myFile = new File(writer.filePath, fileName);
		if (!myFile.exists()) {
			try {
				// A creation failure is only printed, and the append below is still attempted.
				myFile.createNewFile();
				myFile.setWritable(true);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		FileOutputStream fOut = null;
		try {
			// The true flag opens in append mode, so earlier entries stay in the file.
			fOut = new FileOutputStream(myFile, true);
			
			fOut.write(("=>date = " + AECHFileWriter.getPrintToTextTime() + "\r\n=>msgs = " + message).getBytes());
			fOut.write(result.getBytes());
			fOut.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			try {
				// fOut is still null if the stream constructor threw, so close is guarded.
				if (fOut != null) {
					fOut.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
}
