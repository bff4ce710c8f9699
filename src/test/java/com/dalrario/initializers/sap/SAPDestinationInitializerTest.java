/*
 * Stores four configurations, runs the initializer once, and checks that only the active ones
 * whose password decrypts are registered. A failing configuration must not stop the ones stored
 * after it.
 */
package com.dalrario.initializers.sap;

import static org.junit.jupiter.api.Assertions.*;

import com.dalrario.db.sap.model.SAPConnectionConfiguration;
import com.dalrario.sap.Configurations;
import com.dalrario.sap.SAPDestinationRegistrar;
import org.junit.jupiter.api.Test;

class SAPDestinationInitializerTest {

    @Test
    void registersEveryActiveStoredConfigurationAndGoesOnAfterAFailure() {
        Configurations.configuration("START_ACTIVE", true).create();
        Configurations.configuration("START_INACTIVE", false).create();
        SAPConnectionConfiguration failing = Configurations.configuration("START_FAILING", true);
        // A plain-text password makes this configuration fail to register. START_NEXT, stored
        // after it, must still be registered.
        failing.setPassword("not encrypted");
        failing.create();
        Configurations.configuration("START_NEXT", true).create();

        new SAPDestinationInitializer().initialize(new String[0]);

        SAPDestinationRegistrar registrar = SAPDestinationRegistrar.getInstance();
        assertTrue(registrar.isDesintationRegisterd("START_ACTIVE"));
        assertFalse(registrar.isDesintationRegisterd("START_INACTIVE"));
        assertFalse(registrar.isDesintationRegisterd("START_FAILING"));
        assertTrue(registrar.isDesintationRegisterd("START_NEXT"));
    }
}
