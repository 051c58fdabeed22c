// Stand-in for RxPermissions: the headless fragment that makes the system request and hands its results on.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<String[]> names = new SparseArray<>();
    private final SparseArray<ReplaySubject<Permission>> subjects = new SparseArray<>();
    private int nextRequestCode = 1;

    Observable<Permission> request(String[] permissions) {
        int requestCode = nextRequestCode++;
        ReplaySubject<Permission> subject = ReplaySubject.create();
        names.put(requestCode, permissions);
        subjects.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ReplaySubject<Permission> subject = subjects.get(requestCode);
        String[] asked = names.get(requestCode);
        if (subject == null) {
            return;
        }
        subjects.remove(requestCode);
        names.remove(requestCode);
        for (int i = 0; i < asked.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(asked[i], granted, !granted && shouldShowRequestPermissionRationale(asked[i])));
        }
        subject.onComplete();
    }
}
