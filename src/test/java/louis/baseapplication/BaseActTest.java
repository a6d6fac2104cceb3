/*
 * Tests BaseApplication's start-up requests, the update checker and its dialog, ReflectUtil,
 * messages sent from other threads and the HTTP requester. They run against a real HttpServer on
 * loopback, whose address reaches the code through the api.server system property. The server
 * records every request URI. The static newest field chooses which versionCode it offers, so a
 * test can switch between an update being available and none. The property is set before any test
 * runs and is cleared along with the server afterwards.
 */
package louis.baseapplication;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalvira.alipay.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.net.http.HttpRequester;
import app.net.http.HttpUtils;
import app.update.UpdateChecker;
import app.update.UpdateCheckerHolder;
import louis.ui.AboutAct;
import louis.ui.Await;
import reflect.ReflectUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActTest {
	static HttpServer server;
	/**
	 * Synchronized because the server adds to it on its own thread while the tests read it.
	 */
	static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Volatile because the server thread reads it. A value of 2 offers an update over the
	 * installed versionCode 1, while 1 offers none.
	 */
	static volatile int newest = 2;

	/** The API server on loopback: the update, the version report, a download and an echo. */
	@BeforeClass
	public static void serve() throws Exception {
		// Port 0 lets the system pick a free port, which is read back on the next line.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String address = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			requests.add(exchange.getRequestURI().toString());
			// /update answers JSON that names version newest and links to /apk on this server.
			// /echo answers with the query string and the X-Pkg header, joined by a space. Any
			// other path gets no body.
			byte[] body = path.equals("/update") ? ("{\"versionCode\":" + newest + ",\"versionName\":\"2.0\",\"description\":\"Fixes\",\"downloadUrl\":\"" + address + "/apk\"}").getBytes()
					: path.equals("/apk") ? new byte[]{1, 2, 3}
					: path.equals("/echo") ? (exchange.getRequestURI().getQuery() + " " + exchange.getRequestHeaders().getFirst("X-Pkg")).getBytes()
					: null;
			// A length of -1 sends headers only, which goes with the 404 for unknown paths.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		// Set only after start, so the server is already listening when any code reads the
		// address.
		System.setProperty("api.server", address);
	}

	@AfterClass
	public static void stop() {
		System.clearProperty("api.server");
		server.stop(0);
	}

	@Test
	public void appStartReportsAndChecks() {
		assertTrue(BaseApplication.prefs != null);
		// The start-up that Robolectric ran before this test must send both requests. The version
		// report carries version 0 and the update check carries versionCode 1 for package
		// com.zalvira.alipay.
		Await.until(() -> requests.contains("/version?package=com.zalvira.alipay&version=0")
				&& requests.contains("/update?package=com.zalvira.alipay&versionCode=1"));
		BaseApplication app = (BaseApplication) BaseApplication.context;
		// Runs onCreate again with target SDK N and the preference file deleted. Nothing is
		// asserted afterwards.
		app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		app.deleteSharedPreferences(BaseApplication.PREFS_NAME);
		app.onCreate();
	}

	@Test
	public void updateDialogAndItsButtons() throws Exception {
		UpdateChecker checker = UpdateCheckerHolder.getInstance();
		newest = 2;
		// Asks the server, which currently offers versionCode 2 over the installed 1.
		checker.checkUpdate("com.zalvira.alipay", 1);
		AboutAct act = Robolectric.buildActivity(AboutAct.class).setup().get();
		act.checkForUpdate();
		// The dialog comes only after the server answers, so the test waits while running the main
		// looper.
		Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("2.0", ((TextView) dialog.findViewById(R.id.versionName)).getText().toString());
		assertEquals("Fixes", ((TextView) dialog.findViewById(R.id.updateContent)).getText().toString());
		assertTrue(((TextView) dialog.findViewById(R.id.downloadUrl)).getText().toString().endsWith("/apk"));

		// The neutral button dismisses the dialog once the looper has run.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// The positive button brings up a ProgressDialog, which is expected to close by itself.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Await.until(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());

		File file = File.createTempFile("update", ".apk");
		// For example, the /apk body {1, 2, 3} is written to the temporary file and the call
		// returns true. Given a directory path instead, it returns false.
		assertTrue(checker.downloadTo(file.getPath()));
		assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
		assertFalse(checker.downloadTo(file.getParent()));

		newest = 1;
		checker.checkUpdate("com.zalvira.alipay", 1);
		// Clearing the recorded dialogs means that a null below shows no dialog has opened since.
		ShadowDialog.reset();
		act.checkForUpdate();
		// With newest at 1 nothing newer is offered. The sleep gives the request time to finish,
		// and idle runs whatever it posts.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void reflectionAndMessagesOffTheMainThread() throws Exception {
		// invokeMethod calls a static method when given a Class and an instance method otherwise.
		// It gives null for an unknown method or a null target, and loadClass gives null for an
		// unknown class.
		assertEquals(7, ReflectUtil.invokeMethod(Integer.class, "valueOf", new Class[]{String.class}, new Object[]{"7"}));
		assertEquals("abcd", ReflectUtil.invokeMethod("abc", "concat", new Class[]{String.class}, new Object[]{"d"}));
		assertEquals(3, ReflectUtil.invokeMethod("abc", "length"));
		assertNull(ReflectUtil.invokeMethod("abc", "nothing"));
		assertNull(ReflectUtil.invokeMethod(null, "length"));
		assertEquals(String.class, ReflectUtil.loadClass("java.lang.String", ClassLoader.getSystemClassLoader()));
		assertNull(ReflectUtil.loadClass("no.Such", ClassLoader.getSystemClassLoader()));

		// showMessage, called off the main thread, posts its work to the main looper instead of
		// running it at once, so the looper stays busy until it is idled.
		Thread thread = new Thread(() -> BaseApplication.showMessage("hello"));
		thread.start();
		thread.join();
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
	}

	@Test
	public void httpRequester() {
		HttpRequester requester = HttpUtils.createRequester();
		String address = System.getProperty("api.server");
		Map<String, Object> data = Collections.singletonMap("q", "a b");
		Map<String, Object> headers = Collections.singletonMap("X-Pkg", "p");
		// The response body comes back as bytes. For a GET the data goes into the URL-encoded
		// query, so "a b" is sent as q=a+b, and the header is sent as given.
		assertEquals("q=a+b p", new String((byte[]) requester.request(Proxy.NO_PROXY, HttpRequester.getMethod, address + "/echo", data, headers, null)));
		// null is returned for an empty URL, for port 1, and for a 404 on /missing.
		assertNull(requester.request(Proxy.NO_PROXY, HttpRequester.getMethod, "", data, headers, null));
		assertNull(requester.request(Proxy.NO_PROXY, HttpRequester.getMethod, "http://127.0.0.1:1/", data, headers, null));
		assertNull(requester.request(Proxy.NO_PROXY, HttpRequester.getMethod, address + "/missing", data, headers, null));
	}
}
