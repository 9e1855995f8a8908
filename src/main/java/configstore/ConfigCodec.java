package configstore;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The encoding of stored configs. */
public final class ConfigCodec {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private ConfigCodec() {}
}
