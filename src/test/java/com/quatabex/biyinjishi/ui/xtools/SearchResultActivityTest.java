/*
 * Opens the results screen for a keyword and checks that the shop and article tabs fill in, with
 * their counts in the titles. Each list must end in a footer that sums up the total, and an
 * article row must start the article screen with the chosen DocList. Searching again from the
 * screen's own field is refused when empty; otherwise it reloads both tabs and records the
 * keyword. The counts asserted here follow what the search returns.
 */
package com.quatabex.biyinjishi.ui.xtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.tan.lib.base.BaseFragment;
import cn.tan.lib.util.ACache;

import com.alibaba.fastjson.JSON;
import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.DocList;
import com.quatabex.biyinjishi.ui.kdocs.DocInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The search results: shops and articles in two tabs with their counts, and searching again. */
public class SearchResultActivityTest extends JobTest {

    @Test
    public void resultsFillBothTabsAndOnlyANonEmptyKeywordSearchesAgain() {
        Activity host = Jobs.host();
        Navigator.openSearchResult(host, "名片");
        SearchResultActivity results = Jobs.openNext(host);
        TabLayout tabs = results.findViewById(R.id.lrTabLayout);
        // Waits for the tab title to gain its count suffix, which shows that results arrived. The
        // exact count is checked next, so a wrong number fails with a message rather than a
        // timeout.
        Jobs.waitUntil(() -> tabs.getTabAt(0).getText().toString().startsWith("快印店（"));
        assertEquals("快印店（3）", tabs.getTabAt(0).getText().toString());
        assertEquals("知识文章（2）", tabs.getTabAt(1).getText().toString());
        // Subtracting one drops the footer row, leaving three shops to match the tab title.
        assertEquals(3, rows(results.sellerFragment).getAdapter().getCount() - 1);
        assertEquals("共搜索到 3个商家 ，当前仅为您显示前3家。", footer(results.sellerFragment));
        assertEquals("共搜索到 2篇文章 ，当前仅为您显示前2篇。", footer(results.docFragment));

        // An article row opens the article.
        ListView docs = rows(results.docFragment);
        docs.getAdapter().getView(0, null, docs).performClick();
        Intent article = shadowOf(results).getNextStartedActivity();
        assertEquals(DocInfoActivity.class.getName(), article.getComponent().getClassName());
        // The article travels as a Serializable extra under docList; its Title shows which row was
        // opened.
        assertEquals("名片纸张怎么选", ((DocList) article.getSerializableExtra("docList")).Title);

        // An empty keyword is refused; another one searches again and joins the history.
        EditText input = results.findViewById(R.id.search_input);
        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索的内容不能为空", ShadowToast.getTextOfLatestToast());
        // The refused search must not write history, so the key stays absent.
        assertNull(ACache.get().getAsString("SearchHistoryKey"));
        input.setText("喷绘");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the exact new count rather than the prefix, because the prefix already matched
        // after the first search.
        Jobs.waitUntil(() -> "快印店（2）".equals(tabs.getTabAt(0).getText().toString()));
        assertEquals("知识文章（1）", tabs.getTabAt(1).getText().toString());
        // The history is a JSON array of strings. Parsing it shows the second keyword is the only
        // entry; the first keyword, which came in through the navigator, was not recorded.
        assertEquals(List.of("喷绘"), JSON.parseArray(ACache.get().getAsString("SearchHistoryKey"), String.class));
    }

    private static ListView rows(BaseFragment tab) {
        return (ListView) tab.getView().findViewById(R.id.list_view);
    }

    private static String footer(BaseFragment tab) {
        ListView list = rows(tab);
        // The footer is the last adapter position, read as a TextView.
        return ((TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getText().toString();
    }
}
