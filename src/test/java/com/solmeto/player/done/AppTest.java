/*
 * Robolectric tests drive the menu, chapter, locked and player screens through clicks, then check
 * the next started activity or the loaded page. The start helper writes a JSON database file and
 * points the firebase.database property at it only while MeunActivity is set up, then restores the
 * property. The opens helper clicks a view and asserts which screen it launched.
 * MeunActivity.packagename is static and the stored login persists, so values from one start carry
 * into later starts within a test.
 */
package com.solmeto.player.done;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.webkit.WebView;

import com.bumptech.glide.request.Request;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.solmeto.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    // Starts the launcher with ok as given on a database whose switch reads number (none if negative).
    private MeunActivity start(int number, boolean ok) throws Exception {
        Path db = Paths.get("target", "db" + number + ".json");
        // For number 1 the file holds
        // {"comsolmetoplayer":{"active":{"number":1,"packagename":"app1"}}}; for a negative number
        // the inner node is not named active, so the switch path finds nothing.
        Files.write(db, ("{\"comsolmetoplayer\":{\"" + (number < 0 ? "" : "active") + "\":{\"number\":" + number + ",\"packagename\":\"app" + number + "\"}}}").getBytes());
        // setProperty returns the previous value, which is kept so the shipped database path can
        // be put back once setup is done.
        String shipped = System.setProperty("firebase.database", db.toString());
        ActivityController<MeunActivity> controller = Robolectric.buildActivity(MeunActivity.class);
        // ok is set before setup so the tests can tell whether the database changed it; start(1,
        // false) ends with ok true.
        controller.get().ok = ok;
        // The property must still name the test file at this point, because the database read
        // happens while setup runs.
        MeunActivity activity = controller.setup().get();
        System.setProperty("firebase.database", shipped);
        return activity;
    }

    private static Intent opens(Class<?> screen, Activity activity, int button) {
        activity.findViewById(button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Compares class names of the launched component; if no activity was started, next is null
        // and the test fails here.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void startShowsMenuOnShippedDatabase() {
        MeunActivity activity = Robolectric.setupActivity(MeunActivity.class);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // The mask 1152 equals 128 + 1024, so it keeps only those two bits, and both must be set.
        assertEquals(128 | 1024, activity.getWindow().getAttributes().flags & 1152);
        assertTrue(activity.findViewById(R.id.adView2) instanceof NativeExpressAdView);
        assertTrue(activity.ok);
        assertEquals("com.solmeto.player", MeunActivity.packagename);
        // Glide keeps its request as the target view's tag, so a Request tag shows an image load
        // was started on each chapter button.
        assertTrue(activity.findViewById(R.id.buttonCh1).getTag() instanceof Request);
        assertTrue(activity.findViewById(R.id.buttonCh2).getTag() instanceof Request);
    }

    @Test
    public void remoteSwitchSetsOkOnlyForZeroAndOne() throws Exception {
        // Switch 1 turns a false start true and stores packagename; 0 turns a true start false; 7
        // and a missing node leave ok as it was given.
        assertTrue(start(1, false).ok);
        assertEquals("app1", MeunActivity.packagename);
        assertFalse(start(0, true).ok);
        assertTrue(start(7, true).ok);
        assertTrue(start(-1, true).ok);
    }

    @Test
    public void chapterButtonsOpenChapterWhenUnlockedElseLockedScreen() throws Exception {
        // Switch 0 locks the chapters, so the second chapter button opens the locked screen.
        opens(TnaktActivity.class, start(0, false), R.id.buttonCh2);
        MeunActivity activity = start(1, false);
        opens(Chap1Activity.class, activity, R.id.buttonCh1);
        opens(Chap1Activity.class, activity, R.id.buttonCh2);
        // A stored "oui" opens the chapter, and the switch is no longer read.
        new SessionManager(RuntimeEnvironment.getApplication()).setLogin("oui");
        // Although this file has switch 0 and app0, the chapter opens and packagename keeps app1
        // from the earlier start.
        opens(Chap1Activity.class, start(0, false), R.id.buttonCh1);
        assertEquals("app1", MeunActivity.packagename);
    }

    @Test
    public void chapterScreenStartsPlayerWithVideoNumber() {
        Chap1Activity activity = Robolectric.setupActivity(Chap1Activity.class);
        // getIntExtra defaults to 0 here, so a missing extra would fail rather than match.
        assertEquals(2, opens(WebActivity.class, activity, R.id.video2).getIntExtra("result", 0));
        assertEquals(5, opens(WebActivity.class, activity, R.id.video5).getIntExtra("result", 0));
    }

    @Test
    public void lockedScreenOpensStorePageOfKeptPackage() throws Exception {
        // Run only to set the static packagename to app0, which the locked screen reads.
        start(0, false);
        TnaktActivity activity = Robolectric.setupActivity(TnaktActivity.class);
        activity.findViewById(R.id.buttonStore).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=app0", store.getDataString());
    }

    private static WebActivity play(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static String page(Intent intent) {
        WebView view = play(intent).findViewById(R.id.webview);
        assertTrue(view.getSettings().getJavaScriptEnabled() && view.getSettings().getUseWideViewPort());
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void resultPicksPage() {
        // Result 4 loads vidd_4; no extra falls back to vidd_1; 7 is past the six pages, so
        // nothing is loaded and the URL is null.
        assertEquals("https://media-host.example/app/html/vidd_4.html", page(new Intent().putExtra("result", 4)));
        assertEquals("https://media-host.example/app/html/vidd_1.html", page(new Intent()));
        assertNull(page(new Intent().putExtra("result", 7)));
    }

    @Test
    public void backOnEvenPageClosesWhenInterstitialIsClosed() {
        WebActivity activity = play(new Intent().putExtra("result", 2));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Dialog delivers its dismiss listener through a message on the main looper, so the looper
        // must be idled before onAdClosed runs and the activity finishes.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesAtOnceOnOddPageOrWithoutLoadedAd() {
        WebActivity activity = play(new Intent().putExtra("result", 3));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        activity = play(new Intent().putExtra("result", 6));
        // A fresh ad that never had loadAd called reports not loaded, so back closes at once even
        // on the even page 6.
        activity.interstitialAd = new InterstitialAd(activity);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
