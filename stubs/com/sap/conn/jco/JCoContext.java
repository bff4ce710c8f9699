// Stand-in for SAP JCo's JCoContext, which can't be had here: opens and closes a stateful session on a destination.
package com.sap.conn.jco;

import java.util.HashMap;

public final class JCoContext
{
  public static void begin(JCoDestination destination)
  {
    if (destination.session == null)
      destination.session = new HashMap<Integer, String>();
  }

  public static void end(JCoDestination destination) throws JCoException
  {
    destination.session = null;
  }
}
