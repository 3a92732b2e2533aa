/*
 * Tests the manual update check from the settings version row against the backend's appVersions
 * table and file store. publish adds a version-2 record with a policy and a download address.
 * withdraw removes that record and the package file after each test, so a test that does not
 * publish sees no newer version. checkForUpdates opens settings and taps the row. shownAlert polls
 * until the latest dialog is a showing AlertDialog with the given message. click checks the
 * positive button's label, presses it and drains the main looper. The tests cover an app that is
 * up to date, a "Suggest" update that is downloaded and handed to the installer, and a "Must"
 * update that fails first on a bad address and then on a missing file.
 */
package com.quatabex.biyinjishi.ui.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import backend.Store;
import cn.tan.lib.util.FileUtil;

import com.alibaba.fastjson.JSONObject;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Checking for updates by hand from the settings, and downloading the update. */
public class UpdateDialogTest extends JobTest {

    /**
     * The full URL; the file store uses the same address without the scheme as its key.
     */
    private static final String APK = "http://www.shop.example/xtools/appdownload/biyinjishi-2.0.apk";
    /**
     * Holds the record publish added so that withdraw can remove it; tests may also change it in
     * place, as the retry test does with DownULR.
     */
    private JSONObject published;

    @After
    public void withdraw() {
        Store.table("appVersions").remove(published);
        Store.files.remove("www.shop.example/xtools/appdownload/biyinjishi-2.0.apk");
    }

    @Test
    public void installedVersionIsTheLatest() {
        checkForUpdates();
        ProgressDialog checking = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在检查中", shadowOf(checking).getMessage().toString());
        // The progress dialog closes when the check ends, and only then is the toast read.
        Jobs.waitUntil(() -> !checking.isShowing());
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        // No offer alert may follow when there is no newer version.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws IOException {
        publish("Suggest", APK);
        byte[] apk = "a newer package".getBytes(StandardCharsets.UTF_8);
        // The bytes stored under this key become the download's body, which is compared with the
        // saved file below.
        Store.files.put("www.shop.example/xtools/appdownload/biyinjishi-2.0.apk", apk);
        SettingActivity settings = checkForUpdates();
        AlertDialog offer = shownAlert("修复了若干问题");
        assertEquals("下次再说", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The Suggest policy allows cancelling both with back and by touching outside, and shows a
        // "later" button.
        assertTrue(shadowOf(offer).isCancelable() && shadowOf(offer).isCancelableOnTouchOutside());
        click(offer, "立即升级");
        AlertDialog done = shownAlert("下载成功");
        // Once the done alert shows, the progress dialog is no longer the latest, so it is found
        // by scanning all shown dialogs.
        ProgressDialog progress = lastProgressDialog();
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        // The downloaded package must be written byte for byte to FileUtil.getAppUpdatePath().
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(FileUtil.getAppUpdatePath())));
        click(done, "开始安装");
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is reached through ACTION_VIEW with the package-archive MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void badAddressIsRefusedAndAFailedDownloadCanBeRetried() {
        // The Must policy, with an address that has no scheme or host.
        publish("Must", "biyinjishi-2.0.apk");
        SettingActivity settings = checkForUpdates();
        AlertDialog offer = shownAlert("修复了若干问题");
        // Under Must, the negative button is hidden and the alert cannot be cancelled either way.
        assertEquals(View.GONE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(offer).isCancelable() || shadowOf(offer).isCancelableOnTouchOutside());
        click(offer, "立即升级");
        click(shownAlert("下载地址错误"), "确定");
        // After the address error, nothing is launched.
        assertNull(shadowOf(settings).getNextStartedActivity());

        // The server has no file at this address.
        published.put("DownULR", APK);
        // Changing the published record in place alters what the next check returns, without
        // calling publish again.
        settings.findViewById(R.id.versionUpLayout).performClick();
        click(shownAlert("修复了若干问题"), "立即升级");
        AlertDialog failed = shownAlert("下载失败");
        click(failed, "重新下载");
        // Retrying must show a new failure alert rather than leave the old one on screen, which
        // shows a second download was attempted.
        assertNotSame(failed, shownAlert("下载失败"));
    }

    /** The server stand-in publishes version 2 of the app with that policy and download address. */
    private void publish(String policy, String address) {
        // JSONObject(true) makes fastjson keep the fields in the order they were inserted.
        published = new JSONObject(true).fluentPut("Name", "2.0").fluentPut("Code", 2)
                .fluentPut("Description", "修复了若干问题").fluentPut("Policy", policy).fluentPut("DownULR", address);
        Store.table("appVersions").add(published);
    }

    /** Opens the settings and taps the version row. */
    private static SettingActivity checkForUpdates() {
        Activity host = Jobs.host();
        Navigator.openSetting(host);
        SettingActivity settings = Jobs.openNext(host);
        settings.findViewById(R.id.versionUpLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** Waits for an alert with that message to show. */
    private static AlertDialog shownAlert(String message) {
        // The cast to TextView runs only after the instanceof and isShowing checks pass.
        Jobs.waitUntil(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest instanceof AlertDialog && latest.isShowing()
                    && message.equals(((TextView) latest.findViewById(android.R.id.message)).getText().toString());
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static ProgressDialog lastProgressDialog() {
        // Returns null if no progress dialog was ever shown; the loop keeps the last one in the
        // order they were shown.
        ProgressDialog progress = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            progress = dialog instanceof ProgressDialog ? (ProgressDialog) dialog : progress;
        }
        return progress;
    }

    private static void click(AlertDialog dialog, String button) {
        // Every press goes to the positive button, so the label check confirms that the expected
        // action sits there.
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(button, positive.getText().toString());
        positive.performClick();
        // Idling runs the click's posted work, such as starting a download or showing the next
        // alert, before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
