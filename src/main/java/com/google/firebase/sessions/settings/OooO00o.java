/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.firebase.sessions.settings;

public final class OooO00o {
}
