/*
 * Reads the weight and the italic flag of an opaque font entry.
 */
package fonts;

public interface FontStyleReader {
    int getWeight(Object entry);

    boolean isItalic(Object entry);
}
