package collect;

/** Builds list multimaps through the factory it is handed. */
public final class ListMultimapBuilder {
    /**
     * The factory is used as given; this builder holds no other state.
     */
    public final app.auth.MultimapFactory factory;

    public ListMultimapBuilder(app.auth.MultimapFactory factory) {
        this.factory = factory;
    }
}
