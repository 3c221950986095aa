/*
 * Exposes one compile-time int constant, resourceId, which Java inlines wherever it is referenced.
 */
package app.res.ids;

public final class ColorRes {
  public static final int resourceId = 2131755808;
}
