package e.c.i.n.sdk.jd;

import android.app.Application;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;

import static app.core.StringDecoder.decode;

public class JdSdkInit {

    public static void init(Application application) {
        KeplerApiManager.asyncInitSdk(application, decode("UkUNWhcOOlgPAhMKWAUAEQoOQQlsAAxXEF8PVlgVWl4="), decode("A0AJX0EJOwddXBQLXVFVQ1deQ1BrVQgFEFtaUgBDW18="), new AsyncInitListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        });
    }

}
