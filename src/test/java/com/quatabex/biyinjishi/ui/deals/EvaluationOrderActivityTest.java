/*
 * Drives EvaluationOrderActivity by three routes: from a done deal's screen, straight from
 * Navigator.openEvaluationOrder for a new review, and with an existing UserComment for editing.
 * Each test signs in, taps the screen's views and then checks toasts or the backend Store tables.
 * The helper rate taps a star, pick answers the picture picker with new files, and photo writes
 * the small JPEG that both pick and the edit test use. Rows added to Store are removed in finally
 * blocks so that seeded data stays as other tests expect it.
 */
package com.quatabex.biyinjishi.ui.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Store;
import cn.tan.lib.base.PicturePickActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.UserComment;
import com.quatabex.biyinjishi.widget.CustomRatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Writing a review of a done reservation, with ratings and photos, and editing a review. */
public class EvaluationOrderActivityTest extends JobTest {

    @Test
    public void reviewOfADoneDealIsPostedWithItsPhoto() throws IOException {
        Jobs.signIn();
        // A past deal of its own, so that the seeded ones keep their state.
        JSONObject done = ((JSONObject) Store.find("deals", "DealCode", "8002").clone()).fluentPut("DealCode", (int) Store.nextCode());
        // The clone gets a fresh DealCode from Store.nextCode, stored as an int, so its comment
        // can be told apart from comments on the seeded deals.
        Store.table("deals").add(done);
        String code = done.getString("DealCode");
        try {
            // Tab 2 is the unreviewed tab, where the seeded 8002 is listed, so the clone is listed
            // there too.
            ReservationConfirmActivity deal = MyDealsActivityTest.openDeal(2, code);
            // Waits until the deal screen hides its empty layout, which happens once its details
            // are shown, before its button is tapped.
            Jobs.waitUntil(() -> deal.emptyLayout.getVisibility() == View.GONE);
            deal.findViewById(R.id.deal_code_button).performClick();
            EvaluationOrderActivity review = Jobs.openNext(deal);
            assertEquals("订单评论", ((TextView) review.findViewById(cn.tan.lib.R.id.tan_title)).getText().toString());

            // Five stars on quality and four on service. These are saved below as C_SSQu 5 and
            // C_SSSe 4.
            rate(review, R.id.evaluation_order_product_ratingBar, 5);
            rate(review, R.id.evaluation_order_service_ratingBar, 4);
            assertEquals("很好", ((TextView) review.findViewById(R.id.evaluation_order_product_label)).getText().toString());
            ViewGroup row = (ViewGroup) review.findViewById(R.id.evaluation_order_product_label).getParent();
            assertEquals("质量", ((TextView) row.getChildAt(0)).getText().toString()); // the row keeps its name
            ((EditText) review.findViewById(R.id.evaluation_order_comment_input)).setText("名片印得清楚");
            // One picked photo. Its path is kept so the test can check afterwards that the file is
            // still in place.
            pick(review, 1);
            File picked = new File(review.selectedPhotoPaths.get(0));
            // The title bar's right button submits. The wait on isFinishing then covers the post
            // and the photo upload.
            review.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
            Jobs.waitUntil(review::isFinishing);

            assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
            assertTrue(picked.exists()); // the upload deletes only its own compressed copy, not the picked photo
            // The comment is looked up by the new deal code as an int, matching how DealCode was
            // put into the clone.
            JSONObject comment = Store.find("comments", "X_DealCode", done.getIntValue("DealCode"));
            assertEquals("名片印得清楚", comment.getString("C_Detail"));
            assertEquals(Arrays.asList("5", "4", "3.75"), Arrays.asList(comment.getString("C_SSQu"), comment.getString("C_SSSe"),
                    comment.getString("C_SSEn")));
            // The seller code comes from the cloned deal, not from anything typed on this screen.
            assertEquals(1005, comment.getIntValue("S_Code"));
            String photo = comment.getString("C_IMGPath").substring("http://".length()) + comment.getString("C_IMG");
            assertTrue(comment.getString("C_IMG").endsWith(".jpg") && Store.files.containsKey(photo));
            // The comment is removed inside try, so only a comment that was found is removed. The
            // cloned deal is removed in finally whatever happens.
            Store.table("comments").remove(comment);
        } finally {
            Store.table("deals").remove(done);
        }
    }

