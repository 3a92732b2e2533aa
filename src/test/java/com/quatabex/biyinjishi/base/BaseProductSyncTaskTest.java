/*
 * Calls requestBaseData twice with the same arguments, each time waiting until the recorder holds
 * a message and checking its what code. It then reads the local database through DBHelper to check
 * that a repeated sync left no duplicate catalog, product or feature rows. The catalog levels are
 * read by parent code: level two under 1 and level three under 11.
 */
package com.quatabex.biyinjishi.base;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.model.BaseProduct;
import com.quatabex.biyinjishi.model.BaseProductCatalog;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The product base data the product tab asks for on every opening, kept in the database. */
public class BaseProductSyncTaskTest extends JobTest {

    @Test
    public void catalogsProductsAndFeaturesAreKeptOnceHoweverOftenSynced() {
        // Two passes are needed because a single sync cannot show duplicates. The list and size
        // checks below hold only if the second pass did not append its rows again.
        for (int i = 0; i < 2; i++) {
            List<Message> messages = new ArrayList<>();
            ApiClient.getInstance().requestBaseData(Jobs.app(), Jobs.recorder(messages), "1", "1", "1", "1", "1");
            Jobs.waitUntil(() -> !messages.isEmpty());
            assertEquals(289, messages.get(0).what);
        }
        DBHelper db = DBHelper.getInstance();
        assertEquals(Arrays.asList("数码印刷", "广告制作"), db.selectBaseProductCatalog1().stream()
                .map(BaseProductCatalog::getN).collect(Collectors.toList()));
        assertEquals(Arrays.asList("名片", "宣传单页"), db.selectBaseProductCatalog2(1).stream()
                .map(BaseProductCatalog::getN).collect(Collectors.toList()));
        assertEquals(Arrays.asList("普通名片", "高档名片"), db.selectBaseProductCatalog3(11).stream()
                .map(BaseProduct::getN).collect(Collectors.toList()));
        assertEquals(3, db.selectBaseProductFeatureTemp().size());
    }
}
