// Stand-in for the guide overlay builder: keeps the key, style and pages; show() records the guide as shown, draws nothing.
package guide.builder;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import guide.page.GuideItem;

public class GuideBuilder {
    public final Fragment fragment;
    public final List<GuideItem> items = new ArrayList<>();
    public String guideKey;
    public int overlayStyle;
    public boolean shown;

    public GuideBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    public GuideBuilder setGuideKey(String key) {
        guideKey = key;
        return this;
    }

    public GuideBuilder setOverlayStyle(int style) {
        overlayStyle = style;
        return this;
    }

    public GuideBuilder addItem(GuideItem item) {
        items.add(item);
        return this;
    }

    public void show() {
        shown = true;
    }
}
