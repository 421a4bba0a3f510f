// Stand-in for the media-picker library's permission helper (not served by any registry):
// runs the callback's b() when the permissions are granted, a() when they are refused.
package com.quexin.pickmedialib.e.b;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class a {

    public static void a(FragmentActivity activity, String reason, a_2 callback, String... permissions) {
        if (granted(activity, permissions)) {
            callback.b();
            return;
        }
        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
        Request request = new Request();
        request.callback = callback;
        request.permissions = permissions;
        activity.getSupportFragmentManager().beginTransaction().add(request, null).commitNow();
    }

    private static boolean granted(FragmentActivity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface a_2 {
        /** The permissions were refused. */
        void a();

        /** The permissions are granted. */
        void b();

        final class a_3 {
            /** What a refusal does unless the callback says otherwise: nothing. */
            public static void a(a_2 callback) {
            }
        }
    }

    /** Asks the system for the permissions and hands the answer to the callback. */
    public static class Request extends Fragment {
        a_2 callback;
        String[] permissions;

        @Override
        public void onStart() {
            super.onStart();
            if (callback != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
            if (granted(requireActivity(), permissions)) {
                callback.b();
            } else {
                callback.a();
            }
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
