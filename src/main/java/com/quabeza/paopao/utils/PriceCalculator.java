package com.quabeza.paopao.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact money arithmetic over decimal text, so 0.1 + 0.2 gives 0.3. The shorter names
 * (mul, sub, mulToString, meetsThreshold) are the ones the cart uses for the same operations.
 */
public class PriceCalculator {

    private static BigDecimal dec(double value) {
        return new BigDecimal(Double.toString(value));
    }

    public static double add(double a, double b) {
        return dec(a).add(dec(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return dec(a).subtract(dec(b)).doubleValue();
    }

    public static double sub(double a, double b) {
        return subtract(a, b);
    }

    public static double multiply(double a, double b) {
        return dec(a).multiply(dec(b)).doubleValue();
    }

    public static double mul(double a, double b) {
        return multiply(a, b);
    }

    /** Unit price times quantity: the pay price of one order line. */
    public static double calculate(double price, int count) {
        return multiply(price, count);
    }

    /** a × b rounded half up to scale decimals. */
    public static double multiplyRounded(double a, double b, int scale) {
        return dec(a).multiply(dec(b)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double multiplyScaled(double a, double b, int scale) {
        return multiplyRounded(a, b, scale);
    }

    /** a × b of two decimal texts, rounded half up and written with scale decimals ("1.50" × "2" → "3.00"). */
    public static String multiplyScaled(String a, String b, int scale) {
        return new BigDecimal(a.trim()).multiply(new BigDecimal(b.trim())).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String mulToString(String a, String b, int scale) {
        return multiplyScaled(a, b, scale);
    }

    /** True when the amount reaches the threshold (amount ≥ threshold). */
    public static boolean compare(String amount, double threshold) {
        return new BigDecimal(amount.trim()).compareTo(dec(threshold)) >= 0;
    }

    public static boolean meetsThreshold(String amount, double threshold) {
        return compare(amount, threshold);
    }
}
