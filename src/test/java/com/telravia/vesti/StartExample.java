/*
 * Starts `ApiStandIn` and `MainActivity`, then advances the main looper until the catalogue holds
 * more than two rows or 30 seconds pass. Unlike `ScreensTest`, a timeout does not fail the run;
 * whatever is on screen is still printed and drawn. The window's root view is laid out at a fixed
 * size so it can be drawn to a bitmap and saved as a PNG.
 */
package com.telravia.vesti;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telravia.vesti.apistub.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, as the host runs it: the API stand-in, then the launcher activity until the catalogue
 * shows; prints the texts on the screen and draws it to target/screenshots/start.png.
 * Run: mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    @Test
    public void start() throws Exception {
        // `startShared` returns the address the server listens on, which is printed for the
        // reader.
        System.out.println("API stand-in at " + ApiStandIn.startShared());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        long end = System.currentTimeMillis() + 30000;
        RecyclerView catalog;
        // Each round sleeps in real time so background threads can post results, then runs every
        // task already queued on the main looper.
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            catalog = activity.findViewById(R.id.rvCatalog);
        } while ((catalog == null || catalog.getAdapter().getItemCount() <= 2) && System.currentTimeMillis() < end);
        // 720 by 1280 pixels matches the configured 360dp by 640dp screen at xhdpi: 360 × 2 = 720
        // and 640 × 2 = 1280.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory of the test run; `mkdirs`
        // creates the folder on first use.
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to " + png.getAbsolutePath());
    }

    /**
     * Prints each shown, non-empty text view in tree order. Views that are not visible or are
     * fully clipped, where `getGlobalVisibleRect` is false, are skipped. Subclasses of `TextView`,
     * such as buttons, are printed too.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
