/*
 * Static helper reached through the public companion field: it starts one activity while finishing
 * the current one, shows short toasts, reads or wipes one private SharedPreferences file, and
 * formats the installed version name. clearPreferences and getPreferences use the same file, so
 * clearing removes everything any caller stored through getPreferences.
 */
package com.velbebex.guitarchords.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class AppUtils {

    public static final Companion companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Starts the destination with an explicit intent and then finishes the caller, so the
         * caller is not left on the back stack underneath the new screen.
         */
        public final void startActivityAndFinish(Activity activity, Class<?> destinationActivity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(destinationActivity, "destinationActivity");
            Intent intent = new Intent(activity, destinationActivity);
            activity.startActivity(intent);
            activity.finish();
        }

        /**
         * A null context makes this do nothing. Each step is null-checked before the file is
         * cleared, and apply writes in the background, so the call does not wait for the disk.
         */
        public final void clearPreferences(Context context) {
            SharedPreferences preferences = null;

            if (context != null)
                preferences = companion.getPreferences(context);

            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();

                if (editor != null) {
                    SharedPreferences.Editor edit = editor.clear();
                    if (edit != null) {
                        edit.apply();
                    }
                }
            }

        }

        public final void showToast(Context context, String message) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(message, "message");
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        public final SharedPreferences getPreferences(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");

            // Every caller gets the same file under a fixed name in private mode, which is why the
            // CHORD_ID read by the chord menu view model is also wiped by clearPreferences.
            SharedPreferences sharedPreferences = context.getSharedPreferences("GuitarChordsSharedPreferences", Context.MODE_PRIVATE);
            Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
            return sharedPreferences;
        }

        /**
         * Prefixes the name with "Version ", so a versionName of 1.2 gives "Version 1.2". The
         * lookup uses the app's own package, and a NameNotFoundException is passed on unchecked
         * through rethrow instead of being wrapped.
         */
        public final String getVersionName(Context context) {

            Intrinsics.checkParameterIsNotNull(context, "context");

            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return "Version " + pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // rethrow never returns normally; the throw keyword is there only so the compiler
                // sees that this branch ends.
                throw rethrow(e);
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original exception object propagates with
            // its own type.
            throw (T) thrown;
        }

    }

}
