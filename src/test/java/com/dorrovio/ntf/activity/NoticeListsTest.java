/*
 * Loads each notice list screen under Robolectric as a logged-in user and checks the titles its
 * list shows. Setup starts a fresh BackendServer, points dorrovio.api.url at it, and logs in
 * through UserApi with a code taken from the server's own state for MoneyScreensTest.PHONE. The
 * user is saved through UserManager before any screen starts. titles() builds one screen, waits
 * until its NtfOrderAdapter holds the expected count, and returns each notice's sendTitle in list
 * order.
 */
package com.dorrovio.ntf.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.core.api.UserApi;
import app.core.impl.net.ApiClient;
import app.core.impl.util.UserManager;
import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.common.bean.ntf.NtfInfoBean;
import com.dorrovio.ntf.R;
import com.dorrovio.ntf.activity.adapter.NtfOrderAdapter;
import com.dorrovio.user.activity.MoneyScreensTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The four notice lists, each loading its own category for the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        ResourceUtils.setContext(RuntimeEnvironment.getApplication());
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        // App's default refresh header (LottieHeader) loads an animation whose asset name is hidden
        // in the source, which fails; a plain header stands in for it here.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new MoneyScreensTest.PlainHeader(c));
        // The code comes straight from server.state, and blockingFirst makes the login finish
        // before setup returns, so every screen finds a saved user.
        String phone = MoneyScreensTest.PHONE;
        String code = server.state.sendCode(phone);
        UserManager.instance.saveUser(ApiClient.create(UserApi.class).loginWithPhone(phone, code, "").blockingFirst().getData());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    /** The titles the screen's list shows once loaded. */
    private List<String> titles(Class<? extends Activity> screen, int count) throws Exception {
        // setup() runs the screen through resume, which sends its category's request.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        NtfOrderAdapter adapter = (NtfOrderAdapter) list.getAdapter();
        // Waits on an exact count, so a list with more or fewer notices times out instead of
        // passing.
        MoneyScreensTest.await(() -> adapter.getData().size() == count);
        List<String> titles = new ArrayList<>();
        for (NtfInfoBean n : adapter.getData()) {
            titles.add(n.sendTitle);
        }
        return titles;
    }

    @Test
    public void eachNoticeListLoadsItsCategory() throws Exception {
        // All four screens are built in one test under the same login; the counts 2, 1, 1 and 1
        // are how many notices the server holds for each category.
        assertEquals(List.of("Welcome", "Account safety"), titles(NtfDefActivity.class, 2));
        assertEquals(List.of("Spring sale starts"), titles(NtfActActivity.class, 1));
        assertEquals(List.of("Order settled"), titles(NtfOrderActivity.class, 1));
        assertEquals(List.of("New fan"), titles(NtfFansActivity.class, 1));
    }
}
