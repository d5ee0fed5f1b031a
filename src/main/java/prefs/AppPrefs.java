package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * The saved statuses tree ("wa_tree_uri" in the "stat_data" preferences) and document type
 * look-ups.
 */
public final class AppPrefs {
    public static SharedPreferences prefs;

    /**
     * Returns the picked tree uri, or "" when none has been picked.
     */
    public static String getTreeUri(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("stat_data", Context.MODE_PRIVATE);
        }
        return prefs.getString("wa_tree_uri", "");
    }

    /**
     * Returns the document's MIME type as its provider reports it, or null when it has none.
     */
    public static String getDocumentType(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
