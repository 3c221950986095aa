/*
 * Exposes two compile-time int constants, which Java inlines wherever they are referenced.
 */
package app.res.values;

public final class DimenRes {
  public static final int firstResourceId = 2130903098;
  public static final int secondResourceId = 2130903685;
}
