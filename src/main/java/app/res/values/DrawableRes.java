/*
 * Exposes three compile-time int constants, which Java inlines wherever they are referenced.
 */
package app.res.values;

public final class DrawableRes {
  public static final int firstResourceId = 2131427512;
  public static final int secondResourceId = 2131427513;
  public static final int thirdResourceId = 2131427520;
}
