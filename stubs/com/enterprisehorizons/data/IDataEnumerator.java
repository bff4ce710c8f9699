// Stand-in for the Magma platform's IDataEnumerator, which can't be had here.
package com.enterprisehorizons.data;

import java.util.Enumeration;

public interface IDataEnumerator extends Enumeration<Object>
{
  void close();
}
