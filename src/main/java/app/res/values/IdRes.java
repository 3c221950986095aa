/*
 * Exposes one compile-time int constant, resourceId, which Java inlines wherever it is referenced.
 */
package app.res.values;

public final class IdRes {
  public static final int resourceId = 2131296281;
}
