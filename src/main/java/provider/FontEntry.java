package provider;

/** One font of a family: its weight and whether it is italic. */
public final class FontEntry {
    /**
     * The weight as given; no range is checked here.
     */
    public final int weight;
    public final boolean italic;

    public FontEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
