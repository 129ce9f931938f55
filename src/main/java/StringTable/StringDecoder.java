package StringTable;

/**
 * The hidden-string table. The encoded table is not part of the build, so no id is decoded:
 * decode gives back the id's own digits, which keeps every key distinct.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(long id) {
        return String.valueOf(id);
    }
}
