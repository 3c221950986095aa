// Stand-in for the picker library's permission helper: runs then when all are granted, else says
// why and asks the platform; the answer reaches the activity's onRequestPermissionsResult.
package com.quexin.pickmedialib.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    public static void requestPermission(Activity activity, String why, Runnable then, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, why, Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(activity, permissions, 1);
                return;
            }
        }
        then.run();
    }
}
