package cn.tan.lib.util;

import android.app.Activity;
import android.app.Application;

import cn.tan.lib.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for cn.tan.lib's activity registry: BaseActivity adds each activity when it is
 * created and removes it when it is destroyed.
 */
public class ActivityUtil {
    private static ActivityUtil instance;
    private final Application application;
    private final List<Activity> activities = new ArrayList<>();

    private ActivityUtil(Application application) {
        this.application = application;
    }

    /** The registry of the running application. */
    public static synchronized ActivityUtil getInstance() {
        if (instance == null || instance.application != BaseApplication.getInstance()) {
            instance = new ActivityUtil(BaseApplication.getInstance());
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** True when an activity of that class is alive. */
    public boolean getActivity(Class<?> type) {
        for (Activity activity : activities) {
            if (activity.getClass() == type && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
