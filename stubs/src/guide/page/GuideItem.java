// Stand-in for a guide overlay page: the highlighted view and the layout shown over it.
package guide.page;

import android.view.View;

public class GuideItem {
    public View targetView;
    public int layoutRes;

    public static GuideItem create() {
        return new GuideItem();
    }

    public GuideItem setTargetView(View view) {
        targetView = view;
        return this;
    }

    public GuideItem setLayout(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }
}
