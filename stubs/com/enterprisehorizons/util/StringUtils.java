// Stand-in for the Magma platform's StringUtils, which can't be had here.
package com.enterprisehorizons.util;

public final class StringUtils
{
  public static boolean isNull(CharSequence value)
  {
    return value == null || value.toString().trim().isEmpty();
  }
}
