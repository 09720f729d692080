/*
 * Adds a featured tab holding one banner entry, recreates the host activity, and checks that the
 * restored fragment still lists that one entry. This is the case that depends on the list being
 * kept in the fragment's arguments.
 */
package app.home.ui;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.common.bean.IndexBean;
import com.dorrovio.common.bean.jump.CommonJumpBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home screen's featured tab, as HomeFragment makes it from the index. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabFactoryTest {

    @Test
    public void theFeaturedTabKeepsItsEntriesWhenTheScreenIsRecreated() {
        CommonJumpBean entry = new CommonJumpBean();
        entry.title = "Spring sale";
        // Only top_banner is set, so newInstance drops the other three lists and the tab gets
        // exactly one item.
        IndexBean index = new IndexBean();
        index.top_banner = List.of(entry);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment synchronously, so it is in the manager before recreate. The
        // tag is how the rebuilt instance is found afterwards.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeTabFactory.Companion.getInstance().newInstance(index), "featured").commitNow();

        // The activity and its fragments are destroyed and rebuilt from saved state. Only the
        // arguments bundle carries the entries over, not fields of the old instance.
        host.recreate();

        Fragment restored = host.get().getSupportFragmentManager().findFragmentByTag("featured");
        // onCreateView returns the RecyclerView itself, so requireView can be cast to it directly.
        assertEquals(1, ((RecyclerView) restored.requireView()).getAdapter().getItemCount());
    }
}
