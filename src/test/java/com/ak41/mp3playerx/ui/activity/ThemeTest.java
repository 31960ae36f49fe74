/*
 * Checks both ways of choosing the app background on the theme screen. One is a theme from the
 * grid. The other is a picked image that passes through the gallery result, the uCrop cropper and
 * the blur screen before it is saved. Results between screens are passed by hand with
 * receiveResult, and screens that work on threads are polled with Start.waitFor. JUnit makes a new
 * instance for each test and the field builds the screen, so every test gets a fresh theme screen.
 */
package com.ak41.mp3playerx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.Start;
import com.ak41.mp3playerx.ui.activity.setting.SettingActivity;
import com.simplemobiletools.commons.helpers.BaseConfig;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ChangeThemeActivity theme = Robolectric.buildActivity(ChangeThemeActivity.class).setup().get();

    @Test
    public void themeFromTheGridBecomesTheAppBackground() {
        RecyclerView grid = theme.findViewById(R.id.recycleview_theme);
        // The first grid item is expected to save bg1 as the background.
        grid.getChildAt(0).performClick();
        assertEquals(R.drawable.bg1, new BaseConfig(theme).getBackgroundInApp());
    }

    @Test
    public void pickedImageIsCroppedBlurredAndBecomesTheAppBackground() throws Exception {
        File png = tmp.newFile("pic.png");
        // A 60 × 40 red PNG in the temporary folder serves as the picked image.
        Bitmap red = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity shadow = shadowOf(theme);
        theme.findViewById(R.id.btnGallery).performClick();
        // The gallery request is answered with the file's URI, which is expected to start the
        // cropper for a result.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The cropper's writes to the output URI go to the file at that URI's path.
        shadowOf(theme.getContentResolver()).registerOutputStreamSupplier(out, () -> {
            try {
                return new FileOutputStream(out.getPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        // Only create runs on the cropper; its result code and intent go back to the theme screen
        // as the crop result.
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Intent blur = shadow.getNextStartedActivity();
        ActivityController<BlurImageActivity> blurring = Robolectric.buildActivity(BlurImageActivity.class, blur).setup();
        ImageView image = blurring.get().findViewById(R.id.imvImage);
        Start.waitFor(() -> image.getDrawable() instanceof BitmapDrawable, false); // the blurred picture, made on a thread
        // Applying the blur finishes the blur screen.
        blurring.get().findViewById(R.id.btnApplyEffect).performClick();
        Start.waitFor(() -> blurring.get().isFinishing(), false);
        BaseConfig config = new BaseConfig(theme);
        // An image background is saved as not_use_theme_in_app, and the image's path is kept
        // separately; that file must exist.
        assertEquals(config.not_use_theme_in_app, config.getBackgroundInApp());
        assertTrue(new File(config.getBackgroundImageLibrary()).isFile());

        SettingActivity next = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A screen opened afterwards is expected to draw the image as its window background.
        Start.waitFor(() -> next.getWindow().getDecorView().getBackground() instanceof BitmapDrawable, false);
    }
}
