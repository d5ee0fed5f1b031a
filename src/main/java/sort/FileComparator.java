package sort;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first. Both modes sort the same way.
 */
public final class FileComparator implements Comparator<File> {
    public final int mode;

    public FileComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
