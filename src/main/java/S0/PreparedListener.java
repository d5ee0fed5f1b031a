package S0;

import android.media.MediaPlayer;

/**
 * Makes a prepared video play in a loop.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}
