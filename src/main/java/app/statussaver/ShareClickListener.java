package app.statussaver;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.telrevo.statussaver.R;
import com.telrevo.statussaver.model.WhatsappStatusModel;

public final class ShareClickListener implements View.OnClickListener {
    public final StatusAdapter owner;
    public final WhatsappStatusModel status;

    public ShareClickListener(StatusAdapter owner, WhatsappStatusModel status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        StatusAdapter adapter = this.owner;
        // Only the suffix of the URI string is tested, so a video whose URI does not end in ".mp4"
        // goes through the image branch.
        if (this.status.uri.toString().endsWith(".mp4")) {
            Uri videoUri = Uri.parse(this.status.path);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("video/*");
            intent.putExtra("android.intent.extra.TEXT", "Check out this amazing app!!! *Status Saver* https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName());
            intent.putExtra("android.intent.extra.STREAM", videoUri);
            // The receiving app may read the shared stream.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            
            try {
                adapter.context.startActivity(Intent.createChooser(intent, "Share Video using..."));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.no_share_app), Toast.LENGTH_LONG).show();
            }
            return;
        }

        Uri imageUri = Uri.parse(this.status.path);
        Intent intent2 = new Intent("android.intent.action.SEND");
        intent2.setType("image/*");
        intent2.putExtra("android.intent.extra.TEXT", "Check out this amazing app!!! *Status Saver* https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName());
        intent2.putExtra("android.intent.extra.STREAM", imageUri);
        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            adapter.context.startActivity(Intent.createChooser(intent2, adapter.context.getResources().getString(R.string.share_image_via)));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
