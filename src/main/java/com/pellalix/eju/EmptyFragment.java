package com.pellalix.eju;

import androidx.fragment.app.Fragment;

/**
 * A page with nothing on it, used where a tab's own page can't be made.
 */
public class EmptyFragment extends Fragment {
}
