/*
 * Drives the app's activities under Robolectric. Ad answers, which the AdView in this build posts
 * to a main-looper handler, arrive only when a test idles or steps that looper. Helpers launch or
 * start pages, read the WebView's last loaded URL and the banner container, and read or set static
 * and private fields through reflection. Single tests check the launcher page, push and analytics
 * setup, entry clicks, in-page links, the privacy asset, banner visibility and the drawer.
 * everyReachablePageWorks walks every page reachable from the launcher, breadth-first, and checks
 * the count against the manifest.
 */
package com.obbevel.ItalianFood.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obbevel.ItalianFood.R;
import com.onesignal.OneSignal;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * setup() runs the whole lifecycle up to visible, for tests that need a fully shown page.
     */
    private static <T extends Activity> T launch(Class<T> page) {
        return Robolectric.buildActivity(page).setup().get();
    }

    /** Starts a page without idling the main looper, so that no answer of the ads has come yet. */
    private static <T extends Activity> T start(Class<T> page) {
        return Robolectric.buildActivity(page).create().start().resume().get();
    }

    /**
     * Runs every task queued on the main looper, including posted ad answers and any tasks that
     * those answers queue in turn.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String loadedUrl(Activity activity) {
        // The URL the page's WebView was last told to load, as recorded by Robolectric's shadow.
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    private static View banner(Activity activity) {
        return activity.findViewById(R.id.id_FrameLayout);
    }

    private static Object staticField(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // Passing null works because the field is static; setAccessible lets private library
        // fields be read.
        return field.get(null);
    }

    private static void setStaticField(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // Lets a test reset library singletons, so that a later check proves the launch itself set
        // them.
        field.set(null, value);
    }

    private static boolean assetExists(String url) {
        try {
            RuntimeEnvironment.getApplication().getAssets()
                    .open(url.substring("file:///android_asset/".length())).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Steps the main looper until the page holds its interstitial, then idles it. */
    private static void assertInterstitialShownAndCleared(Activity page) throws Exception {
        // getDeclaredField looks only at the page's own class, so every page checked here must
        // declare interstitialAd itself.
        Field field = page.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most ten single tasks and stops once the field is set, so the check catches the
        // ad between its load and whatever clears it; idle() here would run both.
        for (int i = 0; i < 10 && field.get(page) == null; i++) {
            looper.runOneTask();
        }
        assertNotNull(page.getClass().getSimpleName() + " got no interstitial", field.get(page));
        looper.idle();
        // After the rest of the queue has run, the field must be null again.
        assertNull(page.getClass().getSimpleName() + " kept its shown interstitial", field.get(page));
    }

    private static Class<?> launcher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Exactly one launcher activity must exist in the app's own package, or the test stops
        // here.
        assertEquals(1, found.size());
        return Class.forName(found.get(0).activityInfo.name);
    }

    @Test
    public void launcherStartsWithItsEntriesAndBanner() throws Exception {
        Activity start = launch(launcher().asSubclass(Activity.class));

        assertTrue(start instanceof page_section_1);
        assertNotNull(start.findViewById(R.id.id_s1_1));
        assertNotNull(start.findViewById(R.id.id_s1_6));
        // The banner's answer is posted to the looper, so the banner shows only after idling.
        idle();
        assertEquals(View.VISIBLE, banner(start).getVisibility());
    }

    @Test
    public void indexPageSetsUpPushAndAnalytics() throws Exception {
        // Clearing these first proves that launching the index page sets them, rather than an
        // earlier test.
        setStaticField(OneSignal.class, "settings", null);
        setStaticField(FirebaseAnalytics.class, "instance", null);

        launch(page_section_1.class);

        Object settings = staticField(OneSignal.class, "settings");
        assertNotNull(settings);
        Field display = OneSignal.Builder.class.getDeclaredField("displayOption");
        display.setAccessible(true);
        // The builder's private displayOption must be Notification.
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, display.get(settings));
        assertNotNull(staticField(FirebaseAnalytics.class, "instance"));
    }

    @Test
    public void entryStartsItsPageAndOtherIdsStartNothing() {
        page_section_1 index = launch(page_section_1.class);

        index.findViewById(R.id.id_s1_3).performClick();
        assertEquals(new ComponentName(index, page_section_1_3.class),
                shadowOf(index).getNextStartedActivity().getComponent());

        // A view id with no entry must start nothing; getNextStartedActivity returns null when no
        // activity was started.
        index.onClick(index.findViewById(R.id.webview));
        assertNull(shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void recipePageLoadsItsAssetAndShowsItsInterstitial() throws Exception {
        // start() leaves the ad answers queued, so the interstitial can still be seen arriving.
        page_section_1_2 page = start(page_section_1_2.class);

        assertEquals("file:///android_asset/1-2.html", loadedUrl(page));
        assertInterstitialShownAndCleared(page);
    }

    @Test
    public void linkInAPageOpensInTheSameWebView() {
        page_section_1_1 page = launch(page_section_1_1.class);
        WebView webView = page.findViewById(R.id.webview);

        // A true result means the client handled the link, here by loading it into the same
        // WebView.
        assertTrue(shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, "file:///android_asset/1-4.html"));
        assertEquals("file:///android_asset/1-4.html", loadedUrl(page));
    }

    @Test
    public void privacyPageShowsThePolicyAsset() {
        page_Privacy page = launch(page_Privacy.class);

        assertEquals("file:///android_asset/com.obbevel.ItalianFood-privacy_policy.html", loadedUrl(page));
        assertTrue(assetExists(loadedUrl(page)));
    }

    @Test
    public void bannerShowsOnceLoadedAndHidesOnAFailure() {
        page_section_1_6 page = start(page_section_1_6.class);
        // Still hidden, since the banner's load answer has not run yet.
        assertEquals(View.GONE, banner(page).getVisibility());

        idle();
        assertEquals(View.VISIBLE, banner(page).getVisibility());

        AdView adView = (AdView) ((FrameLayout) banner(page)).getChildAt(0);
        // With an empty unit id, the shown AdView.loadAd reports a failure, and the page's
        // listener hides the container.
        adView.setAdUnitId("");
        adView.loadAd(new AdRequest.Builder().build());
        idle();
        assertEquals(View.GONE, banner(page).getVisibility());
    }

    @Test
    public void drawerEntryStartsItsPage() {
        page_section_1_4 page = launch(page_section_1_4.class);

        assertTrue(shadowOf(page).clickMenuItem(R.id.drawer_privacy));
        assertEquals(new ComponentName(page, page_Privacy.class),
                shadowOf(page).getNextStartedActivity().getComponent());
    }

    /**
     * Depth-first walk; Buttons are collected as entries and every other ViewGroup is searched
     * through.
     */
    private static void collectButtons(View view, List<View> buttons) {
        if (view instanceof Button) {
            buttons.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    /**
     * From the launcher, every drawer entry and every index entry opens a page that the manifest
     * declares, and so every declared page is reached; each recipe page shows an existing asset
     * that no other page shows, its banner and its interstitial.
     */
    @Test
    public void everyReachablePageWorks() throws Exception {
        Deque<Class<?>> toOpen = new ArrayDeque<>();
        Set<Class<?>> seen = new HashSet<>();
        Set<String> assets = new HashSet<>();
        // Both launcher() calls resolve the same class, so the start page is queued once and
        // already counts as seen.
        toOpen.add(launcher());
        seen.add(launcher());
        while (!toOpen.isEmpty()) {
            Class<?> pageClass = toOpen.poll();
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(pageClass.asSubclass(Activity.class)).create().start().resume();
            Activity page = controller.get();
            String name = pageClass.getSimpleName();
            String url = loadedUrl(page);
            // Pages whose WebView loaded nothing skip these checks. A loaded asset must exist and
            // be new, since assets.add returns false on a URL that another page already showed.
            if (!url.isEmpty()) {
                assertTrue(name + " loads a missing asset " + url, assetExists(url));
                assertTrue(name + " shows another page's asset " + url, assets.add(url));
                assertInterstitialShownAndCleared(page);
            }
            controller.visible();
            assertEquals(name + " shows no banner", View.VISIBLE, banner(page).getVisibility());

            List<Intent> started = new ArrayList<>();
            // Each page must show the home-as-up option, the button that opens its drawer.
            assertTrue(name + " has no home button to open the drawer",
                    (page.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            Menu menu = shadowOf(page).getOptionsMenu();
            assertNotNull(name + " has no drawer", menu);
            // The intent started by each drawer item is taken off the queue right after its click,
            // so every click is paired with its own intent, or with null.
            for (int i = 0; i < menu.size(); i++) {
                shadowOf(page).clickMenuItem(menu.getItem(i).getItemId());
                started.add(shadowOf(page).getNextStartedActivity());
            }
            List<View> entries = new ArrayList<>();
            collectButtons(page.getWindow().getDecorView(), entries);
            // Every Button in the window counts as an index entry and must start a page.
            for (View entry : entries) {
                entry.performClick();
                started.add(shadowOf(page).getNextStartedActivity());
            }
            for (Intent intent : started) {
                assertNotNull(name + " started nothing from an entry", intent);
                ComponentName component = intent.getComponent();
                // getActivityInfo throws NameNotFoundException for a component that the manifest
                // does not declare, which fails the test.
                assertNotNull(page.getPackageManager().getActivityInfo(component, 0));
                Class<?> next = Class.forName(component.getClassName());
                // seen.add returns false for a visited class, so each page is opened only once and
                // the walk ends.
                if (seen.add(next)) {
                    toOpen.add(next);
                }
            }
        }
        PackageInfo app = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES);
        // Every declared activity must have been reached; a declared page that nothing opens would
        // leave seen one short.
        assertEquals("pages that nothing opens", app.activities.length, seen.size());
    }
}
