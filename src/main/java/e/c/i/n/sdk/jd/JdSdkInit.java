package e.c.i.n.sdk.jd;

import android.app.Application;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.sdk.i_2;

import static e.c.StringDecoder.decode;

public class JdSdkInit {

    public static void init(Application application) {
        i_2.asyncInitSdk(application, decode("UkUNWhcOOlgPAhMKWAUAEQoOQQlsAAxXEF8PVlgVWl4="), decode("A0AJX0EJOwddXBQLXVFVQ1deQ1BrVQgFEFtaUgBDW18="), new AsyncInitListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        });
    }

}
