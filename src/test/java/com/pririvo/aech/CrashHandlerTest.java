/*
 * Drives the crash handler that the application's onCreate installs. Each crash on a background
 * thread must be passed on to the default handler that was set before onCreate, must show one
 * toast, and must be appended to aech.log in the files directory.
 */
package com.pririvo.aech;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import louis.ui.Await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final File log = new File(app.getFilesDir(), "aech.log");

	/**
	 * Throws on a fresh thread and joins it, so every uncaught-exception handler has run before
	 * this returns.
	 */
	private static void crash(String message) throws InterruptedException {
		Thread thread = new Thread(() -> {
			throw new IllegalStateException(message);
		});
		thread.start();
		thread.join();
	}

	@Test
	public void crashesAreLoggedToastedAndHandedOn() throws Exception {
		AtomicReference<Throwable> handedOn = new AtomicReference<>();
		// This is set before onCreate, so the handler installed there finds it and must hand each
		// crash on to it.
		Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.set(throwable));
		app.onCreate();
		crash("first");
		assertEquals("first", handedOn.get().getMessage());
		Await.until(() -> ShadowToast.shownToastCount() == 1);
		crash("second");
		String text = new String(Files.readAllBytes(log.toPath()));
		// Two entries appear in crash order, so the log is appended to and not rewritten. Each
		// entry is a date line, a msgs line and then the stack trace, and (?s) lets .* run across
		// the lines.
		assertTrue(text.matches("(?s)=>date = [-0-9]+ [:0-9]+\r\n=>msgs = first\r\njava.lang.IllegalStateException: first\n\tat .*"
				+ "=>date = .*\r\n=>msgs = second\r\njava.lang.IllegalStateException: second\n.*"));
	}

	@Test
	public void anUnwritableLogIsOnlyPrinted() throws Exception {
		// Puts a directory where the log file belongs, so that writing the log fails.
		assertTrue(log.mkdirs());
		AtomicReference<Throwable> handedOn = new AtomicReference<>();
		Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.set(throwable));
		app.onCreate();
		crash("lost");
		assertEquals("lost", handedOn.get().getMessage());
		assertTrue(log.isDirectory());
	}
}
