package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README "Start"), not a test: surefire runs it only when named with -Dtest=StartScreen.
 * Starts the backend stand-in, points the app at it, starts the app as Android would (App, then the
 * launcher activity, or -Dstart.activity=class with -Dstart.extras=key=value,...), optionally logged in
 * as -Dstart.login=phone, prints the visible texts and writes target/screen.png.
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
            String phone = System.getProperty("start.login", "");
            if (!phone.isEmpty()) {
                server.state.sendCode(phone);
                UserManager.instance.saveUser(new Gson().fromJson(
                        server.state.loginByPhone(phone, server.state.codeSentTo(phone)), UserBean.class));
            }
            Intent intent = new Intent(Intent.ACTION_MAIN);
            String name = System.getProperty("start.activity", "");
            if (name.isEmpty()) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
                ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                name = launcher.activityInfo.name;
            }
            for (String extra : System.getProperty("start.extras", "").split(",")) {
                int eq = extra.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
                }
            }
            intent.setClassName(RuntimeEnvironment.getApplication(), name);
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                    .setup().get();
            for (int i = 0; i < 100; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + name + " shows:");
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            server.shutdown();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
