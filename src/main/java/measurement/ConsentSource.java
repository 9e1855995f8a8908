package measurement;

/** Where a consent setting came from, each with its one-character code. */
public enum ConsentSource {
    /**
     * Codes are digits in declaration order, so each code is '0' plus the ordinal.
     */
    UNSET('0'),
    MANIFEST('1'),
    INITIALIZATION('2'),
    API('3'),
    TCF('4');

    private final char code;

    ConsentSource(char code) {
        this.code = code;
    }

    public char getCode() {
        return code;
    }
}
