/*
 * Loads every stored SAP connection configuration at startup and registers each one as a
 * destination. Errors are logged and never thrown, so a bad record or a failed lookup does not
 * stop startup.
 */
package com.dalrario.initializers.sap;

import com.enterprisehorizons.magma.data.IDataInitializer;
import com.enterprisehorizons.util.Logger;
import com.dalrario.db.sap.model.SAPConnectionConfiguration;
import com.dalrario.sap.util.SAPServerUtils;

import java.util.List;

public class SAPDestinationInitializer implements IDataInitializer {

  /**
   * Default constructor.
   */
  public SAPDestinationInitializer() {
    super();
  }

  public void initialize(String[] args) {
    try {
      SAPConnectionConfiguration configuration = new SAPConnectionConfiguration();
      // A fresh instance is used only to call retrieveAll; the variable is then reused for each
      // loaded record.
      List connections = configuration.retrieveAll();
      // A null result is treated as zero connections, so the loop is skipped.
      int cons = connections == null ? 0 : connections.size();
      for (int iCon = 0; iCon < cons; iCon++) {
        // Each record has its own try block, so one failed registration is logged and the rest
        // still get registered.
        try {
          configuration = (SAPConnectionConfiguration) connections.get(iCon);
          SAPServerUtils.registerDestination(configuration);
          if(Logger.isInfoEnabled(SAPDestinationInitializer.class))
            Logger.info("Registered the destination = [" + configuration.getName() + "] successfully", SAPDestinationInitializer.class);
        } catch (Throwable t) {
          Logger.error("Error [" + t.getLocalizedMessage()
              + "] occurred while registering the destination = [" + configuration.getName() + "]",
              SAPDestinationInitializer.class, t);
        }
      }
    } catch (Throwable t) {
      // This outer catch covers failures in loading the list itself.
      Logger.error("Error [" + t.getLocalizedMessage()
          + "] occurred while initializing the SAP destinations",
          SAPDestinationInitializer.class, t);
    }
  }

  /*
   * (non-Javadoc)
   * @see com.enterprisehorizons.magma.data.IDataInitializer#isDataExists()
   */
  public boolean isDataExists() {
    // Always returns false.
    return false;
  }
}
