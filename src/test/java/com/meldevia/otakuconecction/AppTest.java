/*
 * Runs the app's activities under Robolectric against feeds served by an HttpServer on 127.0.0.1.
 * serveFeeds installs that server as the JVM's HTTP proxy, so the app's real feed URLs arrive
 * there and are answered from the feeds map. Each test puts the bodies it needs into the map and
 * starts an activity with run. It then uses next to wait for the activity that one launches, whose
 * extras carry the parsed feed.
 */
package com.meldevia.otakuconecction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevia.otakuconecctionanimeymanga.DetailActivityanimeymanga;
import com.meldevia.otakuconecctionanimeymanga.ListActivityanimeymanga;
import com.meldevia.otakuconecctionanimeymanga.SplashActivityanimeymanga;
import com.meldevia.otakuconecctioncine.SplashActivitycine;
import com.meldevia.otakuconecctionparser.DOMParser;
import com.meldevia.otakuconecctionparser.RSSFeed;
import com.meldevia.otakuconecctionparser.RSSItem;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** What the app does; the feeds come from a server on this machine, reached through Java's proxy settings. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	static final String MANGA = "http://anime.es/category/manga/feed/";
	/**
	 * Response bodies keyed by full feed URL. A URL with no entry gets a 404, which the parser
	 * turns into an empty feed.
	 */
	static final Map<String, String> feeds = new HashMap<String, String>();
	final Context app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void serveFeeds() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below for the proxy setting.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// A proxied request names the absolute URL, so this is the full feed address, the same
			// string as MANGA and the other keys.
			String body = feeds.get(ex.getRequestURI().toString());
			// Length 0 sends a chunked body of any size; -1 sends none.
			ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : 0);
			if (body != null) {
				ex.getResponseBody().write(body.getBytes("UTF-8"));
			}
			ex.close();
		});
		server.start();
		// Routes every plain http URL connection in this JVM through the server, so it has to be
		// set before any test downloads.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	/**
	 * Each title t yields an item whose link ends in /t, whose pubDate is Dia t and whose
	 * description is <p>t</p> in CDATA. Titles go in unescaped, so they must be plain XML text.
	 */
	static String rss(String... titles) {
		String rss = "<rss><channel>";
		for (String t : titles) {
			rss += "<item><title>" + t + "</title><link>http://anime.es/" + t + "</link><pubDate>Dia " + t
					+ "</pubDate><description><![CDATA[<p>" + t + "</p>]]></description></item>";
		}
		return rss + "</channel></rss>";
	}

	static Activity run(Class<? extends Activity> cls, Intent intent) {
		// setup takes the activity through create, start and resume, so any work that onCreate
		// starts is already running.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The next activity that a starts, waiting up to 5 s for its timer or download. */
	static Intent next(Activity a) throws InterruptedException {
		// 100 rounds of 50 ms give the 5 s. Each round runs the main looper's due tasks, so posted
		// timers and download results get the chance to start the next activity.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(a).getNextStartedActivity();
			if (started != null) {
				return started;
			}
			Thread.sleep(50);
		}
		return null;
	}

	/** The feed that a section's splash hands to the list that it opens. */
	static RSSFeed listed(Activity splash) throws Exception {
		Intent list = next(splash);
		assertEquals(ListActivityanimeymanga.class.getName(), list.getComponent().getClassName());
		return (RSSFeed) list.getSerializableExtra("feed");
	}

	@Test
	public void launcherOpensMenuAfterSplash() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = run(Splash.class, launch);
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		assertEquals(Menu.class.getName(), next(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// A splash destroyed right after it starts must launch nothing later, so its pending jump
		// to the menu is dropped when it goes away.
		Activity left = Robolectric.buildActivity(Splash.class, launch).setup().pause().stop().destroy().get();
		assertEquals(null, next(left));
	}

	@Test
	public void menuButtonsOpenTheirSections() {
		Activity menu = run(Menu.class, null);
		String[] sections = { "noticias.SplashActivitynoticias", "animeymanga.SplashActivityanimeymanga",
				"videojuegos.SplashActivityvideojuegos", "japon.SplashActivityjapon",
				"otakuygeek.SplashActivityotakuygeek", "cine.SplashActivitycine",
				"resenasanime.SplashActivityresenasyanime" };
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
				R.id.button7 };
		// Button i must start section i, and each getNextStartedActivity call consumes its intent.
		// For example, button6 gives com.meldevia.otakuconecctioncine.SplashActivitycine.
		for (int i = 0; i < 7; i++) {
			TextView button = (TextView) menu.findViewById(buttons[i]);
			assertTrue(button.getText().length() > 0);
			button.performClick();
			assertEquals("com.meldevia.otakuconecction" + sections[i],
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void onlineShowsMessageCachesFeedAndOpensList() throws Exception {
		feeds.put(MANGA, rss("Uno", "Dos"));
		Activity splash = run(SplashActivityanimeymanga.class, null);
		String shown = ((TextView) splash.findViewById(R.id.textView)).getText().toString();
		// The splash's text must be one of the myArray strings, whichever it shows.
		assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.myArray)).contains(shown));
		assertEquals("Dos", listed(splash).getItem(1).getTitle());
		// A successful download leaves a non-empty ANIMEYMANGA.td in the app's files.
		assertTrue(app.getFileStreamPath("ANIMEYMANGA.td").length() > 0);
	}

	@Test
	public void failedDownloadOpensListAndKeepsEarlierCache() throws Exception {
		feeds.put(MANGA, rss("Uno"));
		listed(run(SplashActivityanimeymanga.class, null));
		File cache = app.getFileStreamPath("ANIMEYMANGA.td");
		byte[] cached = Files.readAllBytes(cache.toPath());
		// Without an entry the server answers 404, so this run lists an empty feed and must leave
		// the earlier cache unchanged byte for byte.
		feeds.remove(MANGA);
		assertEquals(0, listed(run(SplashActivityanimeymanga.class, null)).getItemCount());
		assertArrayEquals(cached, Files.readAllBytes(cache.toPath()));
	}

	void offline() {
		// A null active network makes the app take its offline path.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void offlineWithCacheShowsToastAndCachedFeed() throws Exception {
		feeds.put(MANGA, rss("Uno"));
		listed(run(SplashActivityanimeymanga.class, null));
		offline();
		// Offline with a cache, the list shows the cached Uno and a toast reports the lost
		// connection.
		assertEquals("Uno", listed(run(SplashActivityanimeymanga.class, null)).getItem(0).getTitle());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("No hay Conectividad"));
	}

	@Test
	public void offlineWithoutCacheAlertsAndExitCloses() {
		offline();
		Activity splash = run(SplashActivitycine.class, null);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Otaku Conecction Cine", shadowOf(alert).getTitle().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs whatever the click posted to the main looper before checking that the splash
		// finishes.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void otherSectionFetchesItsOwnFeedAndCache() throws Exception {
		feeds.put(MANGA, rss("Manga"));
		feeds.put("http://anime.es/category/cine/feed/", rss("Cine"));
		assertEquals("Cine", listed(run(SplashActivitycine.class, null)).getItem(0).getTitle());
		assertTrue(app.getFileStreamPath("CINE.td").exists());
		// The section's own URL and file are used, and the manga cache is never written. This
		// relies on each test starting with no files.
		assertFalse(app.getFileStreamPath("ANIMEYMANGA.td").exists());
	}

	@Test
	public void parserReadsEachItemFieldByField() {
		feeds.put(MANGA, rss("Uno", "Dos"));
		RSSFeed feed = new DOMParser().parseXml(MANGA);
		assertEquals(2, feed.getItemCount());
		RSSItem dos = feed.getItem(1);
		assertEquals("Dos", dos.getTitle());
		assertEquals("http://anime.es/Dos", dos.getLink());
		assertEquals("Dia Dos", dos.getDate());
		assertEquals("<p>Dos</p>", dos.getDescription());
	}

	static ListView list(RSSFeed feed) {
		// A null feed gives the intent a null extra, so the list shows zero rows.
		return (ListView) run(ListActivityanimeymanga.class, new Intent().putExtra("feed", feed)).findViewById(R.id.listView);
	}

	@Test
	public void listShowsEachItemAndTappedOneOpensItsDetailAndLink() {
		feeds.put(MANGA, rss("Uno", "Dos"));
		ListView lv = list(new DOMParser().parseXml(MANGA));
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals("Dos", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("Dia Dos", ((TextView) row.findViewById(R.id.date)).getText().toString());
		// Tapping position 1 must open the detail for Dos; lv.getContext() is the list activity
		// that started it.
		lv.performItemClick(row, 1, 1);
		Intent tapped = shadowOf((Activity) lv.getContext()).getNextStartedActivity();
		assertEquals(DetailActivityanimeymanga.class.getName(), tapped.getComponent().getClassName());
		assertEquals(0, list(null).getAdapter().getCount());

		// The detail of the tapped item
		Activity detail = run(DetailActivityanimeymanga.class, tapped);
		assertEquals("Dos", ((TextView) detail.findViewById(R.id.title)).getText().toString());
		// trim drops the line breaks that Html.fromHtml adds after the paragraph.
		assertEquals("Dos", ((TextView) detail.findViewById(R.id.desc)).getText().toString().trim());
		detail.findViewById(R.id.botonlink).performClick();
		Intent view = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://anime.es/Dos", view.getDataString());
	}
}
