package com.quatabex.biyinjishi.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.quatabex.biyinjishi.JobTest;
import com.quatabex.biyinjishi.Jobs;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.db.DBHelper;
import com.quatabex.biyinjishi.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The product tab: the Beijing products of the seed, narrowed by the category, feature and sort popups. */
public class ProductFragmentTest extends JobTest {

    private ProductFragment fragment;

    /** Opens the main screen in Beijing and taps the product tab, which loads the categories and the first page. */
    @Before
    public void openProductTab() {
        Jobs.chooseCityAt("116.407", "39.904");
        // As on a first start no catalogs are kept yet, so the filters are built (and the query
        // reset) when the base data the tab asks for arrives, before the test picks any.
        DBHelper.getInstance().getDaoSession().getBaseProductCatalogDao().deleteAll();
        MainActivity main = Jobs.open(new Intent(Jobs.app(), MainActivity.class));
        main.productTab.performClick();
        assertTrue(main.productTab.isChecked());
        fragment = (ProductFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProductFragment).findFirst().get();
        Jobs.waitUntil(() -> fragment.catalogAdapter != null && names().size() == 9);
    }

    @Test
    public void categoryOfThreeLevelsNarrowsTheProducts() {
        fragment.filterCheckBoxes[0].performClick();
        tap(R.id.catalog_list, 1);
        tap(R.id.sub_catalog_list, 1);
        assertEquals(View.VISIBLE, fragment.thirdLevelList.getVisibility());
        assertEquals("普通名片", ((TextView) row(R.id.third_level_list, 1)).getText().toString());
        tap(R.id.third_level_list, 1);
        Jobs.waitUntil(() -> names().size() == 1);
        assertEquals("普通名片 100张", names().get(0));
    }

    @Test
    public void featureAndSortChooseAndOrderTheProducts() {
        fragment.filterCheckBoxes[1].performClick();
        tap(R.id.feature_list, 2);
        Jobs.waitUntil(() -> names().size() == 4);
        fragment.filterCheckBoxes[2].performClick();
        tap(R.id.sort_list, 3);
        // Sorted by price, lowest first.
        Jobs.waitUntil(() -> names().equals(Arrays.asList("普通名片 100张", "易拉宝 80x200", "门型展架", "A4宣传单页 500张")));
    }

    @Test
    public void pullingUpAtTheLastPageAsksForNothing() {
        // The grid is scrolled to its end first, as a user does, so the pull reaches the layout.
        for (int i = 0; i < 30 && fragment.productGrid.canScrollVertically(1); i++) {
            fragment.productGrid.scrollListBy(300);
            Jobs.settle();
        }
        pullUp();
        Jobs.settle();
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(1, fragment.pageIndex);
    }

    /** Drags a finger up over the pull-to-refresh layout, past its footer. */
    private void pullUp() {
        View layout = fragment.refreshLayout;
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 700, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + i, MotionEvent.ACTION_MOVE, 100, 700 - 60 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 11, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** A row of a list in the popup the filter tab opened, as the list shows it. */
    private static View row(int list, int position) {
        AdapterView<?> view = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(list);
        return view.getAdapter().getView(position, null, view);
    }

    private static void tap(int list, int position) {
        row(list, position).performClick();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        if (fragment.productAdapter != null) {
            fragment.productAdapter.data.forEach(product -> names.add(product.N));
        }
        return names;
    }
}
