package delay;

import android.view.View;

import app.status.ImageFragment;
import app.status.StatusLoadTask;
import app.status.VideoFragment;
import app.statussaver.StatusAdapter;
import app.statussaver.binding.StatusBinding;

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
        switch (kind) {
            case 2: {
                ImageFragment imageFragment = (ImageFragment) task.fragment;
                StatusBinding binding = imageFragment.binding;
                binding.progressBar.setVisibility(View.GONE);
                if (imageFragment.statuses != null && !imageFragment.statuses.isEmpty()) {
                    binding.statusList.setVisibility(View.VISIBLE);
                    imageFragment.scanHandle = new StatusAdapter(imageFragment.g(), imageFragment.statuses);
                    binding.statusList.setAdapter(imageFragment.scanHandle);
                    binding.emptyView.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.folderButton.setVisibility(View.VISIBLE);
                }
            }
            break;
            default: {
                VideoFragment videoFragment = (VideoFragment) task.fragment;
                StatusBinding binding = videoFragment.binding;
                binding.progressBar.setVisibility(View.GONE);
                if (videoFragment.statuses != null && !videoFragment.statuses.isEmpty()) {
                    binding.statusList.setVisibility(View.VISIBLE);
                    videoFragment.scanHandle = new StatusAdapter(videoFragment.g(), videoFragment.statuses);
                    binding.statusList.setAdapter(videoFragment.scanHandle);
                    binding.emptyView.setVisibility(View.GONE);
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.folderButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
