// Stand-in for the guide overlay helper HomeFragment uses: hands out builders.
package guide;

import androidx.fragment.app.Fragment;

import guide.builder.GuideBuilder;

public class GuideHelper {
    public static GuideBuilder newBuilder(Fragment fragment) {
        return new GuideBuilder(fragment);
    }
}
