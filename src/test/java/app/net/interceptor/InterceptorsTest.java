/*
 * Runs each backend interceptor in an OkHttpClient against a MockWebServer, with
 * RequestLogInterceptor chained first as in the app. The call helper queues one canned body,
 * builds a fresh client with the interceptor under test and requests /user/info, so each call uses
 * at most one queued answer. The tests cover plain and encrypted bodies, the error codes mapped to
 * exceptions, session clearing on a login error, HTTP 500, no network and requests refused over
 * their headers. Where the chain must stop early, the server's request count shows nothing was
 * sent.
 */
package app.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;

import app.core.impl.net.ApiKeyHolder;
import app.core.impl.net.RequestLogInterceptor;
import app.core.impl.util.AppConfig;
import app.core.impl.util.CryptoUtils;
import app.util.ResourceUtils;

import com.dorrovio.common.http.exception.LoginException;
import com.dorrovio.common.http.exception.MsgIOException;
import com.dorrovio.common.http.exception.NoInternetException;
import com.dorrovio.common.http.exception.RedPackageException;
import com.dorrovio.common.http.exception.TaobaoNotBindException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The interceptors every backend call passes through, chained as the app chains them. */
@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Set before any interceptor runs.
        ResourceUtils.setContext(app);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Response call(Interceptor interceptor, String body) throws Exception {
        // The answer is queued before the call. When the chain throws before sending, the answer
        // stays queued and is never served.
        server.enqueue(new MockResponse().setBody(body));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestLogInterceptor())
                .addInterceptor(interceptor)
                .build();
        Request request = new Request.Builder().url(server.url("/user/info")).build();
        return client.newCall(request).execute();
    }

    @Test
    public void responseInterceptorPassesSuccessAndDecryptsTheBody() throws Exception {
        String json = "{\"code\":0,\"message\":\"ok\",\"data\":\"x\"}";
        // A plain JSON body must pass through unchanged.
        assertEquals(json, call(new ResponseInterceptor(), json).body().string());
        String sealed = CryptoUtils.getInstance().encrypt(json);
        // A body produced by CryptoUtils must come back as the original JSON, which shows the
        // interceptor decrypts it.
        assertEquals(json, call(new ResponseInterceptor(), sealed).body().string());
        // A plain answer whose Base64 reading is whole AES blocks with valid padding stays plain.
        String plain = plainAnswerThatLooksEncrypted();
        // The interceptor must leave this text alone, even though it would decrypt without error.
        assertEquals(plain, call(new ResponseInterceptor(), plain).body().string());
    }

    private static String plainAnswerThatLooksEncrypted() throws Exception {
        // The key is the first 16 bytes of SHA-256 over the UTF-8 secret, an AES-128 key. The
        // search below only means something if this matches the key the interceptor decrypts with.
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(ApiKeyHolder.instance.getSecret().getBytes(StandardCharsets.UTF_8));
        SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        // There is no upper bound: i grows until a string decrypts. A random final block has valid
        // PKCS5 padding a little more often than once in 256, so a few hundred tries are typical.
        for (int i = 0; ; i++) {
            // 9 + 55 letters and digits: the Base64 reading is 48 bytes, an IV and two blocks
            String json = "{\"code\":0,\"data\":\"" + String.format("%055d", i) + "\"}";
            try {
                // Android's Base64 decoder skips characters outside its alphabet, such as braces,
                // quotes, colons and commas, so only the letters and digits count.
                byte[] all = Base64.decode(json, Base64.NO_WRAP);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // The first 16 decoded bytes are the IV, and the remaining 32 are two cipher
                // blocks.
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(all, 0, 16));
                // Only success matters here; the plaintext is discarded.
                cipher.doFinal(all, 16, all.length - 16);
                return json;
            } catch (IllegalArgumentException | GeneralSecurityException e) {
                // not whole blocks with valid padding
            }
        }
    }

    @Test
    public void responseInterceptorTurnsErrorCodesIntoExceptions() {
        // Code 1 with a message must throw MsgIOException, carrying that message as its text.
        MsgIOException msg = assertThrows(MsgIOException.class,
                () -> call(new ResponseInterceptor(), "{\"code\":1,\"message\":\"too often\"}"));
        assertEquals("too often", msg.getMessage());
        // Each code maps to its own exception type, while other codes such as 7, and a body that
        // isn't JSON, fall back to MsgIOException.
        assertThrows(RedPackageException.class, () -> call(new ResponseInterceptor(), "{\"code\":3,\"message\":\"m\"}"));
        assertThrows(TaobaoNotBindException.class, () -> call(new ResponseInterceptor(), "{\"code\":88}"));
        assertThrows(MsgIOException.class, () -> call(new ResponseInterceptor(), "{\"code\":7,\"message\":\"m\"}"));
        assertThrows(MsgIOException.class, () -> call(new ResponseInterceptor(), "not json"));
    }

    @Test
    public void loginErrorForgetsTheSession() {
        // apply updates the in-memory preferences at once, so the interceptor sees token t1 and
        // uid 9 when the call runs.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("token", "t1").putString("uid", "9").apply();
        assertThrows(LoginException.class, () -> call(new ResponseInterceptor(), "{\"code\":2}"));
        // After a login error the token reads as empty and the uid as null, not the values written
        // above.
        assertEquals("", AppConfig.instance.getToken());
        assertNull(AppConfig.instance.getUid());
    }

    @Test
    public void serverErrorStatusIsAMessageError() {
        // A 500 answer with no body. Only ResponseInterceptor is chained here, so the status alone
        // must raise MsgIOException.
        server.enqueue(new MockResponse().setResponseCode(500));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ResponseInterceptor()).build();
        assertThrows(MsgIOException.class,
                () -> client.newCall(new Request.Builder().url(server.url("/a")).build()).execute());
    }

    @Test
    public void errorCodeInterceptorTreatsCodeOneAsSuccess() throws Exception {
        // For this interceptor code 1 is success, so the response comes back with its HTTP 200.
        // Code 0, which ResponseInterceptor accepts, raises MsgIOException here.
        assertEquals(200, call(new ErrorCodeInterceptor(), "{\"code\":1,\"message\":\"\"}").code());
        // Its URL checks compare with hidden (empty) suffixes, which every URL matches.
        assertThrows(RedPackageException.class, () -> call(new ErrorCodeInterceptor(), "{\"code\":-1,\"message\":\"m\"}"));
        assertThrows(MsgIOException.class, () -> call(new ErrorCodeInterceptor(), "{\"code\":0}"));
    }

    @Test
    public void noNetworkStopsTheCallBeforeItIsSent() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow makes the device report no active network for the rest of this
        // test.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertThrows(NoInternetException.class, () -> call(new ResponseInterceptor(), "{\"code\":0}"));
        assertThrows(NoInternetException.class, () -> call(new ErrorCodeInterceptor(), "{\"code\":1}"));
        // A count of zero shows both chains stopped before sending; the two queued answers are
        // never used.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void headerInterceptorsRefuseRequestsWhileTheirHeaderNamesAreHidden() {
        // The header names are absent from the source (decode("") gives ""), and OkHttp refuses an
        // empty header name, so neither interceptor lets a request out.
        assertThrows(IllegalArgumentException.class, () -> call(new CommonParamInterceptor(), "{}"));
        assertThrows(IllegalArgumentException.class, () -> call(new SignatureInterceptor(), "{}"));
        // No request reached the server, so the refusal happens while the request is being built,
        // before it is sent.
        assertEquals(0, server.getRequestCount());
    }
}
