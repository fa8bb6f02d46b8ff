/*
 * Checks StyleApplier against a TextView inside a screen started through HostActivityTest, using a
 * map of keys that the setters look up from the name passed in, such as box.bg.color for
 * setBackground("box"). One test applies valid values and checks the scaled sizes, colours,
 * alignment and image. Another feeds unparsable or missing values and checks that the view keeps
 * its earlier state or falls back to a colour. Smaller tests cover TypedValue, NetworkUtil and
 * LengthUnit scaling.
 */
package gov.calrivel.hgnkrk.sps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StyleApplierTest {

    // 실행 중인 화면
    BaseActivity screen;
    // 스타일 값
    final Map<String, String> values = new HashMap<>();
    // 대상 뷰
    TextView view;

    @Before
    public void startScreen() {
        // Each test gets a fresh screen, so the view's activity supplies the display density that
        // the size assertions use.
        screen = HostActivityTest.start(HostActivityTest.intent()).screen;
        view = new TextView(screen.activity);
        // Layout params must exist before setWidth and setHeight can change them, and the starting
        // width of 10 is what the failure test expects to survive.
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
    }

    @Test
    public void appliesEachStyleToViews() throws Exception {
        // A real 4x4 PNG is written so that setBackgroundImage has a file it can decode into a
        // BitmapDrawable.
        final File image = File.createTempFile("back", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        values.put("box.bg.color", "#ff0000");
        // The surrounding spaces are deliberate, though only layer 0 of the resulting
        // LayerDrawable, the background colour, is asserted.
        values.put("box.border.color", " #00ff00 ");
        values.put("width", "300");
        values.put("height", "150");
        values.put("text.color", "#0000ff");
        values.put("text.size", "30");
        values.put("text.align", "Right");
        // The path is padded with spaces, and the final assertion expects the image to load
        // anyway.
        values.put("back.image", " " + image.getPath() + " ");
        final StyleApplier styles = new StyleApplier(values);
        final float density = screen.activity.getResources().getDisplayMetrics().density;

        styles.setBackground("box", view);
        final LayerDrawable layers = (LayerDrawable) view.getBackground();
        assertEquals(Color.RED, ((ColorDrawable) layers.getDrawable(0)).getColor());
        styles.setWidth(screen, "width", view);
        styles.setHeight(screen, "height", view);
        // The expected size is the value times the density divided by 1.5, so 300 at a density of
        // 1.0 gives 200.
        assertEquals((int) (300 * density / 1.5), view.getLayoutParams().width);
        assertEquals((int) (150 * density / 1.5), view.getLayoutParams().height);
        styles.setTextStyle("text", view);
        assertEquals(Color.BLUE, view.getCurrentTextColor());
        // A text size of 30 is expected as 20 per density unit, the same division by 1.5.
        assertEquals(20 * density, view.getTextSize(), 0.01f);
        assertEquals(Gravity.RIGHT, view.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        styles.setBackgroundImage("back", view, new ImageLoader());
        assertTrue(view.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void unparsableValuesLeaveViewAsItWas() {
        values.put("bad.bg.color", "not a colour");
        values.put("bad.size", "big");
        values.put("bad.color", "#zz");
        values.put("missing.image", "/no/such/image.png");
        values.put("missing.color", "#123456");
        final StyleApplier styles = new StyleApplier(values);
        final float size = view.getTextSize();
        final int color = view.getCurrentTextColor();

        // With an unparsable colour no background is set at all, so the view's background stays
        // null.
        styles.setBackground("bad", view);
        assertNull(view.getBackground());
        styles.setTextStyle("bad", view);
        assertEquals(size, view.getTextSize(), 0.0f);
        assertEquals(color, view.getCurrentTextColor());
        styles.setWidth(screen, "bad.size", view);
        // "big" cannot be parsed, so the width set in startScreen stays at 10.
        assertEquals(10, view.getLayoutParams().width);
        styles.setBackgroundImage("missing", view, new ImageLoader());
        // The image file does not exist, so the background falls back to missing.color with full
        // alpha, giving 0xff123456.
        assertEquals(0xff123456, ((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void typedValueKeepsOnlyItsDescriptorsClass() {
        final ValueParser parser = new ValueParser();
        final TypeDescriptor descriptor = new TypeDescriptor(parser);
        assertEquals("text", parser.parseValue("text"));
        // A String matches what the descriptor's parser yields, so it is kept, while an Integer 5
        // gives a null value.
        assertEquals("text", new TypedValue(descriptor, "text").value);
        assertNull(new TypedValue(descriptor, 5).value);
    }

    @Test
    public void networkIsAvailableOnlyWhenConnected() {
        final ConnectivityManager manager = (ConnectivityManager) screen.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active Wi-Fi network in the CONNECTED state must report as available, and clearing
        // the active network must not.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkUtil.isNetworkAvailable(screen.activity));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(NetworkUtil.isNetworkAvailable(screen.activity));
    }

    @Test
    public void lengthUnitsScale() {
        // dp gives the product of the two arguments (2 x 10 = 20), px returns the second argument
        // unchanged, and p8 gives the product divided by 1.5 (3 x 15 / 1.5 = 30).
        assertEquals(20.0, LengthUnit.dp.scale(2.0, 10.0), 0.0);
        assertEquals(10.0, LengthUnit.px.scale(2.0, 10.0), 0.0);
        assertEquals(30.0, LengthUnit.p8.scale(3.0, 15.0), 0.0);
    }
}
