// Stand-in for SAP JCo's JCoDestinationManager, which can't be had here: caches the destinations made from the provider's properties.
package com.sap.conn.jco;

import com.sap.conn.jco.ext.DestinationDataEventListener;
import com.sap.conn.jco.ext.Environment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class JCoDestinationManager
{
  private static final Map<String, JCoDestination> destinations = new ConcurrentHashMap<String, JCoDestination>();

  public static final DestinationDataEventListener EVENTS = new DestinationDataEventListener()
  {
    public void updated(String destinationName)
    {
      destinations.remove(destinationName);
    }

    public void deleted(String destinationName)
    {
      destinations.remove(destinationName);
    }
  };

  public static JCoDestination getDestination(String destinationName) throws JCoException
  {
    // With no provider registered, this stub throws NullPointerException, where JCo throws
    // JCoException.
    return destinations.computeIfAbsent(destinationName, name -> new JCoDestination(
            Environment.getDestinationDataProvider().getDestinationProperties(name)));
  }
}
