package com.evvolin.aromame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.main.MainActivity;
import com.evvolin.aromame.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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
        // A test that failed inside a ButterKnife click would leave its clicks off for the next one.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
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

    /** Taps a tab of the launcher; returns the view of the tab's fragment. */
    protected static View selectTab(MainActivity main, int index) throws InterruptedException {
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(0)).getChildAt(index));
        return main.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** The row at that position, scrolled to as a user would. */
    protected static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** The right part (text and icon) of a TransToolBar. */
    protected static View right(View toolbar) {
        return ((ViewGroup) ((ViewGroup) toolbar).getChildAt(0)).getChildAt(2);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view in the tree that passes the test, or null. */
    protected static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view in the tree that shows exactly that text, or null. */
    protected static View findText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** A finger pulling the view down (1) or up (-1) past the refresh distance, and letting go. */
    protected static void pull(View view, int direction) throws InterruptedException {
        scrollToEdge(view, direction);
        float y = view.getHeight() / 2f;
        float dy = direction * 200 * view.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1},
                {MotionEvent.ACTION_MOVE, 2}, {MotionEvent.ACTION_UP, 2}}) {
            MotionEvent event = MotionEvent.obtain(t, t, step[0], 10, y + dy * step[1] / 2, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** Lets the login expire: the app keeps a token that the server does not know. Returns the one it had. */
    protected static String expireLogin() {
        String token = SPUtils.getInstance().getString(Constants.KEY_USER_TOKEN);
        SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "expired");
        return token;
    }

    /** The app's answer to an expired login (201): the token is cleared and login opens. */
    protected static void awaitLoginOpened() throws InterruptedException {
        waitFor(() -> SPUtils.getInstance().getString(Constants.KEY_USER_TOKEN).isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A pull-up under an expired login: login opens, and the load-more ends, so that once logged
     * in again the next pull-up loads the page.
     */
    protected static void loadMoreWithExpiredLogin(View layout) throws InterruptedException {
        String token = expireLogin();
        pull(layout, -1);
        awaitLoginOpened();
        SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, token);
    }

    /** Scrolls the content to its top (1) or its end (-1) first, as a finger would. */
    private static void scrollToEdge(View view, int direction) {
        if (view instanceof RecyclerView) {
            view.scrollBy(0, direction > 0 ? -100_000 : 100_000);
        } else if (view instanceof ViewGroup) {
            view.scrollTo(0, direction > 0 ? 0 : 100_000);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollToEdge(((ViewGroup) view).getChildAt(i), direction);
            }
        }
    }
}
