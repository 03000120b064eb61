package com.evvolin.aromame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.ui.home.HomeFragment;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.util.SPUtils;
import com.youth.banner.Banner;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;


/**
 * The start: the manifest's launcher activity against the stand-in server. Also the README's start
 * command, which keeps its screenshot of the first screen in target/screens (or -Dscreenshot.dir).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void launcherAsksForConsentThenOpensFourTabsAndHomeReachesTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // First start: no tab before the privacy policy is agreed to.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_popup_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SPUtils.getInstance().getBoolean(Constants.KEY_USER_PRIVACY));

        CommonTabLayout tabs = activity.findViewById(R.id.tab_main);
        assertEquals(4, tabs.getTabCount());
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(4, fragments.size());
        assertTrue(fragments.get(0) instanceof HomeFragment && fragments.get(0).isVisible());

        // Home's banners come from the server (two at position 1 in its seed data). Its device list,
        // like the cart and the profile, needs a user: the server's 201 opens the login screen.
        Banner banner = fragments.get(0).getView().findViewById(R.id.bn_home_incense);
        waitFor(() -> {
            ViewPager pager = (ViewPager) banner.getChildAt(0);
            return pager.getAdapter() != null && pager.getAdapter().getCount() == 2;
        });
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // time for the banner's images to load
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot.dir", "target/screens"), "start-main.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
    }
}
