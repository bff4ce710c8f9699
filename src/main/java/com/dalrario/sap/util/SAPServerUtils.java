/*
 * Maps a stored SAP connection configuration onto JCo destination properties and registers or
 * removes that destination with the registrar singleton. registerDestination decides by the
 * configuration's active flag, and transformProperties builds the Properties from its fields plus
 * its free-form custom properties. The register and unregister methods ignore a null
 * configuration.
 */
package com.dalrario.sap.util;

import com.enterprisehorizons.exception.EHRuntimeException;
import com.enterprisehorizons.util.Logger;
import com.enterprisehorizons.util.StringUtils;
import com.sap.conn.jco.ext.DestinationDataProvider;
import com.dalrario.db.sap.model.SAPConnectionConfiguration;
import com.dalrario.sap.SAPDestinationRegistrar;

import java.util.Properties;

public final class SAPServerUtils
{
  public static void registerDestination(SAPConnectionConfiguration sapConConfig)
  {
    if (sapConConfig != null)
    {
      // An inactive configuration is removed by name, so calling this again after switching the
      // flag off drops the registered destination.
      if (sapConConfig.getIsActive())
      {
        SAPDestinationRegistrar.getInstance()
                .registerDesintation(transformProperties(sapConConfig));
      }
      else
      {
        unRegisterDestination(sapConConfig);
      }
    }

  }

  public static void unRegisterDestination(SAPConnectionConfiguration sapConConfig)
  {
    if (sapConConfig != null)
    {
      SAPDestinationRegistrar.getInstance()
              .unRegisterDesintation(sapConConfig.getName());
    }
  }

  public static Properties transformProperties(SAPConnectionConfiguration sapConConfig)
  {
    Properties connProp = null;

    try
    {
      if (sapConConfig != null)
      {
        connProp = new Properties();

        // The destination name is always set; each following field is added only when
        // StringUtils.isNull reports a value.
        connProp.put(DestinationDataProvider.JCO_DEST, sapConConfig.getName());

        if (!StringUtils.isNull(sapConConfig.getHostName()))
          connProp.put(DestinationDataProvider.JCO_ASHOST,
                       sapConConfig.getHostName());

        if (!StringUtils.isNull(sapConConfig.getClient()))
          connProp.put(DestinationDataProvider.JCO_CLIENT,
                       sapConConfig.getClient());

        if (!StringUtils.isNull(sapConConfig.getUserName()))
          connProp.put(DestinationDataProvider.JCO_USER,
                       sapConConfig.getUserName());

        if (!StringUtils.isNull(sapConConfig.getPassword()))
          connProp.put(DestinationDataProvider.JCO_PASSWD,
                       sapConConfig.getPassword());

        if (!StringUtils.isNull(sapConConfig.getSapLanguage()))
          connProp.put(DestinationDataProvider.JCO_LANG,
                       sapConConfig.getSapLanguage());

        if (!StringUtils.isNull(sapConConfig.getInstanceNumber()))
          connProp.put(DestinationDataProvider.JCO_SYSNR,
                       sapConConfig.getInstanceNumber());

        if (!StringUtils.isNull(sapConConfig.getTrace()))
          connProp.put(DestinationDataProvider.JCO_TRACE,
                       sapConConfig.getTrace());

        // Pool capacity is added only when it is positive, and is stored as the configuration's
        // Integer object rather than a string.
        if (sapConConfig.getPoolCapacity() != null
                && sapConConfig.getPoolCapacity().intValue() > 0)
          connProp.put(DestinationDataProvider.JCO_POOL_CAPACITY,
                       sapConConfig.getPoolCapacity());

        String customProp = sapConConfig.getCustomProperties();

        if (!StringUtils.isNull(customProp))
        {
          // Custom properties take the form "name=value;name=value". Names and values are trimmed,
          // and since they are put last they replace any standard entry with the same key.
          String[] customProps = customProp.split(";");

          int customPropsCnt = (customProps == null ? 0 : customProps.length);

          String[] nameValueSplit = null;

          for (int i = 0; i < customPropsCnt; i++)
          {
            nameValueSplit = customProps[i].split("=");

            // Entries that do not split into exactly two parts, such as "a=b=c" or "flag", are
            // logged and skipped; "a=" also splits into a single part.
            if (nameValueSplit != null && nameValueSplit.length == 2)
              connProp.put(nameValueSplit[0].trim(), nameValueSplit[1].trim());

            else
            {
              Logger.warn("Custom Property [" + customProps[i]
                                  + "] for destiation ["
                                  + sapConConfig.getName()
                                  + "] is not properly defined",
                          SAPServerUtils.class);
            }
          }
        }
      }
    }
    catch (Throwable th)
    {
      // Any failure while reading the configuration becomes an EHRuntimeException; a null
      // configuration returns null without error.
      throw new EHRuntimeException("Error occurred[" + th.getLocalizedMessage()
              + "]", th);
    }

    return connProp;
  }
}
