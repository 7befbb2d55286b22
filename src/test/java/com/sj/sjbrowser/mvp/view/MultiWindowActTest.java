/*
 * Checks that MultiWindowAct shows one card for each FuncAct that was set up. The second card's
 * label ends in its index, and each card spans the list width minus equal side margins. Its add
 * button starts another FuncAct and its back button finishes it.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sj.sjbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static com.sj.sjbrowser.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MultiWindowActTest {

    @Test
    public void aCardPerMainScreenAddOneAndBack() {
        // Offline, so the main screens send no requests.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Two FuncAct instances are set up before MultiWindowAct so its list has exactly two cards
        // to show.
        Robolectric.buildActivity(FuncAct.class).setup();
        Robolectric.buildActivity(FuncAct.class).setup();
        MultiWindowAct act = Robolectric.buildActivity(MultiWindowAct.class).setup().get();
        // Running the main looper lets the card adapter bind and lay out before children are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = act.rvCardRV;
        assertEquals(2, cards.getChildCount());
        View card = cards.getLayoutManager().findViewByPosition(1);
        TextView second = card.findViewById(R.id.info_text);
        // The label for position 1 ends in "--1", so the suffix is the card's index.
        assertEquals("书剑流产器--1", second.getText().toString());
        int margin = ((ViewGroup.MarginLayoutParams) card.getLayoutParams()).leftMargin;
        // The left edge equal to the left margin and width = parent width − 2 × margin means, for
        // a 480 px list with 20 px margins, a card at x = 20 that is 440 px wide.
        assertEquals(margin, card.getLeft());
        assertEquals(cards.getWidth() - 2 * margin, card.getWidth());
        tap(act.findViewById(R.id.iv_add));
        assertEquals(FuncAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        tap(act.findViewById(R.id.tv_back));
        assertTrue(act.isFinishing());
    }
}
