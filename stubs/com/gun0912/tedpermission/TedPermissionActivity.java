// Stand-in for TedPermission's invisible helper activity: requests the permissions and reports the answer to the listener
// (after showing the denied message, if any permission was refused).
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public class TedPermissionActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_DENIED_MESSAGE = "denied_message";
    static PermissionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionListener permissionListener = listener;
        listener = null;
        CharSequence deniedMessage = getIntent().getCharSequenceExtra(EXTRA_DENIED_MESSAGE);
        if (denied.isEmpty() || TextUtils.isEmpty(deniedMessage)) {
            report(permissionListener, denied);
            return;
        }
        // TedPermission's own denied dialog can also offer a button that opens the app's settings
        // screen; this stub shows only OK, which then reports the denial.
        new AlertDialog.Builder(this)
                .setMessage(deniedMessage)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> report(permissionListener, denied))
                .show();
    }

    private void report(PermissionListener permissionListener, ArrayList<String> denied) {
        finish();
        if (permissionListener == null) return;
        if (denied.isEmpty()) permissionListener.onPermissionGranted();
        else permissionListener.onPermissionDenied(denied);
    }
}
