// Stand-in for SAP JCo's DestinationDataProvider, which can't be had here.
package com.sap.conn.jco.ext;

import java.util.Properties;

/**
 * Declares only some of the constants of JCo's real interface.
 */
public interface DestinationDataProvider
{
  String JCO_DEST = "jco.client.dest";
  String JCO_ASHOST = "jco.client.ashost";
  String JCO_CLIENT = "jco.client.client";
  String JCO_USER = "jco.client.user";
  String JCO_PASSWD = "jco.client.passwd";
  String JCO_LANG = "jco.client.lang";
  String JCO_SYSNR = "jco.client.sysnr";
  String JCO_TRACE = "jco.client.trace";
  String JCO_POOL_CAPACITY = "jco.destination.pool_capacity";

  Properties getDestinationProperties(String destinationName);

  void setDestinationDataEventListener(DestinationDataEventListener eventListener);

  boolean supportsEvents();
}
