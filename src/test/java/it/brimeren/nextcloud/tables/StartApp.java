/*
 * Builds EditColumnActivity under Robolectric, draws its window's decor view into a bitmap, writes
 * that as a PNG file and prints the path.
 */
package it.brimeren.nextcloud.tables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import it.brimeren.nextcloud.tables.features.column.edit.EditColumnActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, run by the README's start command and no test run: the
 * launcher activity is built and set up as Android would, and its screen is saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // setupActivity runs the activity through create, start and resume and makes it visible,
        // so the decor view has a laid-out size to draw.
        final View screen = Robolectric.setupActivity(EditColumnActivity.class).getWindow().getDecorView();
        final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The screenshot system property sets the path, with target/screen.png as the default; a
        // relative path is resolved against the working directory.
        final File file = new File(System.getProperty("screenshot", "target/screen.png")).getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file);
    }
}
