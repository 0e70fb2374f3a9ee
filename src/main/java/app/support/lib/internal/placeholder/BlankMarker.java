/*
 * Declares an empty final class with no fields or methods.
 */
package app.support.lib.internal.placeholder;

public final class BlankMarker {

}
