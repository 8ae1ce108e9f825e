/*
 * Builds the intent that opens CropImageActivity and reads the intent it sends back. Each builder
 * setter puts one extra under the keys below. start sends the intent with the caller's request
 * code, so the answer arrives in that activity's onActivityResult, where getActivityResult unwraps
 * it.
 */
package com.selnerex.panda.view.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selnerex.widget.crop.CropImageView;

/**
 * Starts the crop screen for an image and reads its answer: the builder carries the source image,
 * guideline mode, aspect ratio and titles; the result holds the uri of the cropped copy.
 */
public final class CropImage {
    /**
     * Extra keys shared with CropImageActivity, which reads each one under the same name. They are
     * package-private, so only this package fills or reads them.
     */
    static final String EXTRA_SOURCE = "crop_source";
    static final String EXTRA_GUIDELINES = "crop_guidelines";
    static final String EXTRA_TITLE = "crop_title";
    static final String EXTRA_BUTTON_TITLE = "crop_button_title";
    static final String EXTRA_ASPECT_X = "crop_aspect_x";
    static final String EXTRA_ASPECT_Y = "crop_aspect_y";
    static final String EXTRA_RESULT = "crop_result";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    /** The crop screen's answer, or null when the intent holds none. */
    public static ActivityResult getActivityResult(Intent data) {
        // A cancelled crop sends back either no data or data without the result extra. Both cases
        // give null, so callers must check for null before calling getUri.
        if (data == null || data.getParcelableExtra(EXTRA_RESULT) == null) {
            return null;
        }
        return new ActivityResult(data.getParcelableExtra(EXTRA_RESULT));
    }

    public static final class ActivityBuilder {
        private final Intent intent = new Intent();

        private ActivityBuilder(Uri source) {
            intent.putExtra(EXTRA_SOURCE, source);
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            // The mode is stored by enum name, and the crop screen turns it back with valueOf, so
            // the name must match a CropImageView.Guidelines constant.
            intent.putExtra(EXTRA_GUIDELINES, guidelines.name());
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            intent.putExtra(EXTRA_TITLE, title);
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) {
            intent.putExtra(EXTRA_BUTTON_TITLE, title);
            return this;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            // Both sides are stored, but the crop screen uses them only when both are above zero.
            // A zero or negative side leaves the frame free.
            intent.putExtra(EXTRA_ASPECT_X, x);
            intent.putExtra(EXTRA_ASPECT_Y, y);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            intent.setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
