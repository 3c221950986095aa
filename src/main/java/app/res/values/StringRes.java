/*
 * Exposes one compile-time int constant, resourceId, which Java inlines wherever it is referenced.
 */
package app.res.values;

public final class StringRes {
  public static final int resourceId = 2131034376;
}
