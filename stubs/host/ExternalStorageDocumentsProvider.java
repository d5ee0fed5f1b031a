// Stand-in for the system's external-storage documents provider: documents "primary:<relative path>" over the external storage folder.
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves the DocumentsContract document and children uris, plain and in tree form, itself
 * rather than through android.provider.DocumentsProvider: Robolectric's content resolver hands
 * ContentResolver.query(uri, projection, selection, args, sort) straight to that five-argument
 * provider method, which DocumentsProvider keeps final and unsupported.
 */
public class ExternalStorageDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String ROOT_ID = "primary";
    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

    @Override
    public boolean onCreate() {
        return true;
    }

    // A missing document gives null, as the system provider's query does.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            enforceTree(uri);
            if (uri.getLastPathSegment().equals("children")) {
                return queryChildDocuments(DocumentsContract.getDocumentId(uri), projection);
            }
            return queryDocument(DocumentsContract.getDocumentId(uri), projection);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        enforceTree(uri);
        try {
            return typeOf(fileFor(DocumentsContract.getDocumentId(uri)));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        enforceTree(uri);
        return openDocument(DocumentsContract.getDocumentId(uri), mode);
    }

    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        addRow(cursor, documentId, fileFor(documentId));
        return cursor;
    }

    public Cursor queryChildDocuments(String parentDocumentId, String[] projection) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        File[] children = fileFor(parentDocumentId).listFiles();
        if (children != null) {
            String prefix = parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + "/";
            for (File child : children) {
                addRow(cursor, prefix + child.getName(), child);
            }
        }
        return cursor;
    }

    public ParcelFileDescriptor openDocument(String documentId, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(documentId), ParcelFileDescriptor.parseMode(mode));
    }

    public boolean isChildDocument(String parentDocumentId, String documentId) {
        String parent = new File(Environment.getExternalStorageDirectory(), relativePath(parentDocumentId)).getPath();
        String child = new File(Environment.getExternalStorageDirectory(), relativePath(documentId)).getPath();
        return child.equals(parent) || child.startsWith(parent + "/");
    }

    // A tree uri reaches only documents inside its tree, as with the system provider.
    private void enforceTree(Uri uri) {
        if (DocumentsContract.isTreeUri(uri) && !isChildDocument(DocumentsContract.getTreeDocumentId(uri), DocumentsContract.getDocumentId(uri))) {
            throw new SecurityException("Document " + DocumentsContract.getDocumentId(uri) + " is not a descendant of " + DocumentsContract.getTreeDocumentId(uri));
        }
    }

    private static String relativePath(String documentId) {
        return documentId.substring(documentId.indexOf(':') + 1);
    }

    private static File fileFor(String documentId) throws FileNotFoundException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath(documentId));
        if (!documentId.startsWith(ROOT_ID + ":") || !file.exists()) {
            throw new FileNotFoundException("Missing file for " + documentId + " at " + file);
        }
        return file;
    }

    private static String typeOf(File file) {
        if (file.isDirectory()) {
            return Document.MIME_TYPE_DIR;
        }
        String name = file.getName();
        // A name without a dot gives lastIndexOf -1, so the whole name is looked up as an
        // extension (a file named "png" gets image/png), unlike the system provider, which answers
        // application/octet-stream when there is no dot.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        // Flags are always 0 here, so no document reports write, delete, rename or create support,
        // unlike the system provider, which sets those flags for files and folders it can write.
        cursor.newRow()
                .add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_MIME_TYPE, typeOf(file))
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_FLAGS, 0)
                .add(Document.COLUMN_SIZE, file.length());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Insert not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Update not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Delete not supported");
    }
}
