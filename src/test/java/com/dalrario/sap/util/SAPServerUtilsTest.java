/*
 * Checks how transformProperties turns a configuration into JCo properties, above all how it reads
 * the semicolon-separated custom properties.
 */
package com.dalrario.sap.util;

import static org.junit.jupiter.api.Assertions.*;

import com.dalrario.db.sap.model.SAPConnectionConfiguration;
import com.dalrario.sap.Configurations;
import com.sap.conn.jco.ext.DestinationDataProvider;
import org.junit.jupiter.api.Test;

import java.util.Properties;

class SAPServerUtilsTest {

    @Test
    void transformPropertiesKeepsWellFormedCustomPropertiesOnly() {
        SAPConnectionConfiguration configuration = Configurations.configuration("PROPS", true);
        configuration.setClient("100");
        configuration.setPoolCapacity(0);
        // Only the two key=value entries must be kept, trimmed of spaces. broken has no = and
        // a=b=c has two.
        configuration.setCustomProperties("jco.client.codepage=1100; jco.client.delta = 1 ;broken;a=b=c");
        Properties properties = SAPServerUtils.transformProperties(configuration);
        assertEquals("PROPS", properties.get(DestinationDataProvider.JCO_DEST));
        assertEquals(configuration.getPassword(), properties.get(DestinationDataProvider.JCO_PASSWD));
        assertEquals("1100", properties.get("jco.client.codepage"));
        assertEquals("1", properties.get("jco.client.delta"));
        // A pool capacity of 0 and a system number that was never set must leave both keys out.
        assertFalse(properties.containsKey(DestinationDataProvider.JCO_POOL_CAPACITY));
        assertFalse(properties.containsKey(DestinationDataProvider.JCO_SYSNR));
        assertEquals(7, properties.size());
    }
}
