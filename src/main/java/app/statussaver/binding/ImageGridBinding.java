/*
 * Base binding that exposes the four image views of a grid item, which subclasses supply in
 * first-to-fourth order.
 */
package app.statussaver.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView fourthImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    /**
     * Views are taken as first, second, third, fourth, so subclasses must pass them in that order.
     */
    public ImageGridBinding(View root, ImageView first, ImageView second, ImageView third, ImageView fourth) {
        super(root);
        this.firstImage = first;
        this.secondImage = second;
        this.thirdImage = third;
        this.fourthImage = fourth;
    }
}
