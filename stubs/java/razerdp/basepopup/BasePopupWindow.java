// Stand-in for BasePopup (razerdp.basepopup): a real PopupWindow around the content view a
// subclass creates, shown full-screen over the activity.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public abstract View onCreateContentView();

    /** A tap on this view dismisses the popup; null for none. */
    public View getClickToDismissView() {
        return null;
    }

    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public View getContentView() {
        return contentView;
    }

    public void showPopupWindow() {
        View anchor = ((Activity) context).findViewById(android.R.id.content);
        // This stub shows the popup at once and never animates it, unlike BasePopup, which can
        // animate the popup in and out.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