    /** Too short a text is refused; the add button leaves at five photos and comes back when one is removed; a preview opens at its photo. */
    @Test
    public void shortTextIsRefusedAndPhotosStopAtFive() throws IOException {
        Jobs.signIn();
        // Counted before anything is tried, so the last check proves that no comment was posted.
        int comments = Store.table("comments").size();
        Activity host = Jobs.host();
        // Opens the review screen directly through Navigator with no existing comment, so no deal
        // screen or deal row is needed.
        Navigator.openEvaluationOrder(host, "1002", 1, 0, null);
        EvaluationOrderActivity review = Jobs.openNext(host);

        ((EditText) review.findViewById(R.id.evaluation_order_comment_input)).setText("好");
        // With a single character, the submit is refused with a toast.
        review.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
        assertEquals("评论最少三个字", ShadowToast.getTextOfLatestToast());

        // Three photos and then two reach five, the count at which the add button leaves the photo
        // row.
        pick(review, 3);
        pick(review, 2);
        assertEquals(5, review.photoLayout.getChildCount());
        // The button is detached from the layout rather than hidden, so its parent is null.
        assertNull(review.addPhotoButton.getParent());
        // The remove mark on the first photo.
        ((ViewGroup) review.photoLayout.getChildAt(0)).getChildAt(1).performClick();
        // Removing one photo puts the add button back into the same layout.
        assertEquals(review.photoLayout, review.addPhotoButton.getParent());
        // The last photo's preview opens at its place in the shrunk list.
        ((ViewGroup) review.photoLayout.getChildAt(3)).getChildAt(0).performClick();
        // Four photos remain, at indices 0 to 3, so the last one's preview opens at position 3. It
        // would be 4 if the removal had not shrunk the list.
        assertEquals(3, shadowOf(review).getNextStartedActivity().getIntExtra("position", -1));
        review.addPhotoButton.performClick();
        // With four photos, the picker is asked for at most one more, which is five minus the
        // current count.
        assertEquals(1, shadowOf(review).getNextStartedActivityForResult().intent.getIntExtra(PicturePickActivity.MAX, 0));

        // Lets pending work run. The screen must stay open and the comment table unchanged, since
        // no valid submit took place.
        Jobs.settle();
        assertFalse(review.isFinishing());
        assertEquals(comments, Store.table("comments").size());
    }

    /** Editing shows the review as it stands, photos included, and saves the new text and ratings. */
    @Test
    public void editingAReviewSavesIt() throws IOException {
        Jobs.signIn();
        String folder = "http://res.service.example/img/dyn/s/1002/UC/edit/";
        // Puts a real JPEG under folder plus a.jpg so the screen can fetch the review's photo.
        Store.files.put(folder.substring("http://".length()) + "a.jpg", Files.readAllBytes(photo(Jobs.app().getCacheDir()).toPath()));
        JSONObject row = ((JSONObject) Store.find("comments", "C_ID", "c0004").clone()).fluentPut("C_ID", "edit")
                .fluentPut("C_IMG", "a.jpg").fluentPut("C_IMGPath", folder);
        Store.table("comments").add(row);
        try {
            Activity host = Jobs.host();
            // The row passes through JSON into a UserComment, so the screen gets a new object
            // built from the Store row's text.
            Navigator.openEvaluationOrder(host, "", 3, 0, JSON.parseObject(row.toJSONString(), UserComment.class));
            EvaluationOrderActivity review = Jobs.openNext(host);
            // The photo arrives asynchronously. The path list reaching one shows that it has been
            // loaded into the screen.
            Jobs.waitUntil(() -> review.selectedPhotoPaths.size() == 1);
            EditText text = review.findViewById(R.id.evaluation_order_comment_input);
            assertEquals("喷绘颜色很正", text.getText().toString());
            assertEquals("不错", ((TextView) review.findViewById(R.id.evaluation_order_service_label)).getText().toString());

            text.setText("喷绘颜色很正，送货也快");
            // Only the price rating changes, to 2 stars. The service rating must therefore be
            // saved unchanged, as 4.
            rate(review, R.id.evaluation_order_price_ratingBar, 2);
            review.findViewById(cn.tan.lib.R.id.tan_right_btn).performClick();
            Jobs.waitUntil(review::isFinishing);

            // The saved values are read from the very row object added above, so the save must
            // update that row in place.
            assertEquals("喷绘颜色很正，送货也快", row.getString("C_Detail"));
            assertEquals("2", row.getString("C_SSCP"));
            assertEquals("4", row.getString("C_SSSe"));
        } finally {
            Store.table("comments").remove(row);
        }
    }

    /**
     * Stars are the CustomRatingBar's children counted from zero, so a rating of n taps child n-1.
     * For example, 5 taps child 4.
     */
    private static void rate(EvaluationOrderActivity review, int bar, int stars) {
        ((CustomRatingBar) review.findViewById(bar)).getChildAt(stars - 1).performClick();
    }

    /** Taps the add button and answers the picker (request 7) with that many new photos. */
    private static void pick(EvaluationOrderActivity review, int count) throws IOException {
        review.addPhotoButton.performClick();
        // Takes the pending start-for-result made by the tap. The class check makes sure the
        // request went to the picker.
        ShadowActivity.IntentForResult request = shadowOf(review).getNextStartedActivityForResult();
        assertEquals(PicturePickActivity.class.getName(), request.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            paths.add(photo(review.getCacheDir()).getAbsolutePath());
        }
        // Feeds the result back with RESULT_OK and the paths under PicturePickActivity.RESULT.
        shadowOf(review).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PicturePickActivity.RESULT, paths));
    }

    /** A small picture file, as the picker copies one into the cache. */
    private static File photo(File dir) throws IOException {
        // createTempFile gives each call a new, unique name, so picked photos never share a path.
        File file = File.createTempFile("pick_", ".jpg", dir);
        // An 8 by 8 RGB image written as JPEG, so the file is a readable picture and not an empty
        // file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }
}
