/*
 * Checks that MDXUtils.getResults returns the sales query's four rows as string arrays, in order,
 * with West, Gloves, 145.75 last.
 */
package com.dalrario.sap.util;

import static org.junit.jupiter.api.Assertions.*;

import com.dalrario.sap.Configurations;
import org.junit.jupiter.api.Test;

import java.util.List;

class MDXUtilsTest {

    @Test
    void getResultsGivesOneStringArrayARow() {
        SAPServerUtils.registerDestination(Configurations.configuration("RESULTS", true));
        List<String[]> results = MDXUtils.getResults("RESULTS", Configurations.SALES_QUERY);
        assertEquals(4, results.size());
        assertArrayEquals(new String[] { "West", "Gloves", "145.75" }, results.get(3));
    }
}
