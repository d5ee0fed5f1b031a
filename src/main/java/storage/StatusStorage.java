package storage;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

/**
 * Where the statuses are saved to.
 */
public final class StatusStorage {
    public static File saveDirectory = new File(Environment.getExternalStorageDirectory(), "Download/Status Saver/");

    /**
     * Tells the user the picked folder is not the statuses folder.
     */
    public static void showError(Context context) {
        Toast.makeText(context, "Wrong folder selected. Please select the WhatsApp .Statuses folder.", Toast.LENGTH_LONG).show();
    }
}
