// Stand-in for uCrop's UCropActivity: writes the centred crop of the input image (at the requested aspect ratio, else the
// image's own) to the output Uri and returns RESULT_OK with that Uri, as uCrop's result does; on failure RESULT_CANCELED.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(in, false);
            int w = decoder.getWidth();
            int h = decoder.getHeight();
            float ratio = x > 0 && y > 0 ? x / y : (float) w / h;
            int cw = Math.min(w, Math.round(h * ratio));
            int ch = Math.min(h, Math.round(w / ratio));
            Rect rect = new Rect((w - cw) / 2, (h - ch) / 2, (w - cw) / 2 + cw, (h - ch) / 2 + ch);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(cw, ch) / options.inSampleSize > 2048) options.inSampleSize *= 2;
            Bitmap bitmap = decoder.decodeRegion(rect, options);
            decoder.recycle();
            // The format here follows the output file's extension, while uCrop takes it from its
            // compression-format option, JPEG by default.
            boolean png = output.getPath() != null && output.getPath().toLowerCase().endsWith(".png");
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            // Failure leaves RESULT_CANCELED, where uCrop returns UCrop.RESULT_ERROR with the
            // error for UCrop.getError.
            Log.e("UCropActivity", "crop failed", e);
        }
        finish();
    }
}
