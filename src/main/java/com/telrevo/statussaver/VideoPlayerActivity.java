/*
 * Plays the video whose location arrives in the PathVideo intent extra in a full-screen VideoView
 * with a MediaController, and goes back when the back button is tapped.
 */
package com.telrevo.statussaver;

import S0.CompletionListener;
import S0.PreparedListener;

import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import e.HostActivity;

public class VideoPlayerActivity extends HostActivity {
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; Android throws if it is
        // requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video_player);

        VideoView videoview = findViewById(R.id.videoView);

        final String PathVideo = getIntent().getStringExtra("PathVideo");
        findViewById(R.id.backButton).setOnClickListener(v -> {
            // Calling super directly gives the back button HostActivity's back handling.
            super.onBackPressed();
        });


        // Any exception while setting up playback is only printed, which leaves the screen open
        // without video.
        try {
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoview);
            Uri video = Uri.parse(PathVideo);
            videoview.setMediaController(mediaController);
            videoview.setVideoURI(video);
            videoview.start();

            videoview.setOnPreparedListener(new PreparedListener());
            videoview.setOnCompletionListener(new CompletionListener());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
