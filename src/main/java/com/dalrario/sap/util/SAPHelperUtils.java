/*
 * Text helpers for SAP data: splitting long query text into bounded chunks, parsing formatted
 * numbers whose thousand and decimal separators vary, and stripping leading zeros. The
 * one-argument getDouble picks the decimal separator and delegates to the three-argument form.
 */
package com.dalrario.sap.util;

import com.enterprisehorizons.util.StringUtils;

import java.util.ArrayList;

public final class SAPHelperUtils
{
  public static String[] splitToArray(String value)
  {
    ArrayList<String> list = new ArrayList<String>();
    int length = value.length();

    if (value.length() > ISAPConstants.DATA_LENGTH_LIMIT)
    {
      int strt = 0;
      int end = 0;
      while (end < length)
      {
        end = strt + ISAPConstants.DATA_LENGTH_LIMIT;

        if (end >= length)
          end = length;
        else
        {
          // Backs up to the last space or comma at or before the limit; the chunk stops before it,
          // so that delimiter starts the next chunk. With none found the cut is made at exactly
          // DATA_LENGTH_LIMIT.
          while (end > strt && !((value.charAt(end) == ' ') || (value.charAt(end) == ',')))
            end--;
          if (end == strt)
            end = strt + ISAPConstants.DATA_LENGTH_LIMIT;
        }
        list.add(value.substring(strt, end));
        strt = end;
      }
    }
    else
    {
      list.add(value);
    }

    return list.toArray(new String[list.size()]);
  }

  public static double getDouble(String sValue,
                                 String sThousandSeperator,
                                 String sDecimalSeperator)
  {
    StringBuffer temp = new StringBuffer();

    for (int i = 0; i < sValue.length(); i++)
    {
      // Only the first character of the decimal separator counts and becomes '.'; digits are kept
      // and everything else is dropped. For example, "127.677,3333" with "," gives 127677.3333.
      if (sValue.charAt(i) == sDecimalSeperator.charAt(0))
        temp.append('.');
      else if (ISAPConstants.DIGIT_STR.indexOf(sValue.charAt(i)) != -1)
        temp.append(sValue.charAt(i));
    }
    // The result is negative if '-' appears anywhere; a value with no digits yields 0.
    if (!StringUtils.isNull(temp))
      return (sValue.indexOf('-') == -1 ? 1 : -1) * Double.parseDouble(temp.toString());

    else
      return 0;
  }

  public static String leftTrimZeros(String str)
  {
    String newString = null;

    if (str != null)
    {
      int lastIndex = 0;

      for (int counter = 0; counter < str.length(); counter++)
      {
        // lastIndex advances only while every earlier character was '0', so "00120" gives "120"
        // and "000" gives "".
        if (str.charAt(counter) == '0' && lastIndex == counter)
          lastIndex = counter + 1;
      }

      newString = str.substring(lastIndex);
    }

    return newString;
  }

  public static double getDouble(String sValue)
  {
    // '.' is taken as the decimal separator when it occurs once after the first comma, or when
    // commas repeat; "$ 11,195,338.10" and "$ 11.195.338,10" both give 11195338.1.
    if (sValue.indexOf('.') > sValue.indexOf(',') && sValue.indexOf('.') == sValue.lastIndexOf('.')
        || sValue.indexOf(',') != sValue.lastIndexOf(','))
      return getDouble(sValue, ",", ".");
    else
      return getDouble(sValue, ".", ",");
  }

  public static void main(String[] args)
  {
    System.out.println(getDouble("$ 11.195.338,10")); // format1
    System.out.println(getDouble("$ 11,195,338.10")); // format2
    System.out.println(getDouble("127.677,3333", ".", ",")); // custom format

  }

}
