// Stand-in for SAP JCo's JCoRepository, which can't be had here.
package com.sap.conn.jco;

public class JCoRepository
{
  public JCoFunction getFunction(String name)
  {
    return new JCoFunction(name);
  }
}
