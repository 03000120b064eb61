package com.evvolin.aromame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.ui.main.MainActivity;
import com.evvolin.aromame.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the job tests: the stand-in server runs in-process on 127.0.0.1 and the app points at it;
 * statics that outlive a test (ApiManager's instance, the token) are reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("aromame.api", server.url());
        ApiManager.mInstance = null;
        SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
    }

    /** Also takes this test's screens off the event bus, where they would take the next test's events. */
    @After
    public void stopServer() {
        server.stop();
        for (Stage stage : Stage.values()) {
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                EventBus.getDefault().unregister(screen);
                for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                    EventBus.getDefault().unregister(fragment);
                }
            }
        }
    }

    /** The launcher, with the privacy policy agreed to before, so its tabs come up at once. */
    protected MainActivity launchMain() throws InterruptedException {
        SPUtils.getInstance().put(Constants.KEY_USER_PRIVACY, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Logs the seeded user in at the server and keeps the token as the login screen does. */
    protected String loginSeedUser() throws Exception {
        return login(StubServer.SEED_PHONE, StubServer.SEED_PASSWORD);
    }

    protected String login(String phone, String password) throws Exception {
        JsonObject reply = post("api/auth/login?phone=" + phone + "&password="
                + URLEncoder.encode(password, "UTF-8"), null);
        String token = reply.getAsJsonObject("data").get("token").getAsString();
        SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, token);
        return token;
    }

    /** A request to the stand-in server as the app makes it (POST, query parameters). */
    protected JsonObject post(String pathAndQuery, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        if (token != null) c.setRequestProperty("token", token);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The activity that the app started last (Robolectric records it), created and resumed. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openNext(Class<T> type) throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent().getClassName(),
                type.getName().equals(intent.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static void click(Activity activity, int id) throws InterruptedException {
        click(activity.findViewById(id));
    }

    protected static void click(View view) throws InterruptedException {
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies come from the server's thread), 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            idle();
        }
    }
}
