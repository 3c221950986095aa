/*
 * Draws a uniform int in [from, to); to must exceed from, so randomInt(3, 5) yields 3 or 4.
 */
package jkua.qpj.tfdsm.util;

import java.util.Random;

public class RandomUtil {

    private static final Random RANDOM = new Random();

    /** A number from from (inclusive) to to (exclusive). */
    public static int randomInt(int from, int to) {
        return from + RANDOM.nextInt(to - from);
    }
}
