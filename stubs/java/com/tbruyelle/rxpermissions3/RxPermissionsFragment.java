// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3): the headless fragment that asks the
// platform for permissions and passes each answer to the subject waiting for it.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.subjects.Subject;

/**
 * Unlike RxPermissions' own fragment, this one never calls setRetainInstance(true), so an activity
 * that is recreated gets a fresh fragment with no pending subjects.
 */
public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    private final Map<String, Subject<Permission>> pending = new HashMap<>();

    // The subject waiting for the answer on a permission, null when none is asked for.
    Subject<Permission> getSubject(String permission) {
        return pending.get(permission);
    }

    void setSubject(String permission, Subject<Permission> subject) {
        pending.put(permission, subject);
    }

    void ask(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            Subject<Permission> subject = pending.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = i < grantResults.length
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted,
                    shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}
