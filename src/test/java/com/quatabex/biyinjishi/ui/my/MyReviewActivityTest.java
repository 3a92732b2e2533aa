/*
 * Checks that the two tabs of the review screen list the signed-in user's reviews and the replies
 * to them, with the counts in the tab titles. A second user first replies to comment c0001 through
 * ApiClient, so a reply by another user is in the Store. The expected counts are then computed
 * from the Store rather than fixed, and each tab's adapter is polled until it reaches that count.
 */
package com.quatabex.biyinjishi.ui.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Message;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.Navigator;

import backend.Store;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** My reviews and the replies to them. */
public class MyReviewActivityTest extends JobTest {

    @Test
    public void myReviewsAndAnotherUsersReplyAreListedUnderTheirTabs() {
        Jobs.signIn("13900009002");
        List<Message> replied = new ArrayList<>();
        // Jobs.recorder collects the messages the reply call delivers, so a non-empty list means
        // the reply has come back.
        ApiClient.getInstance().replyComment(Jobs.host(), Jobs.recorder(replied), "c0001", "阿明", "谢谢你的评价", null);
        Jobs.waitUntil(() -> !replied.isEmpty());

        Jobs.signIn();
        // mine counts user 9001's comments plus the replies 9001 wrote; toMe counts replies by
        // anyone else on comments whose author is 9001.
        int mine = Store.where("comments", "U_UID", "9001").size() + Store.where("replies", "R_UserUID", "9001").size();
        int toMe = (int) Store.table("replies").stream().filter(reply -> !"9001".equals(reply.getString("R_UserUID"))
                && "9001".equals(Store.find("comments", "C_ID", reply.getString("C_ID")).getString("U_UID"))).count();
        Activity host = Jobs.host();
        Navigator.openMyReview(host);
        MyReviewActivity reviews = Jobs.openNext(host);
        ReviewListFragment first = (ReviewListFragment) reviews.fragments[0];
        // The adapter exists only after data loads, so both its presence and its count are polled.
        Jobs.waitUntil(() -> first.myReviewAdapter != null && first.myReviewAdapter.getCount() == mine);
        assertEquals("我的评价（" + mine + "）", reviews.firstTab.getText().toString());

        reviews.secondTab.select();
        ReviewListFragment second = (ReviewListFragment) reviews.fragments[1];
        // The second fragment's list is waited on only after its tab is selected.
        Jobs.waitUntil(() -> second.replyAdapter != null && second.replyAdapter.getCount() == toMe);
        assertEquals("回复我的（" + toMe + "）", reviews.secondTab.getText().toString());
    }
}
