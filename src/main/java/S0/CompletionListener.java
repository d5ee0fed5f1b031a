package S0;

import android.media.MediaPlayer;

/**
 * Rewinds a finished video to its start.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
