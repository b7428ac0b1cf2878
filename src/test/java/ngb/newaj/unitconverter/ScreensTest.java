/*
 * Drives each converter screen through its widgets instead of calling UnitConverter. open starts
 * an activity and records which TextView shows the result. type and select each change one widget
 * and then read that result. Every read first drains the main looper, so anything the screen or
 * its banner posted has run. Expected strings are Double.toString output, so the formatting is
 * checked as well as the value.
 */
package ngb.newaj.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each screen: a typed number is converted, a change of either spinner after it reconverts, a
 * partial number or other non-number blanks the result, the banner shows, and the toolbar's up
 * arrow finishes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Set by open and used by every helper, so each test must call open first.
     */
    private Activity activity;
    private int resultId;

    private void open(Class<? extends Activity> screen, int resultId) {
        activity = Robolectric.buildActivity(screen).setup().get();
        this.resultId = resultId;
        // Runs messages posted during setup, such as the banner's load, so the test starts from a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String result() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(resultId)).getText().toString();
    }

    /**
     * Setting the text is expected to make the screen reconvert on its own; the return value is
     * what the result view shows afterwards.
     */
    private String type(int editId, String text) {
        ((EditText) activity.findViewById(editId)).setText(text);
        return result();
    }

    private String select(int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        return result();
    }

    /**
     * android.R.id.home is the menu id the toolbar's up arrow sends.
     */
    private void assertBannerShownAndUpFinishes() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void temperature() {
        open(Temparature.class, R.id.textView2Tempa);
        select(R.id.spinner2Tempa, 1);
        // Spinner 1 stays at its first entry, Celsius, and spinner 2 was set to Fahrenheit, so 100
        // gives 212.0. Switching spinner 2 to Kelvin then gives 373.15.
        assertEquals("212.0", type(R.id.editText1Tempa, "100"));
        assertEquals("373.15", select(R.id.spinner2Tempa, 2));
        // 100 Fahrenheit to Kelvin is (100 − 32) × 5 / 9 + 273.15, which double arithmetic renders
        // as 310.92777777777775.
        assertEquals("310.92777777777775", select(R.id.spinner1Tempa, 1));
        // A lone sign, and "+." below, do not parse as numbers; the result must go blank rather
        // than keep the previous value.
        assertEquals("", type(R.id.editText1Tempa, "-"));
        assertEquals("", type(R.id.editText1Tempa, "+."));
        assertBannerShownAndUpFinishes();
    }

    @Test
    public void time() {
        open(Time.class, R.id.textView2Time);
        // Positions follow size order. From Hour (2) to Minute (1) gives 60.0, then to Second (0)
        // 3600.0, then Day (3) to Second 86400.0.
        select(R.id.spinner1Time, 2);
        select(R.id.spinner2Time, 1);
        assertEquals("60.0", type(R.id.editText1Time, "1"));
        assertEquals("3600.0", select(R.id.spinner2Time, 0));
        assertEquals("86400.0", select(R.id.spinner1Time, 3));
        assertEquals("", type(R.id.editText1Time, "-"));
        assertEquals("", type(R.id.editText1Time, "+."));
        assertBannerShownAndUpFinishes();
    }

    @Test
    public void volume() {
        open(Vollume.class, R.id.textView2Vollume);
        select(R.id.spinner1Vollume, 1);
        assertEquals("1000.0", type(R.id.editText1Vollume, "1"));
        assertEquals("0.001", select(R.id.spinner2Vollume, 2));
        // 1 millilitre is 1 / 1000000 cubic metre. Double.toString switches to scientific notation
        // below 10⁻³, hence "1.0E-6".
        assertEquals("1.0E-6", select(R.id.spinner1Vollume, 0));
        assertEquals("", type(R.id.editText1Vollume, "-"));
        assertBannerShownAndUpFinishes();
    }

    @Test
    public void weight() {
        open(Weight.class, R.id.textView2Weight);
        select(R.id.spinner1Weight, 2);
        select(R.id.spinner2Weight, 1);
        assertEquals("1000.0", type(R.id.editText1Weight, "1"));
        assertEquals("1000000.0", select(R.id.spinner2Weight, 0));
        assertEquals("453592.37", select(R.id.spinner1Weight, 3));
        assertEquals("", type(R.id.editText1Weight, "-"));
        assertEquals("", type(R.id.editText1Weight, "1.2.3"));
        // After an unparsable entry, changing either spinner must keep the result blank instead of
        // converting an old number.
        assertEquals("", select(R.id.spinner2Weight, 1));
        assertEquals("", select(R.id.spinner1Weight, 1));
        assertBannerShownAndUpFinishes();
    }

    @Test
    public void bannerStaysHiddenWhenTheFlagIsSet() {
        // The screen is expected to read boolean "key" in preferences "myPrefer" at start. commit
        // writes synchronously, before open builds the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefer", Context.MODE_PRIVATE)
                .edit().putBoolean("key", true).commit();
        open(Temparature.class, R.id.textView2Tempa);
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }
}
