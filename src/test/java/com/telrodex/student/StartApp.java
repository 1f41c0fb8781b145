/*
 * Starts the app from the launch intent the package manager gives for this package. It prints each
 * screen's shown texts, any showing dialog and the latest toast, then taps the labels in the
 * clicks property one by one. A tap goes to the showing dialog if there is one, otherwise to the
 * current activity. When the tap starts another activity, that one becomes current.
 */
package com.telrodex.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): starts the app from the manifest's launcher activity against the
 * stand-in server and prints what the screen shows; -Dclicks="A;B" taps the shown texts A, then B,
 * following the activities they open, and prints the screen after each tap.
 */
public class StartApp extends ScreenTestSupport {

    @Test
    public void start() throws Exception {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity activity = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        print(activity);
        String clicks = System.getProperty("clicks", "");
        // Splitting an empty property gives one empty label, which is skipped, so with no clicks
        // only the first screen prints. Doubled semicolons are skipped the same way.
        for (String label : clicks.split(";")) {
            if (label.isEmpty()) {
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                click(withText(dialog.getWindow().getDecorView(), label));
            } else {
                click(withText(activity, label));
            }
            idle();
            // peek leaves the intent in place for next, which takes it and checks its class.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null) {
                activity = next(activity, Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class));
            }
            System.out.println("> tap \"" + label + "\"");
            print(activity);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("   " + texts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog " + dialog.getClass().getSimpleName() + ": " + texts(dialog.getWindow().getDecorView()));
        }
        String toast = latestToast();
        if (toast != null) {
            System.out.println("   toast: " + toast);
        }
    }
}
