/*
 * Holds five string constants decoded once during class initialization, plus a fixed version code.
 */
package helper;

import StringTable.StringDecoder;

public abstract class EncodedStrings {
    public static final String keyOne;
    public static final String keyTwo;
    public static final String keyThree;
    public static final String keyFour;
    public static final String keyFive;

    /**
     * A compile-time constant, so readers get 1 inlined and reading it does not trigger the static
     * block.
     */
    public static final int versionCode = 1;

    static  {
        // The results of the unassigned decode calls are discarded, but every call still runs in
        // this order before any key becomes readable.
        StringDecoder.decode(-30515693823698L);
        StringDecoder.decode(-30580118333138L);
        StringDecoder.decode(-30691787482834L);
        StringDecoder.decode(-30794866697938L);
        StringDecoder.decode(-30885061011154L);
        StringDecoder.decode(-30902240880338L);
        StringDecoder.decode(-30932305651410L);
        StringDecoder.decode(-31065449637586L);
        StringDecoder.decode(-31086924474066L);
        StringDecoder.decode(-31104104343250L);
        // Each key is a static final, so it keeps this decoded value for as long as the class
        // stays loaded.
        keyOne = StringDecoder.decode(-31108399310546L);
        StringDecoder.decode(-31112694277842L);
        StringDecoder.decode(-31116989245138L);
        StringDecoder.decode(-31172823819986L);
        keyTwo = StringDecoder.decode(-31177118787282L);
        keyThree =  StringDecoder.decode(-31181413754578L);
        keyFour =  StringDecoder.decode(-31185708721874L);
        StringDecoder.decode(-55143036298962L);
        StringDecoder.decode(-55173101070034L);
        StringDecoder.decode(-55177396037330L);
        keyFive =  StringDecoder.decode(-55211755775698L);
    }
}
