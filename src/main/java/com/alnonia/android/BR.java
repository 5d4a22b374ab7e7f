/*
 * Integer ids for bindable properties; InnerBrLookup in the mapper maps these same ids back to
 * their names.
 */
package com.alnonia.android;

public class BR {
  public static final int _all = 0;

  public static final int chooseUserViewModel = 1;

  public static final int viewModel = 2;
}
