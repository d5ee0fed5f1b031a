/*
 * Handles taps on the image screen's buttons, and kind decides what a tap does. Kind 0 checks that
 * the com.whatsapp package is installed, points the system folder picker at its .Statuses folder,
 * and starts the picker from the fragment, so the chosen tree comes back to
 * ImageFragment.onActivityResult. Any other kind asks for read and write external storage with
 * request code 23.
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

public final class ImageClickListener implements View.OnClickListener
{
    /**
     * Selects the action in onClick: 0 opens the folder picker and any other value requests
     * storage permissions. ImageFragment passes 0 on API 29 and up and 1 below that.
     */
    public final int kind;

    public ImageClickListener ( ImageFragment imageFragment, int clickKind )
    {
    kind = clickKind;
    fragment = imageFragment;
    }

    @Override
    public final void onClick ( View view )
    {
    ImageFragment imageFragment = fragment;
    switch (kind) { case 0: {
            Context context = imageFragment.getContext();
            
            // The lookup only tests that the package is installed; if it is missing, a toast is
            // shown and nothing else happens.
            try {
                context.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                Toast toast = Toast.makeText(imageFragment.getContext(), "Please Install WhatsApp to Download Status!!!", Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
            
            StorageManager sm = (StorageManager)imageFragment.getContext().getSystemService(Context.STORAGE_SERVICE);
            
          	// The newer Android/media location is used when it exists as a directory; otherwise
          	// the older top-level path is used. The choice only sets the picker's start folder,
          	// written with %2F so it can be appended to a document id.
          	String path = Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media" + File.separator + ".Statuses";
            File file = new File(path);
            String str;
            if(file.isDirectory()) {
                str = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
            } else {
                str = "WhatsApp%2FMedia%2F.Statuses";
            }
            // Open the folder picker at the WhatsApp statuses folder
            Uri parse;
            Intent intent;
            // From API 29 the storage volume builds the picker intent, and its preset initial URI
            // is turned from a root URI into a document URI, then suffixed with %3A and the folder
            // path. Older levels build the URI on the primary external-storage provider by hand.
            if (Build.VERSION.SDK_INT >= 29) {
                intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                parse = Uri.parse(intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/") + "%3A" + str);
            } else {
                intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                parse = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + str);
            }
            intent.putExtra("android.provider.extra.INITIAL_URI", parse);
            // The picked tree comes back in ImageFragment.onActivityResult under request code 101.
            imageFragment.startActivityForResult(imageFragment.requestCode, intent);
    }break;
    default: {
                PermissionUtils.requestPermissions(imageFragment.getContext(), new String[]{
                                                           "android.permission.READ_EXTERNAL_STORAGE",
                                                           "android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
    }
    }
    }

    public final ImageFragment fragment;
}
