/*
 * Starts a BackendServer, opens TypeActivity and polls the main looper until its TypeAdapter holds
 * data, then checks that four categories came back, that the first is Home and that rows were laid
 * out. The finally block clears the property and stops the server even when an assertion fails.
 */
package com.dorrovio.ui.activity.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dorrovio.R;
import com.dorrovio.common.bean.product.ProductType;
import com.dorrovio.mall.adapter.TypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The category page lists the index's product categories from the backend. */
@RunWith(RobolectricTestRunner.class)
public class TypeActivityTest {
    @Test
    public void theCategoryPageListsTheIndexsCategories() throws Exception {
        BackendServer server = BackendServer.create();
        server.start();
        try {
            System.setProperty("dorrovio.api.url", server.url());
            TypeActivity activity = Robolectric.buildActivity(TypeActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recycler);
            TypeAdapter adapter = (TypeAdapter) list.getAdapter();
            // Up to 250 rounds of 20 ms, about 5 s, stopping at the first data that arrives.
            for (int i = 0; i < 250 && adapter.getData().isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Checked after the loop as well, so a load that never arrives fails here.
            assertEquals(4, adapter.getData().size());
            ProductType first = adapter.getItem(0);
            assertEquals("Home", first.name);
            // Child views exist only if the list was laid out with the adapter's data.
            assertTrue(list.getChildCount() > 0);
        } finally {
            System.clearProperty("dorrovio.api.url");
            server.shutdown();
        }
    }
}
