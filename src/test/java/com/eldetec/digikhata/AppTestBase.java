package com.eldetec.digikhata;

import android.app.Activity;
import android.content.Intent;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.localserver.CardHost;
import com.eldetec.digikhata.localserver.LocalServer;
import com.example.l2kernel.util.ISOConfig;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the app's tests: the local server stands in for the app's servers; the Urls settings point at it, and
 * requests to the hosts the code names reach it too (a URL handler of the test JVM, not of the app); ISOConfig points
 * the card reader at the card host stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final String SERVER = "digikhata.server", DEFAULT_HANDLERS = "digikhata.handlers";
    /** The local server, for a test that sets how it answers (e.g. a card processor that declines). */
    protected static LocalServer localServer;
    /** The card host stand-in the l2kernel card reader talks to (a test may have it decline). */
    protected static CardHost cardHost;

    @Before
    public void pointAtLocalServer() throws IOException {
        if (System.getProperty(SERVER) == null) {
            System.getProperties().put(DEFAULT_HANDLERS, new URL[] {url("http://localhost/"), url("https://localhost/")});
            URL.setURLStreamHandlerFactory(p -> p.equals("http") || p.equals("https") ? new Redirect() : null);
        }
        // once a sandbox: a test drawn in native graphics runs in a sandbox of its own, with its own statics
        if (cardHost == null) cardHost = new CardHost();
        // each test meets the servers afresh (a new wallet, nothing kept), as it starts the app afresh
        if (localServer != null) localServer.stop();
        localServer = new LocalServer();
        System.setProperty(SERVER, localServer.start());
        // a phone creates the manifest's providers as the process starts, Robolectric only when one is queried
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.eldetec.digikhata.FacebookInitProvider");
        // androidx.startup initialises WorkManager from the library manifests on a phone; they are not merged here
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // as ML Kit's manifest provider does when a phone starts the process (its context then lasts as long as the JVM)
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(app);
        try {
            androidx.work.WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        }
        String base = System.getProperty(SERVER);
        Urls.baseUrl = Urls.backupUrl = base + "/api/v1";
        Urls.baseUrl2 = base + "/api/v2";
        Urls.baseUrl3 = Urls.baseurlNew = base + "/api/v3";
        Urls.urls = Urls.urlAI = base + "/";
        Urls.stageUrl = base + "/stage/api/v1";
        Urls.dokaanUrl = base + "/api";
        com.ralvatro.paymentcard.model.enums.Env.PRODUCTION.setUrl(base + "/");
        ISOConfig.INSTANCE.setIp(cardHost.ip());
        ISOConfig.INSTANCE.setPort(cardHost.port());
        cardHost.decline(null);
    }

    /** The activity the given one started last, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started: " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static URL url(String spec) {
        try {
            return new URL(spec);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every host but this machine goes to the local server (the code's *.example hosts, and the outside ones it names). */
    private static final class Redirect extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            URL[] defaults = (URL[]) System.getProperties().get(DEFAULT_HANDLERS);
            // Android's connection (OkHttp) sends a space of a URL as %20; the JVM's would send it as it is
            String file = u.getFile().replace(" ", "%20");
            if (!u.getHost().equals("127.0.0.1") && !u.getHost().equals("localhost")) return new URL(defaults[0], System.getProperty(SERVER) + file).openConnection();
            return new URL(defaults[u.getProtocol().equals("https") ? 1 : 0], u.getProtocol() + "://" + u.getAuthority() + file).openConnection();
        }
    }
}
