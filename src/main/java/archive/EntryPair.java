package archive;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** An open archive with one of its entries; the holder must close the archive. */
public final class EntryPair {
  /**
   * Closing zipFile also closes streams opened on entry, so read entry first.
   */
  public final ZipFile zipFile;
  public final ZipEntry entry;
  public final int kind;

  public EntryPair(ZipFile zipFile, ZipEntry entry, int kind) {
    this.zipFile = zipFile;
    this.entry = entry;
    this.kind = kind;
  }
}
