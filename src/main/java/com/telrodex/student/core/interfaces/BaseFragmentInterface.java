/*
 * Contract a fragment implements to supply its layout id, set up its views and load its data.
 */
package com.telrodex.student.core.interfaces;

import android.os.Bundle;
import android.view.View;

public interface BaseFragmentInterface {

    int getLayoutId();

    void initView(View view, Bundle savedInstanceState);

    void initData();
}
