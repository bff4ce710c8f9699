// Stand-in for the Magma platform's IDataInitializer, which can't be had here.
package com.enterprisehorizons.magma.data;

public interface IDataInitializer
{
  void initialize(String[] args);

  boolean isDataExists();
}
