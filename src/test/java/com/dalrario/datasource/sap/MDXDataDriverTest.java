/*
 * Checks MDXDataDriver against the DRIVER destination, which is registered once before all tests.
 * The sales query gives four rows. The tests cover getData as a list, the one-at-a-time
 * enumerator, an SAP error raised as EHRuntimeException, the null result for an unregistered
 * destination, and beginning and ending a transaction.
 */
package com.dalrario.datasource.sap;

import static org.junit.jupiter.api.Assertions.*;

import com.dalrario.sap.Configurations;
import com.dalrario.sap.util.SAPServerUtils;
import com.enterprisehorizons.data.IDataEnumerator;
import com.enterprisehorizons.exception.EHRuntimeException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

class MDXDataDriverTest {

    /**
     * Expected rows in result order: region, product and revenue, each cell as text.
     */
    private static final Object[][] SALES = { { "North", "Bikes", "1250.50" }, { "South", "Helmets", "310.00" },
            { "East", "Bikes", "980.25" }, { "West", "Gloves", "145.75" } };

    @BeforeAll
    static void register() {
        SAPServerUtils.registerDestination(Configurations.configuration("DRIVER", true));
    }

    /**
     * Each call builds a new data source and driver from a destination name and an MDX query.
     */
    private static MDXDataDriver driver(String destinationName, String query) {
        MDXDataSource dataSource = new MDXDataSource();
        dataSource.setDestinationName(destinationName);
        dataSource.setMdxQuery(query);
        return new MDXDataDriver(dataSource);
    }

    @Test
    void getDataGivesOneRecordARow() {
        // Fails the test if the shared query is ever cut to 70 characters or fewer.
        assertTrue(Configurations.SALES_QUERY.length() > 70);
        List records = driver("DRIVER", Configurations.SALES_QUERY).getData();
        assertArrayEquals(SALES, records.toArray());
    }

    @Test
    void sapErrorEndsInEHRuntimeExceptionAndUnregisteredDestinationGivesNull() {
        EHRuntimeException e = assertThrows(EHRuntimeException.class,
                () -> driver("DRIVER", "SELECT {[Measures].[REVENUE]} ON COLUMNS FROM [MISSING]").getData());
        // The SAP error text must be carried into the wrapping exception's message.
        assertTrue(e.getMessage().contains("Cube [MISSING] does not exist"), e.getMessage());
        // An unregistered destination gives null rather than an exception.
        assertNull(driver("UNKNOWN", Configurations.SALES_QUERY).getData());
    }

    @Test
    void enumeratorGivesTheRecordsOneAtATime() {
        MDXDataDriver driver = driver("DRIVER", Configurations.SALES_QUERY);
        IDataEnumerator enumerator = driver.getDataEnumerator();
        for (Object[] row : SALES) {
            assertTrue(enumerator.hasMoreElements());
            assertArrayEquals(row, (Object[]) enumerator.nextElement());
        }
        assertFalse(enumerator.hasMoreElements());
        driver.close();
        // After close the driver hands out a new enumerator instead of the used one.
        assertNotSame(enumerator, driver.getDataEnumerator());
        // A query on the EMPTY cube must give an enumerator with no elements, not null.
        assertFalse(driver("DRIVER", "SELECT {[Measures].[REVENUE]} ON COLUMNS FROM [EMPTY]").getDataEnumerator()
                .hasMoreElements());
    }

    @Test
    void transactionsThroughTheDriver() {
        MDXDataDriver driver = driver("DRIVER", Configurations.SALES_QUERY);
        assertNotNull(driver.getDestination());
        assertTrue(driver.beginTransaction());
        assertTrue(driver.endTransaction());
        MDXDataDriver unregistered = driver("UNKNOWN", Configurations.SALES_QUERY);
        assertNull(unregistered.getDestination());
        // Without a destination, both transaction calls report failure as false instead of
        // throwing.
        assertFalse(unregistered.beginTransaction());
        assertFalse(unregistered.endTransaction());
    }
}
