// Stand-in for CoordinatorMenu (com.qiantao.coordinatormenu): the main content layout inside a
// CoordinatorMenu.
package com.qiantao.coordinatormenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MainView extends FrameLayout {

    public MainView(Context context) {
        super(context);
    }

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
