/*
 * Binds ChildDeviceActivity's annotated fields to views in its layout and routes taps on the
 * remove text and the permission row to the activity's onClick. The constructor looks up every
 * view, failing if one is missing, and attaches debouncing click listeners. unbind later clears
 * those fields and detaches the listeners.
 */
package com.telrodex.student.ui.parent.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class ChildDeviceActivity_ViewBinding implements Unbinder {
    private ChildDeviceActivity target;

    /**
     * Keeps the clicked views so unbind can remove their listeners; the layout_device_permission
     * row has no field of its own in the activity.
     */
    private View view7f090366;

    private View view7f090180;

    public ChildDeviceActivity_ViewBinding(ChildDeviceActivity target) {
        // Without an explicit root, the window's decor view is used, so the layout must already be
        // set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public ChildDeviceActivity_ViewBinding(final ChildDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.tvDeviceMode = Utils.findRequiredViewAsType(source, R.id.tv_device_mode, "field 'tvDeviceMode'", TextView.class);
        target.tvDeviceSystem = Utils.findRequiredViewAsType(source, R.id.tv_device_system, "field 'tvDeviceSystem'", TextView.class);
        target.tvOrderSystem = Utils.findRequiredViewAsType(source, R.id.tv_order_system, "field 'tvOrderSystem'", TextView.class);
        target.tvAipromise = Utils.findRequiredViewAsType(source, R.id.tv_aipromise, "field 'tvAipromise'", TextView.class);
        target.tvPermissionStatus = Utils.findRequiredViewAsType(source, R.id.tv_permission_status, "field 'tvPermissionStatus'", TextView.class);
        target.imgPermissionStatus = Utils.findRequiredViewAsType(source, R.id.img_permission_status, "field 'imgPermissionStatus'", ImageView.class);
        // findRequiredView throws an IllegalStateException whose message names the field and
        // method if the id is absent; the remove text is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_remore_device, "field 'tvRemoreDevice' and method 'onClick'");
        target.tvRemoreDevice = Utils.castView(view, R.id.tv_remore_device, "field 'tvRemoreDevice'", TextView.class);
        view7f090366 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so rapid taps open one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_device_permission, "method 'onClick'");
        view7f090180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChildDeviceActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeviceMode = null;
        target.tvDeviceSystem = null;
        target.tvOrderSystem = null;
        target.tvAipromise = null;
        target.tvPermissionStatus = null;
        target.imgPermissionStatus = null;
        target.tvRemoreDevice = null;

        // Detaching the listeners keeps the views from holding callbacks into a destroyed
        // activity.
        view7f090366.setOnClickListener(null);
        view7f090366 = null;
        view7f090180.setOnClickListener(null);
        view7f090180 = null;
    }
}
