// Stand-in for image.transform.bitmap.effect.ImageTransform, a Glide 3 bitmap transformation of a
// library that is not publicly known. The comment list passes it for the reviewer's head picture, where
// the other comment lists crop the head to a circle, so it crops to the largest centred circle too.
package image.transform.bitmap.effect;

import android.content.Context;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ImageTransform extends CropCircleTransformation {

    public ImageTransform(Context context) {
        super(context);
    }

    @Override
    public String getId() {
        return "ImageTransform()";
    }
}
