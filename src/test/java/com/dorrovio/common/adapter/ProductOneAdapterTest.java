/*
 * Tests ProductOneAdapter outside any app screen: a bare RecyclerView is set as the content of a
 * plain AppCompatActivity. The test binds two products, lays the list out by hand, then checks the
 * bound texts, the item click position, a load-more request and appending after loadMoreEnd. The
 * listener results are written into one-element arrays that the lambdas can change.
 */
package com.dorrovio.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils;

import com.dorrovio.common.R;
import com.dorrovio.common.bean.product.ProductBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The product row adapter on the BRVAH stand-in: binding, item clicks and load more. */
@RunWith(RobolectricTestRunner.class)
public class ProductOneAdapterTest {
    /**
     * Every test product gets type 3; only title and final price vary between rows.
     */
    private static ProductBean product(String title, String price) {
        ProductBean bean = new ProductBean();
        bean.title = title;
        bean.finalPrice = price;
        bean.type = 3;
        return bean;
    }

    @Test
    public void bindsProductsFiresClicksAndAsksForMore() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // ResourceUtils gets the application context before the adapter binds any rows.
        ResourceUtils.setContext(activity.getApplication());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        ProductOneAdapter adapter = new ProductOneAdapter();
        // One-element arrays, because lambdas can only capture effectively final locals.
        int[] clicked = {-1};
        int[] loads = {0};
        adapter.setOnItemClickListener((a, view, position) -> clicked[0] = position);
        // The load-more listener is tied to this RecyclerView.
        adapter.setOnLoadMoreListener(() -> loads[0]++, list);
        list.setAdapter(adapter);
        List<ProductBean> data = new ArrayList<>();
        data.add(product("Rice cooker", "99.00"));
        data.add(product("Kettle", "25.50"));
        adapter.setNewData(data);

        ShadowLooper.idleMainLooper();
        // Measured and laid out by hand at exactly 480×4000, tall enough for both rows, so
        // findViewByPosition(1) returns a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        View second = list.getLayoutManager().findViewByPosition(1);
        assertTrue(((TextView) second.findViewById(R.id.titleTv)).getText().toString().contains("Kettle"));
        // The price text is shown exactly as set, "25.50".
        assertEquals("25.50", ((TextView) second.findViewById(R.id.finalPriceTv)).getText().toString());

        second.performClick();
        // The click listener gets the adapter position, 1 for the second row.
        assertEquals(1, clicked[0]);
        ShadowLooper.idleMainLooper();
        // After the looper is drained, load more has been requested exactly once.
        assertEquals(1, loads[0]);

        adapter.loadMoreEnd();
        adapter.addData(product("Fan", "10"));
        // addData still appends after loadMoreEnd: 2 rows plus 1 gives 3.
        assertEquals(3, adapter.getData().size());
    }
}
