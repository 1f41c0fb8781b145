/*
 * Keeps the app's open activities in one static stack, so that a single call can finish all of
 * them. BaseActivity adds each screen in its onCreate and removes it in its onDestroy.
 * finishAllActivity closes every screen still listed and then empties the stack.
 */
package com.telrodex.student;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The stack of open activities, so that a login or logout can close them all.
 */
public class AppManager {
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // The contains check stops an activity from being listed twice if it is added again.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is cleared here instead of waiting for each screen's onDestroy to call
        // removeActivity.
        activityStack.clear();
    }

    /**
     * Leaves the app by closing every activity; the process ends when the system reclaims it.
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
