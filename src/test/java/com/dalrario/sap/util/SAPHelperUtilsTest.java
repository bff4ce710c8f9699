/*
 * Checks three helpers. splitToArray must cut a long MDX query into non-empty pieces within the
 * limit that join back to the query. getDouble reads amounts in both decimal styles, and
 * leftTrimZeros strips leading zeros only.
 */
package com.dalrario.sap.util;

import static org.junit.jupiter.api.Assertions.*;

import com.dalrario.sap.Configurations;
import org.junit.jupiter.api.Test;

class SAPHelperUtilsTest {

    @Test
    void splitToArrayCutsAtASpaceOrCommaWithinTheLimit() {
        // This member has no space or comma, yet alone it must still split into more than one
        // piece.
        String member = "{[0MATERIAL].[LEVEL01].[PRODUCTS].[BIKES].[MOUNTAIN_BIKES].[FULL_SUSPENSION]}";
        for (String query : new String[] { Configurations.SALES_QUERY,
                "SELECT {[Measures].[REVENUE]} ON COLUMNS, " + member + " ON ROWS FROM [SALES]", member }) {
            String[] lines = SAPHelperUtils.splitToArray(query);
            assertTrue(lines.length > 1);
            for (String line : lines) {
                assertTrue(line.length() <= ISAPConstants.DATA_LENGTH_LIMIT && !line.isEmpty());
            }
            assertEquals(query, String.join("", lines));
        }
        assertArrayEquals(new String[] { "short" }, SAPHelperUtils.splitToArray("short"));
    }

    @Test
    void getDoubleReadsBothFormatsAndGivenSeparators() {
        // Dot-grouped and comma-grouped spellings must both give 11195338.10, with the currency
        // sign ignored.
        assertEquals(11195338.10, SAPHelperUtils.getDouble("$ 11.195.338,10"));
        assertEquals(11195338.10, SAPHelperUtils.getDouble("$ 11,195,338.10"));
        // From the expected 127677.3333, the first extra argument is the grouping separator and
        // the second is the decimal one.
        assertEquals(127677.3333, SAPHelperUtils.getDouble("127.677,3333", ".", ","));
        // Text that is not a number gives 0 rather than an exception.
        assertEquals(0, SAPHelperUtils.getDouble("n/a"));
        assertEquals(-1234.5, SAPHelperUtils.getDouble("-1,234.5"));
        // A trailing minus counts as the sign, just as a leading one does.
        assertEquals(-1234.5, SAPHelperUtils.getDouble("1.234,50-"));
        // A single separator kind that repeats is read as grouping, so both give 1234567.
        assertEquals(1234567, SAPHelperUtils.getDouble("1,234,567"));
        assertEquals(1234567, SAPHelperUtils.getDouble("1.234.567"));
    }

    @Test
    void leftTrimZerosRemovesTheLeadingZerosOnly() {
        assertEquals("123", SAPHelperUtils.leftTrimZeros("000123"));
        assertEquals("A01", SAPHelperUtils.leftTrimZeros("00A01"));
        assertEquals("AB0012", SAPHelperUtils.leftTrimZeros("AB0012"));
        // All zeros leave an empty string; null gives null.
        assertEquals("", SAPHelperUtils.leftTrimZeros("000"));
        assertNull(SAPHelperUtils.leftTrimZeros(null));
    }
}
