/*
 * Checks the search entry screen: a keyword can come from typed text, a chip, a history row, or a
 * fallback when the field is empty. Each submission is read back from the intent Robolectric
 * recorded for the results screen. Typed keywords go into a history with duplicates removed and
 * the newest entry first. The history is kept in ACache under SearchHistoryKey, listed again by a
 * second screen, and emptied by the clear button.
 */
package com.quatabex.biyinjishi.ui.xtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.flowlayout.BGAFlowLayout;
import cn.tan.lib.util.ACache;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Starting a search: recommended keyword and chips, typed keywords and their history. */
public class SearchActivityTest extends JobTest {

    @Test
    public void searchTakesTypedChipOrRecommendedKeywordAndKeepsHistoryNewestFirst() {
        SearchActivity search = openSearch();
        EditText input = search.findViewById(R.id.search_text);
        BGAFlowLayout chips = search.findViewById(R.id.history_key);
        // Four chips must be present before indexing, since the chip at index 3 is clicked later.
        Jobs.waitUntil(() -> chips.getChildCount() == 4);
        assertEquals("搜索快印店、知识文章", input.getHint().toString());
        assertEquals("名片", ((TextView) chips.getChildAt(0)).getText().toString());

        assertEquals("名片", submit(search, "名片"));
        assertEquals("喷绘", submit(search, "喷绘"));
        assertEquals("名片", submit(search, "名片"));
        // An empty field still starts a search, with a keyword that differs from the hint text.
        assertEquals("快印", submit(search, ""));
        chips.getChildAt(3).performClick();
        assertEquals("照片", searched(search));
        // Only typed keywords were stored: 名片, 喷绘, 名片 collapses to two entries with the repeat
        // moved to the front. Neither the empty-field search nor the chip click added an entry.
        assertEquals(List.of("名片", "喷绘"), history(search));

        // The history is kept: a new search screen lists it, and clearing it empties list and store.
        search = openSearch();
        assertEquals(List.of("名片", "喷绘"), history(search));
        ListView list = search.findViewById(R.id.history_list);
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("名片", searched(search));
        search.findViewById(R.id.clearHistory).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), history(search));
        // Clearing must remove the stored key itself rather than write an empty list, since a null
        // read is expected.
        assertNull(ACache.get().getAsString("SearchHistoryKey"));
    }

    private static SearchActivity openSearch() {
        Activity host = Jobs.host();
        Navigator.openSearch(host);
        return Jobs.openNext(host);
    }

    /** Types the keyword, presses the keyboard's search key, and returns the keyword the results screen got. */
    private static String submit(SearchActivity search, String keyword) {
        EditText input = search.findViewById(R.id.search_text);
        input.setText(keyword);
        // Calls the editor action directly, which runs the field's OnEditorActionListener with the
        // search action, as a keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return searched(search);
    }

    private static String searched(SearchActivity search) {
        // getNextStartedActivity pops the oldest unread started intent, so each submission must be
        // read exactly once or later reads return earlier searches. If nothing was started it
        // returns null and this line throws.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("searchStr");
    }

    /** The rows of the history list, without its footer. */
    private static List<String> history(SearchActivity search) {
        ListAdapter rows = ((ListView) search.findViewById(R.id.history_list)).getAdapter();
        List<String> keywords = new ArrayList<>();
        // Stops one short of getCount because the last adapter position is the footer, not a
        // keyword; with two stored entries the adapter counts three.
        for (int i = 0; i < rows.getCount() - 1; i++) {
            keywords.add((String) rows.getItem(i));
        }
        return keywords;
    }
}
