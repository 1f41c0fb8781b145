// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3): permission checks and requests on
// the platform APIs, answered as rxjava3 Observables. Requests go through a headless
// RxPermissionsFragment added to the activity (or to the fragment's child fragments).
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.ReplaySubject;
import io.reactivex.rxjava3.subjects.Subject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        Context context = activity != null ? activity : fragment.requireContext();
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // One Permission per name, in order: granted ones at once, the others when the user answers.
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            RxPermissionsFragment asker = null;
            for (String permission : permissions) {
                // Unlike RxPermissions, a permission revoked by policy gets no denied answer at
                // once here; it is asked for like any other permission that is not granted.
                if (isGranted(permission)) {
                    answers.add(Observable.just(new Permission(permission, true, false)));
                    continue;
                }
                if (asker == null) {
                    asker = asker();
                }
                Subject<Permission> answer = asker.getSubject(permission);
                if (answer == null) {
                    answer = ReplaySubject.create();
                    asker.setSubject(permission, answer);
                    toAsk.add(permission);
                }
                answers.add(answer);
            }
            if (!toAsk.isEmpty()) {
                asker.ask(toAsk.toArray(new String[0]));
            }
            return Observable.concat(answers);
        });
    }

    private RxPermissionsFragment asker() {
        FragmentManager fm = activity != null
                ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RxPermissionsFragment asker = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (asker == null) {
            asker = new RxPermissionsFragment();
            fm.beginTransaction().add(asker, TAG).commitNow();
        }
        return asker;
    }
}
