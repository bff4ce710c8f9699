// Stand-in for SAP JCo's Environment, which can't be had here: keeps the destination data provider.
package com.sap.conn.jco.ext;

import com.sap.conn.jco.JCoDestinationManager;

public final class Environment
{
  private static DestinationDataProvider provider;

  public static void registerDestinationDataProvider(DestinationDataProvider dataProvider)
  {
    provider = dataProvider;
    dataProvider.setDestinationDataEventListener(JCoDestinationManager.EVENTS);
  }

  public static DestinationDataProvider getDestinationDataProvider()
  {
    return provider;
  }
}
