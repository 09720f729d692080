/*
 * A single test method starts a local BackendServer and sets "dorrovio.api.url". It then
 * optionally logs in, opens one or more activities, replays taps, prints the top screen's texts
 * and the toasts, and saves a PNG. Open screens are kept in the running list as
 * ActivityControllers, with the last entry on top. open either reuses a running singleTask screen
 * or pushes a new one over the previous top, and settle gives the main looper time after every
 * step. The NATIVE graphics mode makes root.draw produce real pixels for the screenshot.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.impl.util.UserManager;
import backend.BackendServer;

import com.dorrovio.common.bean.UserBean;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README "Start"), not a test: surefire runs it only when named with -Dtest=StartScreen.
 * Starts the backend stand-in, points the app at it, starts the app as Android would (App, then the
 * launcher activity, or -Dstart.activity=class[,class...] each over the one before, with
 * -Dstart.extras=key=value,...), optionally logged in as -Dstart.login=phone, taps the views named by
 * -Dstart.click=id,... in turn (following the screen each tap opens, or printing what it opens outside the app), prints the visible texts of the screen
 * on top and the toasts shown, and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        try {
            // Login goes through the server's own state: sendCode, then loginByPhone with the code
            // the server recorded. The JSON answer is parsed into a UserBean and saved, so the app
            // is logged in before any activity is created.
            String phone = System.getProperty("start.login", "");
            if (!phone.isEmpty()) {
                server.state.sendCode(phone);
                UserManager.instance.saveUser(new Gson().fromJson(
                        server.state.loginByPhone(phone, server.state.codeSentTo(phone)), UserBean.class));
            }
            Intent intent = new Intent(Intent.ACTION_MAIN);
            String names = System.getProperty("start.activity", "");
            if (names.isEmpty()) {
                // Without start.activity, the MAIN/LAUNCHER activity of the app's own package is
                // resolved; if none resolves, launcher is null and the next line throws.
                intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
                ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                names = launcher.activityInfo.name;
            }
            // Each "key=value" item becomes a string extra; items with no '=' or starting with '='
            // (eq <= 0) are ignored, and "a=b=c" puts "a" -> "b=c". The extras go on the base
            // intent, so every activity named in start.activity gets them.
            for (String extra : System.getProperty("start.extras", "").split(",")) {
                int eq = extra.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
                }
            }
            List<ActivityController<? extends Activity>> running = new ArrayList<>();
            for (String name : names.split(",")) {
                // Each name gets its own copy of the base intent, carrying action, category and
                // extras, and opens over the one before.
                open(new Intent(intent).setClassName(RuntimeEnvironment.getApplication(), name), running);
            }
            for (String id : System.getProperty("start.click", "").split(",")) {
                // An empty start.click splits into a single "" item, skipped here, as are empty
                // items between commas.
                if (id.isEmpty()) {
                    continue;
                }
                Activity top = running.get(running.size() - 1).get();
                // Clearing first means the started activity read after the tap is only what this
                // tap started.
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debouncer
                System.out.println("== tap " + id);
                // The id name is looked up in the top activity's package; getIdentifier gives 0
                // for an unknown name.
                top.findViewById(top.getResources().getIdentifier(id, "id", top.getPackageName())).performClick();
                settle();
                // Only one started activity is followed per tap; any others the tap started are
                // not read.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    // no activity of the app handles it: the screen on top is what the user comes back to
                    System.out.println("== the tap opens outside the app: " + next.getAction() + " " + next.getDataString());
                } else if (next != null) {
                    open(next, running);
                }
            }
            // The screen reported is the last entry in running.
            Activity activity = running.get(running.size() - 1).get();
            String name = activity.getClass().getName();
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + name + " shows:");
            printTexts(root);
            if (ShadowToast.shownToastCount() > 0) {
                System.out.println("== toasts: " + ShadowToast.shownToastCount() + ", the last: " + ShadowToast.getTextOfLatestToast());
            }
            // The bitmap takes the decor view's laid-out size; createBitmap throws if either is
            // zero.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target folder is missing.
            File png = new File("target/screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            server.shutdown();
        }
    }

    /**
     * Opens an activity as Android would: a singleTask activity already running gets the intent
     * (onNewIntent) and the screens above it close; any other is created on top.
     */
    private static void open(Intent intent, List<ActivityController<? extends Activity>> running) throws Exception {
        // getActivityInfo needs an explicit component and throws for an activity the package
        // manager does not know.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        for (int i = 0; i < running.size(); i++) {
            // Example: with A, B (singleTask) and C running, opening B destroys C, then B gets
            // onNewIntent and is restarted and resumed, leaving A and B.
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && running.get(i).get().getClass().getName().equals(info.name)) {
                while (running.size() > i + 1) {
                    running.remove(running.size() - 1).pause().stop().destroy();
                }
                System.out.println("== " + info.name + " (singleTask, running) gets the intent: onNewIntent");
                running.get(i).newIntent(intent).restart().resume();
                settle();
                return;
            }
        }
        // The previous top is paused and stopped, not destroyed, so it stays in running under the
        // new screen.
        if (!running.isEmpty()) {
            running.get(running.size() - 1).pause().stop();
        }
        // setup takes the new activity through create, start, postCreate, resume and visible.
        running.add(Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup());
        settle();
    }

    /**
     * 100 rounds of a 20 ms sleep followed by a main-looper idle, about two seconds, so work
     * finishing on other threads and posting back to the main thread gets run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts print depth-first in child order; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
