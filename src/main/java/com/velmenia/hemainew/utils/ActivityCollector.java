/*
 * Keeps a static list of open activities so that they can all be closed at once. Activities add
 * themselves with addActivity and drop out with removeActivity. finishAll then finishes every
 * entry still listed and empties the list.
 */
package com.velmenia.hemainew.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity，退出登录时一次全部关闭
 */
public class ActivityCollector {
    /**
     * Shared by the whole process. add does no duplicate check, and remove drops only the first
     * match.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // 复制一份：finish 会走到 onDestroy 里的 removeActivity
        for (Activity activity : new ArrayList<>(activities)) {
            // Skips activities that are already finishing, so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears the list after the loop, so entries whose removeActivity has not yet run are
        // dropped as well.
        activities.clear();
    }
}
