/*
 * Static helpers that find a registered JCo destination by name and open or close a stateful
 * JCoContext session on it. The name-based methods look up the destination and pass it to the
 * destination-based ones. Each of those returns false when there is nothing to act on.
 */
package com.dalrario.sap;

import com.enterprisehorizons.exception.EHRuntimeException;
import com.enterprisehorizons.util.Logger;
import com.sap.conn.jco.JCoContext;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;

public final class SAPDestinationManager {

  /**
   * Returns null for a name the registrar does not know, instead of asking JCo and failing.
   */
  public static JCoDestination getDestination(String destinationName) {
    try {
      if (SAPDestinationRegistrar.getInstance().isDesintationRegisterd(destinationName)) {
        return JCoDestinationManager.getDestination(destinationName);
      }
      return null;
    } catch (Throwable t) {
      // Any failure, including one raised while the registrar is first created, becomes an
      // EHRuntimeException that names the destination.
      throw new EHRuntimeException("Error [" + t.getLocalizedMessage()
          + "] occurred while getting the destination for [" + destinationName + "]", t);
    }
  }

  public static boolean beginTransaction(String destinationName) {
    if (destinationName != null) {
      // An unregistered name yields a null destination, which the overload below turns into false.
      return SAPDestinationManager.beginTransaction(SAPDestinationManager
          .getDestination(destinationName));
    }
    return false;
  }

  public static boolean endTransaction(String destinationName) {
    if (destinationName != null) {
      return SAPDestinationManager.endTransaction(SAPDestinationManager
          .getDestination(destinationName));
    }
    return false;
  }

  public static boolean beginTransaction(JCoDestination destination) {
    if (destination != null) {
      // JCoContext.begin ties later calls on this destination to one stateful session until
      // endTransaction runs.
      JCoContext.begin(destination);
      return true;
    }
    return false;
  }

  public static boolean endTransaction(JCoDestination destination) {
    if (destination != null) {
      try {
        JCoContext.end(destination);
        return true;
      } catch (JCoException e) {
        // A JCoException here is logged rather than thrown, so callers only see false.
        Logger.error("Error [" + e.getLocalizedMessage() + "] occurred while ending the transaction", SAPDestinationManager.class,
            e);
      }
    }
    return false;
  }
}
