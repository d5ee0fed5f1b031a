/*
 * Runs once a StatusLoadTask has filled its fragment's status list, and updates that fragment's
 * binding. The progress bar is always hidden. Then either a new StatusAdapter is built, stored on
 * the fragment and attached to the list, or the empty state is shown.
 */
package delay;

import android.view.View;

import app.status.ImageFragment;
import app.status.StatusLoadTask;
import app.status.VideoFragment;
import app.statussaver.StatusAdapter;
import app.statussaver.binding.StatusBinding;

import com.telrevo.statussaver.model.WhatsappStatusModel;

import java.util.ArrayList;

/**
 * Shows the result of a StatusLoadTask. Kind 2 is for ImageFragment and kind 3 for VideoFragment:
 * the list when statuses were found, otherwise the empty view and the folder button.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final StatusLoadTask task;

    public DelayedAction(int kind, StatusLoadTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        ImageFragment imageFragment = kind == 2 ? (ImageFragment) task.fragment : null;
        // Any kind other than 2 is treated as a video fragment, so the cast throws
        // ClassCastException if the task's fragment is not a VideoFragment.
        VideoFragment videoFragment = kind == 2 ? null : (VideoFragment) task.fragment;
        StatusBinding binding = kind == 2 ? imageFragment.binding : videoFragment.binding;
        ArrayList<WhatsappStatusModel> statuses = kind == 2 ? imageFragment.statuses : videoFragment.statuses;
        binding.progressBar.setVisibility(View.GONE);
        // A null list and an empty one both take the empty branch. That branch does not change the
        // list's own visibility.
        if (statuses != null && !statuses.isEmpty()) {
            StatusAdapter adapter = new StatusAdapter(task.fragment.getContext(), statuses);
            if (kind == 2) {
                imageFragment.adapter = adapter;
            } else {
                videoFragment.adapter = adapter;
            }
            binding.statusList.setVisibility(View.VISIBLE);
            binding.statusList.setAdapter(adapter);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.folderButton.setVisibility(View.VISIBLE);
        }
    }
}
