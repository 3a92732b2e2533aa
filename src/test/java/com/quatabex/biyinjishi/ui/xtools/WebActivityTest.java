/*
 * Tests the in-app browser with no page engine behind it. The test calls the screen's own
 * WebChromeClient and WebViewClient by hand to play progress, a finished page and tapped links. It
 * reads loaded URLs and back calls from ShadowWebView. It checks that the progress bar hides at
 * 100, that the title follows the page, and that ordinary links load in place. Mailto and tel
 * links must go out as ACTION_VIEW intents, and back must step through the history before
 * finishing. A second case shows that an empty address closes the screen at once.
 */
package com.quatabex.biyinjishi.ui.xtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The in-app browser. Robolectric's WebView loads nothing, so the test reports what a page
 * load would (progress, a finished page, a tapped link, the page history) through the screen's own
 * clients.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static final String CONTACT = "http://www.portal.example/MFPortals4Apps/Abouts/AppContact/";

    @Test
    public void browserShowsTitleAndProgressFollowsLinksAndWalksBackThroughItsHistory() {
        WebActivity browser = browse(CONTACT);
        WebView page = browser.findViewById(R.id.webView);
        ShadowWebView engine = shadowOf(page);
        assertEquals(CONTACT, engine.getLastLoadedUrl());
        View progress = browser.findViewById(R.id.progressBar);
        // The bar is visible at 60 and gone at 100, so the cut-off lies above 60 and at or below
        // 100.
        engine.getWebChromeClient().onProgressChanged(page, 60);
        assertEquals(View.VISIBLE, progress.getVisibility());
        engine.getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, progress.getVisibility());
        WebViewClient client = engine.getWebViewClient();
        client.onPageFinished(page, CONTACT);
        // Compares against whatever title the shadow reports rather than a literal, since no real
        // page supplies one.
        assertEquals(page.getTitle(), ((TextView) browser.findViewById(cn.tan.lib.R.id.tan_title)).getText().toString());

        // A link loads here; mail and phone links go to the system.
        String disclaimer = "http://www.portal.example/MFPortals4Apps/Abouts/AppDisclaimer/";
        // Returning true means the screen handled the URL itself, here by loading it into the same
        // WebView.
        assertTrue(client.shouldOverrideUrlLoading(page, disclaimer));
        assertEquals(disclaimer, engine.getLastLoadedUrl());
        for (String address : new String[] {"mailto:service@shop.example", "tel:4000000000"}) {
            assertTrue(client.shouldOverrideUrlLoading(page, address));
            Intent system = shadowOf(browser).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, system.getAction());
            assertEquals(address, system.getDataString());
        }
        // The external links left the last loaded URL unchanged, so they were never loaded in the
        // page.
        assertEquals(disclaimer, engine.getLastLoadedUrl());

        // Back walks the history first, then closes the browser.
        engine.pushEntryToHistory(CONTACT);
        engine.pushEntryToHistory(disclaimer);
        pressBack(browser);
        assertEquals(1, engine.getGoBackInvocations());
        assertFalse(browser.isFinishing());
        pressBack(browser);
        assertEquals(1, engine.getGoBackInvocations());
        assertTrue(browser.isFinishing());
    }

    @Test
    public void emptyAddressClosesTheBrowser() {
        // An empty address finishes the screen as it opens.
        assertTrue(browse("").isFinishing());
    }

    private static void pressBack(Activity activity) {
        // Both down and up are sent, as a real key press would be, because the default back
        // handling runs on the key up that follows a tracked key down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static WebActivity browse(String url) {
        Activity host = Jobs.host();
        Navigator.openWeb(host, url);
        return Jobs.openNext(host);
    }
}
