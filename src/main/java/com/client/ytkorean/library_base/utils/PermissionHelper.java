/*
 * Checks runtime permissions and either runs the granted task at once or asks the user. For a
 * FragmentActivity it adds a RequestFragment with no view that holds both tasks. That fragment
 * asks in onCreate, picks a task from the result, removes itself, then runs the task. The tasks
 * live only in that instance's fields.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Runs a task once the app holds the permissions it needs, asking the user for them first when
 * it does not.
 */
public class PermissionHelper {

    /**
     * Runs granted at once when every permission is held; otherwise asks for them and runs granted
     * when all are given, denied when one is refused.
     */
    public static void runOnPermissionGranted(Activity activity, Runnable granted, Runnable denied, String... permissions) {
        boolean held = true;
        // Stops at the first permission that is not held. With no permissions at all, held stays
        // true and granted runs at once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                held = false;
                break;
            }
        }
        if (held) {
            granted.run();
        } else if (activity instanceof FragmentActivity) {
            // The tasks go into plain fields, not into the arguments. The fragment is added under
            // a tag with commitAllowingStateLoss, which does not throw after the activity has
            // saved its state.
            RequestFragment fragment = new RequestFragment();
            Bundle args = new Bundle();
            args.putStringArray("permissions", permissions);
            fragment.setArguments(args);
            fragment.granted = granted;
            fragment.denied = denied;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "permission_request").commitAllowingStateLoss();
        } else {
            // The answer reaches the activity's own onRequestPermissionsResult with request code
            // 0; neither task runs here.
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
    }

    /** A fragment without a view that asks for the permissions and takes the user's answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x50;
        Runnable granted;
        Runnable denied;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (granted == null) {
                // Recreated by the system without its tasks: nothing left to run.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(requireArguments().getStringArray("permissions"), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Starts false for an empty result, which comes back when the request is cancelled, so
            // that case runs denied. Results {granted, denied} also end false.
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The task is picked before the fragment is removed, and it runs after the removal is
            // committed.
            Runnable task = all ? granted : denied;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (task != null) {
                task.run();
            }
        }
    }
}
