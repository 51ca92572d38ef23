/*
 * Asks for Android runtime permissions and routes the answer to annotated methods by request code.
 * A caller chains with, addRequestCode and permissions, then calls request; the result must then
 * be passed to the static onRequestPermissionsResult together with the object holding the
 * annotated methods. invoke finds those methods by reflection, using requestCode to read each
 * annotation's value.
 */
package com.velmenia.hemainew.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.velmenia.hemainew.permission.annotation.OnMPermissionDenied;
import com.velmenia.hemainew.permission.annotation.OnMPermissionGranted;
import com.velmenia.hemainew.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. request() asks only for the permissions not yet granted; when none
 * is missing it calls the target's @OnMPermissionGranted(requestCode) method at once. The answer,
 * forwarded through onRequestPermissionsResult, calls the method annotated with the request code:
 * granted, never-ask-again (when some refused permission may no longer be asked for and such a
 * method exists) or denied.
 */
public class MPermission {
    private final Activity activity;
    /**
     * Stays 0 if addRequestCode is never called, so 0 is then the code that annotated methods are
     * matched against.
     */
    private int requestCode;
    /**
     * Empty by default, so request with no permissions set finds nothing missing and calls the
     * granted method at once.
     */
    private String[] permissions = new String[0];

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> denied = getDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        // A permission whose index has no grant result counts as denied. Example: permissions [A,
        // B] with results [GRANTED, DENIED] give denied [B].
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // 请求被取消时结果为空，按拒绝处理
        if (grantResults.length > 0 && denied.isEmpty()) {
            // The return value is ignored, so with no matching granted method nothing happens.
            invoke(target, OnMPermissionGranted.class, requestCode);
        } else if (!(target instanceof Activity)
                || getNeverAskAgainPermissions((Activity) target, denied.toArray(new String[0])).isEmpty()
                || !invoke(target, OnMPermissionNeverAskAgain.class, requestCode)) {
            // Reached when the target is not an Activity, when no denied permission is in
            // never-ask-again state, or when no never-ask-again method matched; the tests run in
            // that order and stop at the first true one, so the never-ask-again method runs only
            // for a non-empty list.
            invoke(target, OnMPermissionDenied.class, requestCode);
        }
    }

    /**
     * 未授予的权限
     */
    public static List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * 未授予、且系统不会再弹出询问的权限（用户选了“不再询问”）
     */
    public static List<String> getNeverAskAgainPermissions(Activity activity, String[] permissions) {
        List<String> result = new ArrayList<>();
        // shouldShowRequestPermissionRationale is also false for a permission never asked for, so
        // called before the first request this list holds every missing permission.
        for (String permission : getDeniedPermissions(activity, permissions)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                result.add(permission);
            }
        }
        return result;
    }

    /**
     * 未授予、但下次还能询问的权限
     */
    public static List<String> getDeniedPermissionsWithoutNeverAskAgain(Activity activity, String[] permissions) {
        // getDeniedPermissions builds a fresh list each call, so removeAll here changes no
        // caller's list.
        List<String> result = getDeniedPermissions(activity, permissions);
        result.removeAll(getNeverAskAgainPermissions(activity, permissions));
        return result;
    }

    /**
     * Calls the target's methods carrying annotation type with value requestCode; false if none.
     */
    private static boolean invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        boolean found = false;
        // getDeclaredMethods lists only the target class's own methods, so annotated methods
        // declared in a superclass are never found. Every match is called, not just the first,
        // each with no arguments; a matching method that takes parameters makes Method.invoke
        // throw IllegalArgumentException, which is not caught here.
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(type);
            if (annotation != null && requestCode(annotation) == requestCode) {
                found = true;
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // Unwraps the exception thrown inside the annotated method and rethrows it
                    // unchecked.
                    throw new RuntimeException(e.getCause());
                }
            }
        }
        return found;
    }

    /**
     * invoke calls this only with the three annotation types it looks up; any other type would
     * fail the final cast with ClassCastException.
     */
    private static int requestCode(Annotation annotation) {
        if (annotation instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) annotation).value();
        } else if (annotation instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) annotation).value();
        }
        return ((OnMPermissionNeverAskAgain) annotation).value();
    }
}
