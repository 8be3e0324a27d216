// Stand-in for CoordinatorMenu (com.qiantao.coordinatormenu): a side menu layout; its first child
// is the menu, its second the MainView. openMenu() shows the menu on top of the main view,
// closeMenu() hides it again.
package com.qiantao.coordinatormenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorMenu extends FrameLayout {

    private View menuView;

    public CoordinatorMenu(Context context) {
        super(context);
    }

    public CoordinatorMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        menuView = getChildAt(0);
        menuView.setVisibility(GONE);
    }

    public void openMenu() {
        menuView.setVisibility(VISIBLE);
        menuView.bringToFront();
    }

    public void closeMenu() {
        menuView.setVisibility(GONE);
    }
}
