/*
 * Exposes one compile-time int constant, resourceId, which Java inlines wherever it is referenced.
 */
package app.res.values;

public final class MenuRes {
  public static final int resourceId = 2131689665;
}
