/*
 * Binds a list of status models to grid rows. Each row is inflated from item_whatsapp_view into an
 * ImageGridBinding, which is kept on a StatusViewHolder. On bind, the first image shows the status
 * uri and the other images get listeners that receive this adapter and the row's model. The row
 * count is read from the same list the constructor received.
 */
package app.statussaver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevo.statussaver.R;
import com.telrevo.statussaver.model.WhatsappStatusModel;

import androidx.databinding.DataBindingUtil;

import app.statussaver.binding.ImageGridBinding;
import recycler.BaseViewHolder;
import scan.RecyclerAdapter;
import storage.StatusStorage;

import java.util.ArrayList;

/**
 * Rows of a status list. Each row shows the status and its save, share and (videos only) play
 * buttons.
 */
public final class StatusAdapter extends RecyclerAdapter {
    public final Context context;
    public final ArrayList<WhatsappStatusModel> statuses;
    // Folder the save button copies into below API 29, with a trailing slash.
    public final String savePath = StatusStorage.saveDirectory.getAbsolutePath() + "/";

    public StatusAdapter(Context context, ArrayList<WhatsappStatusModel> statuses) {
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public final int getItemCount() {
        return statuses.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageGridBinding rowBinding = (ImageGridBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_whatsapp_view, parent, false);
        StatusViewHolder holder = new StatusViewHolder(rowBinding.root);
        // onBindViewHolder reads the binding back through a cast to StatusViewHolder, so it has to
        // be set here before the holder is returned.
        holder.binding = rowBinding;
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        ImageGridBinding rowBinding = ((StatusViewHolder) baseHolder).binding;
        WhatsappStatusModel model = statuses.get(position);
        rowBinding.firstImage.setImageURI(model.uri);
        // The save and play buttons both use StatusActionListener. Only the kind number differs
        // between them: 0 here and 1 for the play button.
        rowBinding.secondImage.setOnClickListener(new StatusActionListener(this, 0, model));
        rowBinding.thirdImage.setOnClickListener(new ShareClickListener(this, model));
        // Only videos get the play button.
        if (model.uri.toString().endsWith(".mp4")) {
            rowBinding.fourthImage.setVisibility(View.VISIBLE);
            rowBinding.fourthImage.setOnClickListener(new StatusActionListener(this, 1, model));
        } else {
            // Rows are recycled, so this branch has to hide the button again. Without it, an image
            // bound into a row that held a video would keep the play button.
            rowBinding.fourthImage.setVisibility(View.GONE);
        }
    }
}
