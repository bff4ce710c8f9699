/*
 * Stores a connection configuration named "BW", runs SAPDestinationInitializer with the program
 * arguments, then runs the MDX query given as the first argument through an MDXDataDriver. Each
 * record it returns is printed as an array, and the driver is closed even when fetching or
 * printing fails.
 */
package com.dalrario.example;

import com.dalrario.datasource.sap.MDXDataDriver;
import com.dalrario.datasource.sap.MDXDataSource;
import com.dalrario.db.sap.model.SAPConnectionConfiguration;
import com.dalrario.initializers.sap.SAPDestinationInitializer;
import com.dalrario.magma.server.security.util.CryptoUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Plays the Magma host's part and prints the records of the MDX query given<br/>
 */
public class MDXQueryExample {

    public static void main(String[] args) {
        SAPConnectionConfiguration configuration = new SAPConnectionConfiguration();
        configuration.setName("BW");
        configuration.setIsActive(true);
        configuration.setHostName("localhost");
        configuration.setClient("100");
        configuration.setUserName("MAGMA");
        configuration.setPassword(CryptoUtils.encrypt(null, "secret"));
        configuration.create();

        new SAPDestinationInitializer().initialize(args);

        MDXDataSource dataSource = new MDXDataSource();
        // Same name as the configuration stored above.
        dataSource.setDestinationName("BW");
        // args[0] is read only after the configuration is created and the initializer has run, so
        // empty arguments fail late, with ArrayIndexOutOfBoundsException.
        dataSource.setMdxQuery(args[0]);
        MDXDataDriver driver = new MDXDataDriver(dataSource);
        try {
            List records = driver.getData();
            for (Object record : records) {
                // Each record is cast to Object[], and any other record type throws
                // ClassCastException.
                System.out.println(Arrays.toString((Object[]) record));
            }
        } finally {
            driver.close();
        }
    }
}
