// Stand-in for the Magma platform's ScriptableDataDriver, which can't be had here.
package com.enterprisehorizons.magma.datamashup;

public abstract class ScriptableDataDriver
{
  private final Object dataSource;

  public ScriptableDataDriver(Object dataSource)
  {
    this.dataSource = dataSource;
  }

  public Object getDataSource()
  {
    return dataSource;
  }

  public void close()
  {
  }
}
