/*
 * Base for Robolectric screen tests that run activities against a StubServer started for each
 * test, with its address set in the api.base system property. Activities built by start or next
 * are kept, so stopAll can pause, stop and destroy them after the test. awaitReplies, waitUntil
 * and idle drive the main looper until network callbacks have landed. The other helpers find views
 * by exact text, collect shown texts, and read the latest toast or dialog.
 */
package com.telrodex.student;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.tools.DoubleUtils;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

/**
 * Runs screens as the app joins them, against the stand-in server started in-process: activities are
 * built from the intents the app sends, network replies are waited for on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestSupport {
    protected StubServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("api.base", "http://127.0.0.1:" + server.port());
    }

    /** The picker ignores an open within 800 ms of the one before (a static guard that outlives a test). */
    @Before
    public void forgetTheLastPickerOpen() throws ReflectiveOperationException {
        // Setting this private static field to 0 makes the next picker open count as the first.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @After
    public void stopAll() throws Exception {
        // Lets replies still in flight reach their screens now, not a later test, and runs the
        // looper so that ButterKnife's click debouncing is reset.
        awaitReplies();
        // Controllers are torn down in the order they were started. An exception from one is
        // swallowed, so the later ones are still closed and the server still stops.
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the app
            }
        }
        // Clearing the property after stopping keeps the next test from reaching this server's
        // port.
        server.stop();
        System.clearProperty("api.base");
    }

    /** Waits until no call is in flight and the main looper has run what the replies posted. */
    protected static void awaitReplies() throws ReflectiveOperationException {
        // OkHttpHelper keeps its client in a private static field, which is read by reflection to
        // reach the dispatcher's count of running calls.
        Field field = OkHttpHelper.class.getDeclaredField("client");
        field.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) field.get(null)).dispatcher();
        waitUntil(() -> dispatcher.runningCallsCount() == 0);
        // A callback can post to the main looper between the last idle and the check that sees
        // zero calls, so the looper runs once more.
        idle();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, post-create, resume and visible. The
        // controller is kept for teardown, and idle runs the work posted during those steps.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context(), type));
    }

    /** Builds the activity that {@code from} started last, which must be of the given type. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        // Comparing class names catches a screen that opened a different activity than the test
        // expects, and the failure names both.
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return start(type, intent);
    }

    /** Logs in as the seeded parent (role 0) by storing a token the server issued. */
    protected void storeLogin(int role, String token) {
        // Writes the user-agreement flag along with the given role and token, all on the
        // application context.
        SharedPreferenceHelper.setUserAgreement(context(), true);
        SharedPreferenceHelper.setLoginRole(context(), role);
        SharedPreferenceHelper.setUserToken(context(), token);
    }

    /** Taps a view as a user would and lets the main looper run what the tap posted. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, giving network threads time to answer. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is ten seconds after the call. Each round idles the looper, checks the
        // condition, and sleeps 20 ms so background threads can deliver replies.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                // fail throws, so the loop ends here on timeout.
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last, leaving out the progress dialog that screens show while they wait. */
    protected static Dialog latestDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the newest shown dialog backwards, and returns null when none, or only
        // progress dialogs, were shown.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!(shown.get(i) instanceof ProgressDialog)) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The shown view under root whose text is exactly {@code text}. */
    protected static View withText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view shows \"" + text + "\"", found);
        return found;
    }

    protected static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // A hidden view and everything under it are skipped, so text inside a gone layout is never
        // matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches exact characters only: a view showing "OK!" does not match "OK". Children are
        // searched depth first, and the first match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown texts under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and visible children are visited depth first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Comes back to an activity built by start or next, as when the screen it opened closes: it pauses and resumes. */
    protected void backTo(Activity activity) {
        // Pausing then resuming runs the activity's onPause and onResume, as when it comes back to
        // the front. An activity not among the controllers is left alone, but the looper still
        // runs.
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
        idle();
    }
}
