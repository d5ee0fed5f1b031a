/*
 * Handles taps on the video screen's buttons, with the action chosen by kind. Kind 0 checks that
 * com.whatsapp is installed, points the system folder picker at its .Statuses folder, and starts
 * the picker from the VideoFragment with that fragment's requestCode. Any other kind requests read
 * and write external storage with code 23. It follows the same steps as the image listener.
 */
package app.status;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.Toast;

import compat.PermissionUtils;

import java.io.File;

public final class VideoClickListener implements View.OnClickListener
{
    /**
     * 0 opens the folder picker; any other value asks for storage permissions.
     */
    public final int kind;

    public VideoClickListener ( VideoFragment videoFragment, int clickKind )
    {
    kind = clickKind;
    fragment = videoFragment;
    }

    @Override
    public final void onClick ( View view )
    {
    switch ( kind )
            {
        case 0: {
            Context context = fragment.getContext();

            try {
                // The lookup only tests that the package is installed; if it is missing, a toast
                // is shown and the method returns.
                context.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                Toast toast = Toast.makeText(fragment.getContext(), "Please Install WhatsApp to Download Status!!!", Toast.LENGTH_SHORT);
                toast.show();
                return;
            }

            StorageManager sm = (StorageManager)fragment.getContext().getSystemService(Context.STORAGE_SERVICE);

          	String path = Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media" + File.separator + ".Statuses";
            File file = new File(path);
            String str;
            // The Android/media path is used when it exists as a directory. Its %2F-encoded form
            // is later appended after %3A to make a document id under primary storage.
            if(file.isDirectory()) {
                str = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
            } else {
                str = "WhatsApp%2FMedia%2F.Statuses";
            }
            // Open the folder picker at the WhatsApp statuses folder
            Intent intent;
            Uri parse ;
            // From API 29 the volume's own picker intent supplies the initial URI, which is
            // rewritten from root form to document form. Below that, the URI on the
            // external-storage provider is built by hand.
            if (Build.VERSION.SDK_INT >= 29) {
                intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                parse = Uri.parse(intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/") + "%3A" + str);
            } else {
                intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                parse = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + str);
            }
            intent.putExtra("android.provider.extra.INITIAL_URI", parse);
            fragment.startActivityForResult(fragment.requestCode, intent);
    }break;
     default: {
                PermissionUtils.requestPermissions(fragment.getContext(), new String[]{
                                                           "android.permission.READ_EXTERNAL_STORAGE",
                                                           "android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
       }
            }
        }

      public final VideoFragment fragment;
}
