// Stand-in for the system media store's files collection: insert writes RELATIVE_PATH/DISPLAY_NAME under external storage.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.MediaColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.TreeMap;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {MediaColumns._ID, MediaColumns.DISPLAY_NAME, MediaColumns.RELATIVE_PATH, MediaColumns.MIME_TYPE, MediaColumns.IS_PENDING, MediaColumns.DATA};
    private final Map<Long, ContentValues> rows = new TreeMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Two inserts with the same relative path and name share one file here, while MediaStore
        // gives the second a new unique name; a missing relative path fails here instead of
        // getting a default folder.
        File file = new File(new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaColumns.RELATIVE_PATH)), values.getAsString(MediaColumns.DISPLAY_NAME));
        file.getParentFile().mkdirs();
        ContentValues row = new ContentValues(values);
        long id = nextId++;
        row.put(MediaColumns._ID, id);
        row.put(MediaColumns.DATA, file.getAbsolutePath());
        rows.put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            throw new FileNotFoundException("No row for " + uri);
        }
        return ParcelFileDescriptor.open(new File(row.getAsString(MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    // Lists the collection's rows, or the one row of an item uri.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        // Selection, its arguments and the sort order are ignored, so every matching row comes
        // back in id order from the TreeMap, unlike MediaStore, which filters and sorts by them.
        for (ContentValues row : rows.values()) {
            if (uri.getLastPathSegment().equals("file") || uri.getLastPathSegment().equals(row.getAsString(MediaColumns._ID))) {
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String column : COLUMNS) {
                    builder.add(column, row.get(column));
                }
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        return row == null ? null : row.getAsString(MediaColumns.MIME_TYPE);
    }

    // A deleted row takes its file with it.
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ContentValues row = rows.remove(ContentUris.parseId(uri));
        if (row == null) {
            return 0;
        }
        new File(row.getAsString(MediaColumns.DATA)).delete();
        return 1;
    }
}
