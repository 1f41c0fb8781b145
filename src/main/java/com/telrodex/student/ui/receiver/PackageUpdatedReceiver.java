package com.telrodex.student.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.EventBusHelper;

/**
 * 应用安装 / 卸载：把包名交给 HomeActivity（1118483 安装，1118484 卸载）
 */
public class PackageUpdatedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() == null) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            EventBusHelper.sendEvent(new Event<>(1118483, packageName));
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            EventBusHelper.sendEvent(new Event<>(1118484, packageName));
        }
    }
}
