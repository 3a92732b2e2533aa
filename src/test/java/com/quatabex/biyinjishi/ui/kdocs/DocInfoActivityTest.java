/*
 * Opens the article screen for one stored document and checks its title, the page address the
 * WebView loaded, how the progress bar answers progress callbacks, and the extras of the share
 * intent. The document comes from the backend Store, converted into the same DocList model the
 * screen is given.
 */
package com.quatabex.biyinjishi.ui.kdocs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Store;

import com.alibaba.fastjson.JSON;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.DocList;
import com.quatabex.biyinjishi.ui.xtools.ShareActivity;

import org.junit.Test;

/** Reading an article, and sharing it. */
public class DocInfoActivityTest extends JobTest {

    @Test
    public void articleLoadsItsPageWithProgressAndSharesTitleTextAndAddress() {
        // The article as the server lists it, as a doc row hands it to the screen.
        DocList doc = JSON.parseObject(Store.view(Store.find("docs", "Code", 703)).toJSONString(), DocList.class);
        Activity host = Jobs.host();
        Navigator.openDocInfo(host, doc);
        DocInfoActivity article = Jobs.openNext(host);

        assertEquals("覆膜工艺简介", ((TextView) article.findViewById(cn.tan.lib.R.id.tan_title)).getText().toString());
        WebView page = article.findViewById(R.id.webView);
        String address = shadowOf(page).getLastLoadedUrl();
        assertEquals("http://www.printshop.example/MFPortals4APPs/kdocs/detail/703", address);
        // Jobs.fetch reads the content at that address, whose heading must match the title.
        assertTrue(Jobs.fetch(address).contains("<h1>覆膜工艺简介</h1>"));
        View progress = article.findViewById(R.id.progressBar);
        // The chrome client is called directly: at 30 the bar shows, at 100 it hides.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 30);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // The title bar's right button shares, passing the article's Detail as content and its
        // Img4Face as the image address.
        article.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
        Intent share = shadowOf(article).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("覆膜工艺简介", share.getStringExtra("title"));
        assertEquals(doc.Detail, share.getStringExtra("content"));
        assertEquals(address, share.getStringExtra("url"));
        assertEquals(doc.Img4Face, share.getStringExtra("imgUrl"));
    }
}
