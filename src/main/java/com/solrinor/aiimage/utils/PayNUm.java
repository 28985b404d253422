/*
 * Holds one global, mutable string, paynum, set to "0" when the class loads.
 */
package com.solrinor.aiimage.utils;

public class PayNUm {
    public static String paynum;

   static {
         paynum="0";
    }
}
