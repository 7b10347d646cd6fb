/*
 * Robolectric tests of the app's non-ad services: event tracking, the push token, the clipboard,
 * the feedback mail and the in-app web page. Each test launches the app first. Tracking is checked
 * through the lines that the AppsFlyer and Tenjin stubs log. The mail and web tests inspect the
 * intents Robolectric records and the views found by their layout ids.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.Launcher.call;
import static org.cocos2dx.javascript.Launcher.idle;
import static org.cocos2dx.javascript.Launcher.launch;
import static org.cocos2dx.javascript.Launcher.logged;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ztteam.ZombieTreasure.R;

import org.cocos2dx.javascript.FCM.MyFirebaseMessagingService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private Activity activity;

    @Before
    public void launchApp() throws Exception {
        activity = launch();
    }

    @Test
    public void milestoneEventsReachTheTracker() throws Exception {
        // Each pair is a bridge method and the event name that AppsFlyer is expected to log for
        // it. For example, "dotUSD95" is sent as "obtain_9.5dollar".
        String[][] events = {{"dotYhcl", "D2_retention"}, {"dotKw10", "ad_view_10times"},
                {"dotKw15", "ad_view_15times"}, {"dotGgk50", "Scratch card_50"}, {"dotGgk100", "Scratch card_100"},
                {"dotUSD3", "obtain_3dollar"}, {"dotUSD5", "obtain_5dollar"}, {"dotUSD8", "obtain_8dollar"},
                {"dotUSD95", "obtain_9.5dollar"}, {"dotDj5", "ad_Click_5times"}, {"dotDj10", "ad_Click_10times"},
                {"dotKwAD", "ad_view"}};
        for (String[] event : events) {
            assertEquals(true, call("AppsFlyerMO." + event[0]));
            // The stub logs "event", the name, the value map and the package. "{}" means each
            // event is sent with an empty value map.
            assertTrue(event[1], logged("AppsFlyerLib", "event " + event[1] + " {} from com.ztteam.ZombieTreasure"));
        }
    }

    @Test
    public void tenjinEventIsSent() {
        assertTrue(tenjinMO.dotYhcl());
        assertTrue(logged("TenjinSDK", "event dotYhcl"));
    }

    @Test
    public void pushTokenIsKept() {
        // The field is cleared first because onCreate already stored a token. The assertion then
        // shows that this call set it again.
        AppActivity.pushClientid = null;
        new MyFirebaseMessagingService().getFirebaseInstanceId();
        idle();
        // After idle(), the stored id must equal the token that FirebaseInstanceId reports.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), AppActivity.pushClientid);
    }

    @Test
    public void textIsCopied() {
        // The copy places fixed text under the label "Label" as the primary clip.
        assertTrue(CopyMO.copyFunc());
        ClipData clip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
        assertEquals("Label", clip.getDescription().getLabel());
        assertEquals("LUCKY GAI", clip.getItemAt(0).getText());
    }

    @Test
    public void feedbackMailIsOffered() throws Exception {
        call("EmailMO.sendSimpleEmail", "support@example.com");
        // The mail is offered through a chooser. The actual send intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Lucky Zombie", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("My problem/ suggestion is", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void webPageShowsOnAFollowedLinkUntilClosed() {
        WebView web = activity.findViewById(R.id.wv_webview);
        WebMO.setBtnOnClickListener();
        WebMO.showWeb();
        View close = activity.findViewById(R.id.closeBtn);
        View back = activity.findViewById(R.id.gobackBtn);
        View forward = activity.findViewById(R.id.goforwardBtn);
        // showWeb loads the default page, yet the web view stays GONE until a link is followed.
        assertEquals("http://www.baidu.com", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, web.getVisibility());
        // The host's web view keeps no history: each page loaded is put in it here.
        shadowOf(web).pushEntryToHistory("http://www.baidu.com");

        // The client returns true for a followed link and loads it into the same view itself. That
        // load is what shows the view and its three buttons.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/page"));
        assertEquals("https://example.com/page", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("https://example.com/page");
        for (View view : new View[] {web, close, back, forward}) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        assertTrue(WebMO.webViewType);
        // Back and forward move through the two pushed history entries.
        back.performClick();
        assertEquals("http://www.baidu.com", web.getOriginalUrl());
        forward.performClick();
        assertEquals("https://example.com/page", web.getOriginalUrl());

        // Closing hides the view and all three buttons, and clears webViewType.
        close.performClick();
        for (View view : new View[] {web, close, back, forward}) {
            assertEquals(View.GONE, view.getVisibility());
        }
        assertFalse(WebMO.webViewType);
    }
}
