/*
 * Every setting arrives as an intent extra under the keys CropImage defines, and each one is
 * optional except the source. The crop button works only after onCreate reaches setImageBitmap,
 * because the aspect ratio and the click handler are set only after a bitmap decodes. A write
 * failure in crop also ends with RESULT_CANCELED and no data, which getActivityResult turns into
 * null.
 */
package com.selnerex.panda.view.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.selnerex.panda.R;
import com.selnerex.widget.crop.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen CropImage starts: shows the image in a CropImageView; the crop button writes
 * the framed part to a JPEG in the cache and answers with its uri. An image that can't be read
 * ends the screen as cancelled.
 */
public class CropImageActivity extends Activity {
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity);
        Intent intent = getIntent();
        CharSequence title = intent.getCharSequenceExtra(CropImage.EXTRA_TITLE);
        // A missing or empty title keeps the activity's own title; the button label below follows
        // the same rule.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        cropImageView = findViewById(R.id.cropImageView);
        String guidelines = intent.getStringExtra(CropImage.EXTRA_GUIDELINES);
        if (guidelines != null) {
            // valueOf throws on a name that isn't a Guidelines constant; CropImage's builder
            // always stores a constant's name.
            cropImageView.setGuidelines(CropImageView.Guidelines.valueOf(guidelines));
        }
        Bitmap bitmap = null;
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source != null) {
            // Any failure to open or decode the image, including a stream that isn't an image
            // (decodeStream then returns null), ends in the cancel path below.
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        }
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropImageView.setImageBitmap(bitmap);
        int x = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int y = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        if (x > 0 && y > 0) {
            cropImageView.setAspectRatio(x, y);
        }
        TextView done = findViewById(R.id.textView_cropDone);
        CharSequence buttonTitle = intent.getCharSequenceExtra(CropImage.EXTRA_BUTTON_TITLE);
        if (!TextUtils.isEmpty(buttonTitle)) {
            done.setText(buttonTitle);
        }
        done.setOnClickListener(v -> crop());
    }

    private void crop() {
        Bitmap cropped = cropImageView.getCroppedImage();
        // With no crop yet, the tap does nothing and the screen stays open.
        if (cropped == null) {
            return;
        }
        // The time in the name keeps crops made in different milliseconds from overwriting each
        // other.
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(out)));
        finish();
    }
}
