/*
 * Registers a local broadcast receiver that records the integer code of every broadcast, then
 * builds LoginAuthActivity twice from the same intent with Robolectric. The first page is checked
 * for the number shown in the phone view's first child. Its login button must send nothing until
 * the privacy checkbox is ticked. The second page is used to test back, which must both broadcast
 * a code and finish the activity.
 */
package cc.quicklogin.sdk.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cc.quicklogin.sdk.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The quick-login authorisation page started by intent: shows the masked number; login (after ticking
 * the privacy box) and back reach the SDK as local broadcasts 50106 and 50102. The extra keys, the
 * broadcast action and the code key are hidden strings, all "", so one key serves both extras.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAuthActivityTest {

    @Test
    public void pageShowsNumberAndSendsLoginAndBack() {
        Context app = RuntimeEnvironment.getApplication();
        final List<Integer> codes = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without a code is recorded as -1, which would fail the equality
                // checks below.
                codes.add(intent.getIntExtra("", -1));
            }
        }, new IntentFilter(""));
        Intent intent = new Intent(app, LoginAuthActivity.class).putExtra("", "138****8000");

        // setup takes the activity through create, start and resume, so its views exist and
        // respond to clicks.
        LoginAuthActivity page = Robolectric.buildActivity(LoginAuthActivity.class, intent).setup().get();
        ViewGroup phone = page.findViewById(R.id.quick_login_phone_view);
        assertEquals("138****8000", ((TextView) phone.getChildAt(0)).getText().toString());
        page.findViewById(R.id.quick_login_login_btn).performClick();
        // Local broadcasts are delivered on the main looper, so the looper is idled before the
        // list is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The box is still unticked, so the first click must not have produced any broadcast.
        assertTrue(codes.isEmpty());
        page.findViewById(R.id.quick_login_privacy_checkbox).performClick();
        page.findViewById(R.id.quick_login_login_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50106, (int) codes.get(0));

        // A second instance built from the same intent tests back without depending on the first
        // page's state.
        ActivityController<LoginAuthActivity> second = Robolectric.buildActivity(LoginAuthActivity.class, intent).setup();
        second.get().onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The last entry is checked because the list already holds the login code.
        assertEquals(50102, (int) codes.get(codes.size() - 1));
        assertTrue(second.get().isFinishing());
    }
}
