package unicode;

import java.util.regex.Pattern;

/**
 * Holds the compiled Unicode escape Pattern.
 */
@SuppressWarnings({"javadoc"})
public abstract class UnicodeEscapePattern
{
    public static final Pattern pattern = Pattern.compile("\\\\u[0-9a-fA-F]{4}");
}
