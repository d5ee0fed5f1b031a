// Stand-in for AndroidX documentfile's tree DocumentFile: a document in a picked tree, read through DocumentsContract queries.
package document;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import java.util.ArrayList;

public class DocumentNode {
    public final Context context;
    public final Uri uri;

    // The int is the library's own tag for the kind of document; nothing here reads it.
    public DocumentNode(Context context, int flags, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /**
     * A query that throws, such as a SecurityException from the provider, propagates here and in
     * the other two methods, unlike DocumentFile, which catches it and answers false, false or an
     * empty array.
     */
    public boolean exists() {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public boolean canRead() {
        if (context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null);
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0));
        } finally {
            cursor.close();
        }
    }

    public DocumentNode[] listFiles() {
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        ArrayList<DocumentNode> children = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    children.add(new DocumentNode(context, 8, DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0))));
                }
            } finally {
                cursor.close();
            }
        }
        return children.toArray(new DocumentNode[0]);
    }
}
