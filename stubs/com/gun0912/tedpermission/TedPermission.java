// Stand-in for TedPermission (com.gun0912.tedpermission): asks for the permissions through the normal Android request
// (from TedPermissionActivity) and calls the listener with the answer.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class TedPermission {

    public static final class Builder {
        private final Context context;
        private PermissionListener listener;
        private CharSequence deniedMessage;
        private String[] permissions = new String[0];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(CharSequence deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Unlike TedPermission, which throws IllegalArgumentException when no listener or no
         * permissions were set, this stub checks neither: an empty list reports granted at once
         * and a null listener is skipped.
         */
        public void check() {
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (listener != null) listener.onPermissionGranted();
                return;
            }
            TedPermissionActivity.listener = listener;
            Intent intent = new Intent(context, TedPermissionActivity.class)
                    .putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]))
                    .putExtra(TedPermissionActivity.EXTRA_DENIED_MESSAGE, deniedMessage);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
