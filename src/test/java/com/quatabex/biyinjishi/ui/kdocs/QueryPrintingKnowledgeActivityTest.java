/*
 * Opens the 查快印知识 screen from a host, taps one of its views and follows into the screen it starts.
 * The category test reads the list adapter's items, skipping a header row at position 0, pulls up
 * at the end to ask for more, and taps a row. The search test types a query, sends the search
 * editor action, and reads the toast and the summary row of the results list.
 */
package com.quatabex.biyinjishi.ui.kdocs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.location.Navigator;
import com.quatabex.biyinjishi.model.DocList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Browsing the articles of a category, and the article search screen, both from "查快印知识". */
public class QueryPrintingKnowledgeActivityTest extends JobTest {

    @Test
    public void categoryListsItsArticlesNewestFirstUntilThereAreNoMorePages() {
        KdocsListActivity list = Jobs.openNext(tap(R.id.technicsButton));
        assertEquals("技巧", ((TextView) list.findViewById(cn.tan.lib.R.id.tan_title)).getText().toString());
        ListView rows = list.findViewById(R.id.listView);
        // More than one row means articles have arrived past the header.
        Jobs.waitUntil(() -> rows.getAdapter().getCount() > 1);
        assertEquals(List.of("如何准备名片设计稿", "铜版纸与哑粉纸的区别", "名片纸张怎么选"), titles(rows.getAdapter()));

        // One page holds them all: pulling up at the list's end for more says there is none.
        rows.scrollListBy(2000);
        View refresh = list.findViewById(R.id.refresh_layout);
        long now = SystemClock.uptimeMillis();
        // Dragging from y 400 to 0 pulls up 400 px at the bottom of the list, asking for the next
        // page.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 0, 0));
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        // Position 1 is the first article, since 0 is the header.
        rows.getAdapter().getView(1, null, rows).performClick();
        assertEquals(DocInfoActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void articleSearchTellsWhatWasSearchedAndShowsACount() {
        SearchKdocsActivity search = Jobs.openNext(tap(R.id.searchInput));
        EditText input = search.findViewById(R.id.searchInput);
        input.setText("名片");
        // Sends the keyboard's search action as pressing search on the keyboard would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索了名片", ShadowToast.getTextOfLatestToast());
        ListView results = search.findViewById(R.id.resultList);
        View summary = results.getAdapter().getView(0, null, results);
        assertEquals(View.VISIBLE, summary.getVisibility());
        // The summary row's first child holds the count text.
        assertEquals("0条搜索结果", ((TextView) ((android.view.ViewGroup) summary).getChildAt(0)).getText().toString());
    }

    /** Opens "查快印知识" and taps the view; returns the screen, which started the next one. */
    private static QueryPrintingKnowledgeActivity tap(int id) {
        Activity host = Jobs.host();
        Navigator.openQueryPrintingKnowledge(host);
        QueryPrintingKnowledgeActivity knowledge = Jobs.openNext(host);
        // The tapped view starts the next screen, which the caller opens with Jobs.openNext.
        knowledge.findViewById(id).performClick();
        return knowledge;
    }

    /** The titles of the list's rows, without its header. */
    private static List<String> titles(ListAdapter rows) {
        List<String> titles = new ArrayList<>();
        // Starts at 1 to skip the header; every other item must be a DocList or the cast throws.
        for (int i = 1; i < rows.getCount(); i++) {
            titles.add(((DocList) rows.getItem(i)).Title);
        }
        return titles;
    }
}
