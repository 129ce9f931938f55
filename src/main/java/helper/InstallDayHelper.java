package helper;

/**
 * Image links from the plant service may come without a scheme.
 */
public final class InstallDayHelper {

    private InstallDayHelper() {
    }

    /** Gives the link an https:// scheme when it has none. */
    public static String resolveImage(String image) {
        return image.startsWith("http://") || image.startsWith("https://") ? image : "https://" + image;
    }
}
