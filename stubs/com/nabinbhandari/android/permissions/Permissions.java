// Stand-in for the permission helper's entry point: checks the permissions with Android and asks for
// the missing ones through the activity's result registry, then calls the handler: onGranted() when
// all are granted, else onDenied(context, denied). Rationale and options are not used.
// Android answers a request made while another is shown as cancelled, so an activity's requests
// are asked one after the other.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class Permissions {
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    // Per activity: the request being asked first, then those waiting.
    private static final Map<Context, ArrayDeque<Runnable>> ASKING = new WeakHashMap<>();

    private Permissions() {
    }

    /** One permission. */
    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        check(context, new String[]{permission}, rationale, null, handler);
    }

    public static void check(Context context, String[] permissions, String rationale, Object options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        // A context that is not a ComponentActivity gets every missing permission reported denied
        // without asking; the library starts its own activity to ask from any context.
        if (!(context instanceof ComponentActivity)) {
            handler.onDenied(context, missing);
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) context).getActivityResultRegistry().register(
                "permissions#" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    ArrayList<String> denied = new ArrayList<>();
                    for (String permission : missing) {
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            denied.add(permission);
                        }
                    }
                    if (denied.isEmpty()) {
                        handler.onGranted();
                    } else {
                        handler.onDenied(context, denied);
                    }
                    ArrayDeque<Runnable> queue = ASKING.get(context);
                    queue.poll();
                    if (!queue.isEmpty()) {
                        queue.peek().run();
                    }
                }));
        ArrayDeque<Runnable> queue = ASKING.computeIfAbsent(context, c -> new ArrayDeque<>());
        queue.add(() -> launcher.get().launch(missing.toArray(new String[0])));
        if (queue.size() == 1) {
            queue.peek().run();
        }
    }
}
