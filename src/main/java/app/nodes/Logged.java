/*
 * Holds DEFAULT_INDEX of 0; class loading fetches a logger it never keeps.
 */
package app.nodes;

import java.util.logging.Logger;

public abstract class Logged {

	public static final int DEFAULT_INDEX = 0;

	static {
		Logger.getLogger(Logged.class.getName());
	}
}
