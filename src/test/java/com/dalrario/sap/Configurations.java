/*
 * Builds SAP connection configurations as the DB admin stores them, with the password encrypted
 * under the default key. Also holds the MDX query the tests run against the sales cube.
 */
package com.dalrario.sap;

import com.dalrario.db.sap.model.SAPConnectionConfiguration;
import com.dalrario.magma.server.security.util.CryptoUtils;

/**
 * Connection configurations as the DB admin stores them, for the tests
 */
public final class Configurations {

    public static final String SALES_QUERY = "SELECT {[Measures].[REVENUE]} ON COLUMNS, "
            + "NON EMPTY {[REGION].MEMBERS * [PRODUCT].MEMBERS} ON ROWS FROM [SALES]";

    public static SAPConnectionConfiguration configuration(String name, boolean active) {
        SAPConnectionConfiguration configuration = new SAPConnectionConfiguration();
        configuration.setName(name);
        configuration.setIsActive(active);
        configuration.setHostName("localhost");
        configuration.setUserName("MAGMA");
        // The null key selects the default key, so decrypting with a null key gives back secret.
        configuration.setPassword(CryptoUtils.encrypt(null, "secret"));
        return configuration;
    }
}
