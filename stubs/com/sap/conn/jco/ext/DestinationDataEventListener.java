// Stand-in for SAP JCo's DestinationDataEventListener, which can't be had here.
package com.sap.conn.jco.ext;

public interface DestinationDataEventListener
{
  void updated(String destinationName);

  void deleted(String destinationName);
}
