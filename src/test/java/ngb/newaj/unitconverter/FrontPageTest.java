/*
 * Builds MainActivity under Robolectric and walks every row of its list, checking the title, that
 * an icon is set, and what a click starts. titles and screens copy the front page's order, so a
 * change in row order must be mirrored in both arrays here.
 */
package ngb.newaj.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrontPageTest {
    @Test
    public void listsEveryCategoryAndOpensTheScreensThisProgramHas() {
        String[] titles = {"Length", "Volume", "Weight", "Pressure", "Time", "Force", "Area",
                "Temperature"};
        // Mirrors MainActivity's screens array; a null row must start nothing.
        Class<?>[] screens = {null, Vollume.class, Weight.class, null, Time.class, null, null,
                Temparature.class};
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.frontPageList);
        assertEquals(8, list.getAdapter().getCount());
        for (int i = 0; i < 8; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.myTextView)).getText());
            assertNotNull(((ImageView) row.findViewById(R.id.myImageView)).getDrawable());
            list.performItemClick(row, i, i);
            // getNextStartedActivity consumes the intent it returns, so each pass sees only its
            // own click, and a row with no screen yields null.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (screens[i] == null)
                assertNull(titles[i], started);
            else
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
