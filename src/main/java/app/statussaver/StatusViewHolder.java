/*
 * A list-row holder whose image-grid binding field is set by callers after construction.
 */
package app.statussaver;

import android.view.View;

import app.statussaver.binding.ImageGridBinding;
import recycler.BaseViewHolder;

public final class StatusViewHolder extends BaseViewHolder {
    public ImageGridBinding binding;

    public StatusViewHolder(View itemView) {
        super(itemView);
    }
}
