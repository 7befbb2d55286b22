/*
 * Checks that SearchContentAct shows the keyword passed in its KEYWORDS extra in its tv_content
 * view.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.widget.TextView;

import com.sj.sjbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchContentActTest {

    @Test
    public void showsItsKeywords() {
        // The extra key is the activity's own constant, so the test follows any change to that
        // key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchContentAct.class)
                .putExtra(SearchContentAct.KEYWORDS, "天气预报");
        SearchContentAct act = Robolectric.buildActivity(SearchContentAct.class, intent).setup().get();
        assertEquals("天气预报", ((TextView) act.findViewById(R.id.tv_content)).getText().toString());
    }
}
