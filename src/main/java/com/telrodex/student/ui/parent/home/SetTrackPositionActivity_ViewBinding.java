/*
 * ButterKnife view binding for SetTrackPositionActivity: the constructor finds the seek bar by id
 * in the source view, which defaults to the window's decor view, and assigns it to the activity's
 * field. unbind clears that field and throws if it is called a second time.
 */
package com.telrodex.student.ui.parent.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.zhouyou.view.seekbar.SignSeekBar;

public class SetTrackPositionActivity_ViewBinding implements Unbinder {
    private SetTrackPositionActivity target;

    public SetTrackPositionActivity_ViewBinding(SetTrackPositionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetTrackPositionActivity_ViewBinding(SetTrackPositionActivity target, View source) {
        this.target = target;

        target.signSeekBar = Utils.findRequiredViewAsType(source, R.id.demo_5_seek_bar_3, "field 'signSeekBar'", SignSeekBar.class);
    }

    @Override
    public void unbind() {
        SetTrackPositionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signSeekBar = null;
    }
}
