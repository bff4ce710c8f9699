/*
 * Takes one destination through the registrar: it is registered with an encrypted password and a
 * padded name, read back through the JCo provider, registered again, then unregistered. Properties
 * without a destination name must be refused.
 */
package com.dalrario.sap;

import static org.junit.jupiter.api.Assertions.*;

import com.dalrario.magma.server.security.util.CryptoUtils;
import com.enterprisehorizons.exception.EHRuntimeException;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.ext.DestinationDataProvider;
import com.sap.conn.jco.ext.Environment;
import org.junit.jupiter.api.Test;

import java.util.Properties;

class SAPDestinationRegistrarTest {

    @Test
    void registersWithTheDecryptedPasswordAndUnregisters() {
        SAPDestinationRegistrar registrar = SAPDestinationRegistrar.getInstance();
        Properties properties = new Properties();
        properties.put(DestinationDataProvider.JCO_PASSWD, CryptoUtils.encrypt(null, "secret"));
        // Each encryption draws a new IV, so the stored password can only be matched by decrypting
        // it.
        assertNotEquals(properties.get(DestinationDataProvider.JCO_PASSWD), CryptoUtils.encrypt(null, "secret"));
        // The name is padded with spaces but later looked up as REGISTERED, so the registrar must
        // trim it.
        registrar.registerDesintation(" REGISTERED ", properties);

        assertTrue(registrar.isDesintationRegisterd("REGISTERED"));
        DestinationDataProvider provider = Environment.getDestinationDataProvider();
        // The provider must hand JCo the decrypted password, not the stored text.
        assertEquals("secret", provider.getDestinationProperties("REGISTERED")
                .getProperty(DestinationDataProvider.JCO_PASSWD));

        JCoDestination destination = SAPDestinationManager.getDestination("REGISTERED");
        assertSame(destination, SAPDestinationManager.getDestination("REGISTERED"));
        Properties updated = new Properties();
        updated.put(DestinationDataProvider.JCO_DEST, "REGISTERED");
        registrar.registerDesintation(updated);
        // Registering again must replace the destination that SAPDestinationManager had been
        // returning.
        assertNotSame(destination, SAPDestinationManager.getDestination("REGISTERED"));

        registrar.unRegisterDesintation("REGISTERED");
        assertFalse(registrar.isDesintationRegisterd("REGISTERED"));
        assertNull(SAPDestinationManager.getDestination("REGISTERED"));
        // Once unregistered, the provider throws for the name while SAPDestinationManager gives
        // null.
        assertThrows(EHRuntimeException.class, () -> provider.getDestinationProperties("REGISTERED"));
        assertThrows(EHRuntimeException.class, () -> registrar.registerDesintation(new Properties()));
    }
}
