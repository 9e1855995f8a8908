package decoder;

/** The contract shared by media decoders. */
public interface MediaDecoder {}
