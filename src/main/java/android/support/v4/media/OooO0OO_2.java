/*
 * Immutable holder that keeps the one OooO0o_2 passed to its constructor.
 */
package android.support.v4.media;

public final class OooO0OO_2
{
	public final OooO0o_2 OooO00o;

	public OooO0OO_2(OooO0o_2 callback)
	{
		OooO00o = callback;
	}
}
