package app.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * Base of the app's popups; subclasses set the content view and size. The transparent background
 * lets an outside touch dismiss the popup.
 */
public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow() {
        super();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
