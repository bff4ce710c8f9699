// Stand-in for SAP JCo's JCoDestination, which can't be had here.
package com.sap.conn.jco;

import java.util.Map;
import java.util.Properties;

public class JCoDestination
{
  final Properties properties;

  /** The data sets of the stateful session that JCoContext opened, null when none is open. */
  Map<Integer, String> session;

  JCoDestination(Properties properties)
  {
    this.properties = properties;
  }

  public JCoRepository getRepository()
  {
    return new JCoRepository();
  }
}
