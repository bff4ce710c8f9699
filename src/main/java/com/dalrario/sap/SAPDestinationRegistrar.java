/*
 * Singleton that gives JCo its destination settings from an in-memory map, keyed by trimmed
 * destination name. When first created, it installs its inner provider with the JCo Environment.
 * Register and unregister calls change the map and then tell JCo's listener that the destination
 * changed. SAPDestinationManager consults it before asking JCo for a destination.
 */
package com.dalrario.sap;

import com.enterprisehorizons.exception.EHRuntimeException;
import com.enterprisehorizons.util.StringUtils;
import com.sap.conn.jco.ext.DestinationDataEventListener;
import com.sap.conn.jco.ext.DestinationDataProvider;
import com.sap.conn.jco.ext.Environment;
import com.dalrario.magma.server.security.util.CryptoUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class SAPDestinationRegistrar {
  
  private static SAPDestinationRegistrar _instance = null;

  private SAPDesinationDataProvider sapDestinationDataProvider = null;

  /**
   * Inner provider that JCo calls to read destination properties and that reports changes through
   * the listener JCo gives it.
   */
  class SAPDesinationDataProvider implements DestinationDataProvider {
    private DestinationDataEventListener eventListener;

    private Map<String, Properties> destinationPropertiesMap = null;

    private SAPDesinationDataProvider() {
      // A synchronized map, because registration and JCo lookups may run on different threads.
      destinationPropertiesMap = Collections.synchronizedMap(new HashMap<String, Properties>());
    }

    private void registerDesintation(String destinationName, Properties destinationProperties) {
      if (destinationName != null && destinationProperties != null) {
        // Writes the trimmed name into the caller's Properties object, which is changed in place.
        destinationProperties.put(DestinationDataProvider.JCO_DEST,
            destinationName.trim());
        registerDesintation(destinationProperties);
      }
    }

    private void registerDesintation(Properties destinationProperties) {
      if (destinationProperties == null) {
        throw new EHRuntimeException("properties can not be null");
      }
      String destinationName = destinationProperties
          .getProperty(DestinationDataProvider.JCO_DEST);
      
      if (StringUtils.isNull(destinationName)) {
        throw new EHRuntimeException(" Parameter [jco.client.dest] can not be null");
      }

      // The name is trimmed so that keys match the trimmed value written by the two-argument
      // overload.
      destinationName = destinationName.trim();
      
      String passwd = destinationProperties.getProperty(DestinationDataProvider.JCO_PASSWD);
      if (!StringUtils.isNull(passwd)) {
    	  // The stored password is decrypted in place, so JCo reads plain text from this
    	  // Properties object.
    	  destinationProperties.put(DestinationDataProvider.JCO_PASSWD, CryptoUtils.decrypt(null, passwd));
      }
      destinationPropertiesMap.put(destinationName, destinationProperties);

      // Tells JCo the destination changed; an existing entry under the same name is replaced.
      eventListener.updated(destinationName);
    }

    private void unRegisterDesintation(String destinationName) {
      // Unknown or null names are ignored, so JCo is not told about deletions that never happened.
      if (destinationName != null && isDesintationRegisterd(destinationName)) {
        destinationPropertiesMap.remove(destinationName);
        eventListener.deleted(destinationName);
      }
    }

    private boolean isDesintationRegisterd(String destinationName) {
      if (destinationName != null) {
        return destinationPropertiesMap.containsKey(destinationName);
      }
      return false;
    }

    public Properties getDestinationProperties(String destinationName) {
      if (destinationPropertiesMap.containsKey(destinationName)) {
        return destinationPropertiesMap.get(destinationName);
      }

      // JCo gets an exception, not null, for a name that is not in the map.
      throw new EHRuntimeException("Destination = [" + destinationName + "] is not available");
    }

    public void setDestinationDataEventListener(DestinationDataEventListener eventListener) {
      this.eventListener = eventListener;
    }

    /**
     * Returning true lets JCo hand over its event listener, which register and unregister depend
     * on.
     */
    public boolean supportsEvents() {
      return true;
    }
  }

  private SAPDestinationRegistrar()
  {
    super();
    sapDestinationDataProvider = new SAPDesinationDataProvider();
    try {
      Environment.registerDestinationDataProvider(sapDestinationDataProvider);
    } catch (Throwable t) {
      // The instance is cleared and an exception thrown, so a later getInstance call tries again.
      _instance = null;
      throw new EHRuntimeException("Unable to register the destination provider");
    }
  }
  
  /**
   * Synchronized and checks again, so two threads racing through getInstance create only one
   * registrar.
   */
  private static synchronized void initialize() {
    if (_instance == null) {
      _instance = new SAPDestinationRegistrar();
    }
  }

  public static SAPDestinationRegistrar getInstance() {
    if (_instance == null)
      SAPDestinationRegistrar.initialize();
    return _instance;
  }

  public void registerDesintation(String destinationName, Properties destinationProperties) {
    // The public methods below simply forward to the inner provider.
    sapDestinationDataProvider.registerDesintation(destinationName, destinationProperties);
  }

  public void registerDesintation(Properties destinationProperties) {
    sapDestinationDataProvider.registerDesintation(destinationProperties);
  }

  public void unRegisterDesintation(String name) {
    sapDestinationDataProvider.unRegisterDesintation(name);
  }

  public boolean isDesintationRegisterd(String name) {
    return sapDestinationDataProvider.isDesintationRegisterd(name);
  }
}
