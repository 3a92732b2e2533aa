/*
 * Tests the settings screen, opened each time through openSettings, which starts it from the
 * shared host activity via Navigator and returns it once running. The first test puts a file in
 * the image loader's disk cache so the shown size is not zero. It then checks that clearing resets
 * the size, and that each row shows its toast or launches its page; the logout row stays hidden
 * while no user is signed in. The second test signs in so that logout shows, then goes through its
 * confirmation dialog twice: cancelling keeps the session and confirming ends it.
 */
package com.quatabex.biyinjishi.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.ui.my.AboutActivity;
import com.quatabex.biyinjishi.ui.xtools.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/** The settings screen and clearing the image cache, and logging out. */
public class SettingActivityTest extends JobTest {

    @Test
    public void settingsClearTheImageCacheAndOpenTheirPages() throws IOException {
        // Saving 2048 bytes under a URL gives the cache a size above zero, so the check that the
        // label differs from the cleared text means something.
        ImageLoader.getInstance().getDiskCache().save("http://res.service.example/img/kept.png",
                new ByteArrayInputStream(new byte[2048]), null);
        SettingActivity settings = openSettings();
        TextView cacheSize = settings.findViewById(R.id.cacheSize);
        assertNotEquals("0.00B", cacheSize.getText().toString());
        // With no one signed in, the logout row is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.logout).getVisibility());

        settings.findViewById(R.id.clearCache).performClick();
        // No wait comes before this check, so the clear must update the label at once.
        assertEquals("0.00B", cacheSize.getText().toString());

        settings.findViewById(R.id.helpText).performClick();
        assertEquals("帮助啊", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.welNav).performClick();
        Intent welcome = shadowOf(settings).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // The welcome screen must receive model 1; the default of 0 makes a missing extra fail the
        // check.
        assertEquals(1, welcome.getIntExtra("model", 0));
        settings.findViewById(R.id.aboutText).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutAsksFirstAndSignsOutOnConfirm() {
        Jobs.signIn();
        SettingActivity settings = openSettings();
        View logout = settings.findViewById(R.id.logout);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认退出吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button handling runs through the main looper; idling it makes the logout decision
        // take effect before the login state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ApiClient.getInstance().isLogin(settings));

        logout.performClick();
        // The dialog found after the first tap is clicked again, so this relies on the second tap
        // showing that same AlertDialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ApiClient.getInstance().isLogin(settings));
        // Confirming both signs out and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    /** Opens the settings as the "my" tab's settings row does. */
    private static SettingActivity openSettings() {
        // Jobs.host supplies the starting activity, and Jobs.openNext returns the activity that
        // Navigator's intent launched.
        Activity host = Jobs.host();
        Navigator.openSetting(host);
        return Jobs.openNext(host);
    }
}
