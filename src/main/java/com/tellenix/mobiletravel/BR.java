/*
 * Binding property ids; the only one is _all (0), meaning every property changed.
 */
package com.tellenix.mobiletravel;

public class BR {
  public static final int _all = 0;
}
