/*
 * Opens the picture viewer on three URLs starting at index 1. It checks that the page counter
 * follows the ViewPager and that saving works only for a picture whose loaded flag is set. It also
 * checks that a single tap on a picture closes the viewer. Saving is triggered through the
 * nav_share view. Its toast holds the saved file path after a prefix ending in a colon, which the
 * test strips off to check that the file exists.
 */
package com.quatabex.biyinjishi.ui.xtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.ImgZoom;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/** Zooming through a shop's pictures, saving one, and closing with a tap. */
public class ZoomPictureActivityTest extends JobTest {

    @Test
    public void picturesPageWithACounterAndALoadedOneSavesToTheGallery() {
        ArrayList<ImgZoom> pictures = new ArrayList<>();
        for (String name : new String[] {"top0.jpg", "top1.jpg", "missing.jpg"}) {
            String url = "http://res.service.example/img/s/1001/" + name;
            // Each entry uses the same URL for both address fields; the third name has nothing
            // behind it on the server, giving a page that never loads.
            pictures.add(new ImgZoom(url, url, true, null));
        }
        Activity host = Jobs.host();
        // The start index is zero-based, so index 1 shows as 2/3: position plus one over the list
        // size.
        Navigator.openZoomPicture(host, "", pictures, 1);
        ZoomPictureActivity zoom = Jobs.openNext(host);
        TextView counter = zoom.findViewById(R.id.page);
        assertEquals("图片浏览", ((TextView) zoom.findViewById(R.id.nav_title)).getText().toString());
        assertEquals("2/3", counter.getText().toString());

        ViewPager pager = zoom.findViewById(R.id.mainViewPager);
        pager.setCurrentItem(0);
        assertEquals("1/3", counter.getText().toString());
        // Saving needs the picture's loaded flag; waiting for it avoids the still-downloading
        // toast.
        Jobs.waitUntil(() -> zoom.loadedFlags.get(0));
        zoom.findViewById(R.id.nav_share).performClick();
        String saved = ShadowToast.getTextOfLatestToast();
        assertTrue(saved, saved.startsWith("保存成功:"));
        // The path after the prefix must name a real file.
        assertTrue(new File(saved.substring("保存成功:".length())).isFile());

        // A picture the server doesn't have never finishes loading, so it can't be saved.
        pager.setCurrentItem(2);
        assertEquals("3/3", counter.getText().toString());
        zoom.findViewById(R.id.nav_share).performClick();
        assertEquals("当前图片正在下载中....", ShadowToast.getTextOfLatestToast());

        // A tap on the picture closes the viewer.
        View picture = zoom.pageViews.get(0).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, picture.getWidth() / 2f, picture.getHeight() / 2f, 0));
        // A down and an up 50 ms apart at the same point make a tap, not a drag or a long press.
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, picture.getWidth() / 2f, picture.getHeight() / 2f, 0));
        // Advancing the looper by a second lets any callback the tap schedules, such as a delayed
        // single-tap confirmation, run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(zoom.isFinishing());
    }
}
