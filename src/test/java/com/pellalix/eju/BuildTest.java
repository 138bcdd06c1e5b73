/*
 * Smoke test: the application boots under Robolectric with its resources, and SlashInputFilter
 * shapes the text put into an EditText.
 */
package com.pellalix.eju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.home.SlashInputFilter;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void appStartsWithItsResourcesAndCode() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertTrue(app.getString(R.string.app_name).length() > 0);
        EditText input = new EditText(app);
        input.setFilters(new android.text.InputFilter[]{new SlashInputFilter()});
        // A leading slash empties the whole text, not only the slash.
        input.setText("/a");
        assertEquals("", input.getText().toString());
        input.setText("a/");
        // The second slash, appended after the existing one, is filtered out, so the text stays
        // "a/".
        input.append("/");
        assertEquals("a/", input.getText().toString());
    }
}
