/*
 * Opens a comment from the shop page of seller 1001 and tests the reply bar on it. openComment
 * returns once the review's empty layout is gone, that is, once the comment and its replies have
 * loaded. Signed in, an empty reply is refused, and a sent one is appended to the replies and
 * stored on the server under the comment's id. Signed out, the reply button opens login instead.
 */
package com.quatabex.biyinjishi.ui.sellers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import backend.Store;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.model.UserComment;
import com.quatabex.biyinjishi.ui.my.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A comment with its replies, and replying to it. */
public class ReviewInfoActivityTest extends JobTest {

    /** Opens the shop's second last comment (c0002, by user 9002) from the shop's page. */
    private static ReviewInfoActivity openComment() {
        SellersInfoActivity shop = SellersInfoActivityTest.openShop(1001);
        ((LinearLayout) shop.findViewById(R.id.linearLayout)).getChildAt(1).performClick();
        ReviewInfoActivity review = Jobs.openNext(shop);
        Jobs.waitUntil(() -> review.emptyLayout.getVisibility() == View.GONE);
        return review;
    }

    @Test
    public void replyIsRefusedWhenEmptyAndShownOnceSent() {
        Jobs.signIn();
        ReviewInfoActivity review = openComment();
        assertEquals("王府井快印中心", SellersInfoActivityTest.text(review, R.id.seller_name));
        assertEquals("价格合适，店员热情", SellersInfoActivityTest.text(review, R.id.comment_content));
        // The reply count before sending, which gives the index of the new reply.
        int replies = review.adapter.getCount();

        // When signed in, commemt_count_info opens the reply bar.
        review.findViewById(R.id.commemt_count_info).performClick();
        assertEquals(View.VISIBLE, review.findViewById(R.id.reply_rl_bottom).getVisibility());
        assertNotNull(review.findViewById(R.id.reply_rl_bottom).getBackground()); // hides 商家主页 beneath it
        // Submitting with the input empty is refused.
        review.findViewById(R.id.review_reply_submit).performClick();
        assertEquals("评论的内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) review.findViewById(R.id.review_reply_input)).setText("谢谢推荐");
        review.findViewById(R.id.review_reply_submit).performClick();
        Jobs.waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        Jobs.waitUntil(() -> review.adapter.getCount() == replies + 1);
        // The new reply is appended at index replies, with its text as C_Detail.
        assertEquals("谢谢推荐", ((UserComment) review.adapter.getItem(replies)).C_Detail);
        // The stored reply is keyed to comment c0002, the one openComment opens.
        assertTrue(Store.table("replies").stream().anyMatch(r -> r.getString("C_ID").equals("c0002")
                && r.getString("R_Detail").equals("谢谢推荐")));
    }

    @Test
    public void replyWithoutSignInOpensLogin() {
        ReviewInfoActivity review = openComment();
        review.findViewById(R.id.commemt_count_info).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());
        // The reply bar stays hidden while login is opened.
        assertEquals(View.GONE, review.findViewById(R.id.reply_rl_bottom).getVisibility());
    }
}
