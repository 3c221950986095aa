/*
 * Groups two int arrays with named constants that index into them.
 */
package app.res.ids;

/** Attribute arrays and the indices of their entries. */
public final class StyleableRes {
  public static final int firstIndex = 0;
  public static final int indexFive = 5;
  public static final int indexFour = 4;
  public static final int indexOne = 1;
  public static final int indexSix = 6;
  public static final int indexThree = 3;
  public static final int indexTwo = 2;
  public static final int indexZero = 0;
  /**
   * Two entries, read at firstIndex (0) and secondIndex (1).
   */
  public static final int[] pairIds = new int[]{2130903510, 2130904264};
  /**
   * Seven entries, so indexZero through indexSix cover positions 0 to 6.
   */
  public static final int[] resourceIds = new int[]{16842931, 2130903517, 2130903518, 2130903519, 2130903563, 2130903572, 2130903573};
  public static final int secondIndex = 1;
}
