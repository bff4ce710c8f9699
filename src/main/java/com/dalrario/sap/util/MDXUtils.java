/*
 * Runs an MDX query on an SAP destination through two BAPI calls and flattens the answer into rows
 * of strings. executeQuery sends the query as text lines to create a dataset, reads that dataset's
 * flat data and checks its RETURN structure, all between a begin and end transaction on the
 * destination. getResults turns the returned HEADER and DATA tables into one String array per
 * result row.
 */
package com.dalrario.sap.util;

import com.enterprisehorizons.exception.EHRuntimeException;
import com.enterprisehorizons.util.Logger;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoTable;
import com.dalrario.datasource.sap.MDXDataDriver;
import com.dalrario.sap.SAPDestinationManager;

import java.util.ArrayList;
import java.util.List;

public final class MDXUtils implements ISAPConstants
{
  public static JCoFunction executeQuery(String destination,
                                         String query)
  {
    JCoDestination dest = null;
    try
    {
      JCoFunction functionDataSet = null;

      if (Logger.isInfoEnabled(MDXDataDriver.class))
        Logger.info("Before executing the MDX Query [" + query + "]",
                    MDXDataDriver.class);

      dest = SAPDestinationManager.getDestination(destination);

      // Begun before the null check; the finally block ends it whenever dest is not null,
      // including when a call below throws.
      SAPDestinationManager.beginTransaction(dest);

      if (dest != null)
      {
        JCoFunction functionCreateObject = dest.getRepository().getFunction(BAPI_MDDATASET_CREATE_OBJECT);

        // For example, a 150-character query with no spaces or commas becomes three COMMAND_TEXT
        // rows of 70, 70 and 10 characters, kept in order.
        String[] queryData = SAPHelperUtils.splitToArray(query);

        JCoTable mdx = functionCreateObject.getTableParameterList().getTable(COMMAND_TEXT);

        for (int i = 0; i < queryData.length; i++)
        {
          // appendRow adds an empty row and setRow moves the cursor to index i, so setValue fills
          // the row just added.
          mdx.appendRow();
          mdx.setRow(i);
          mdx.setValue(LINE, queryData[i]);
        }

        functionCreateObject.execute(dest);

        functionDataSet = dest.getRepository().getFunction(BAPI_MDDATASET_GET_FLAT_DATA);

        // The dataset id exported by the create call tells the flat-data call which dataset to
        // read.
        functionDataSet.getImportParameterList().setValue(DATASETID,
                functionCreateObject.getExportParameterList().getInt(DATASETID));

        functionDataSet.execute(dest);

        // check for errors obtained during the sap query execution
        String type = functionDataSet.getExportParameterList().getStructure(RETURN).getString(TYPE);

        String message = functionDataSet.getExportParameterList().getStructure(RETURN).getString(MESSAGE);

        // Only types E and A fail the query; any other type's message is just logged. This
        // exception is caught below and wrapped again with the query text.
        if ((type != null) && (type.equals(E) || type.equals(A)))
        {
          throw new EHRuntimeException("Error [" + message + "] occurred while getting the data");
        }
        else if (Logger.isInfoEnabled(MDXDataDriver.class) && (message != null))
        {
          Logger.info("Message returned by " + BAPI_MDDATASET_GET_FLAT_DATA
                              + " = [" + message + "]", MDXDataDriver.class);
        }

        if (Logger.isInfoEnabled(MDXDataDriver.class))
          Logger.info("After executing the MDX Query [" + query + "]",
                      MDXDataDriver.class);

        return functionDataSet;
      }
    }
    catch (Throwable th)
    {
      throw new EHRuntimeException("Error [" + th.getLocalizedMessage()
              + "] occurred while executing the query =[" + query
              + "] for the destination ", th);
    }
    finally
    {
      if (dest != null)
        SAPDestinationManager.endTransaction(dest);
    }

    // Reached only when the destination lookup returned null.
    return null;
  }

  public static List<String[]> getResults(String destination,
                                          String query)
  {
    return getResults(executeQuery(destination, query));
  }

  /**
   * HEADER has one row per result column and DATA one row per cell with its COLUMN index; a new
   * row array starts each time COLUMN is 0. With 2 header rows and 6 data rows this yields 3
   * arrays of length 2. Returns null for a null function or empty DATA.
   */
  public static List<String[]> getResults(JCoFunction functionDataSet)
  {
    List<String[]> rowsValues = null;

    if (functionDataSet != null)
    {
      JCoTable header = functionDataSet.getTableParameterList().getTable(HEADER);
      int columnCnt = header.getNumRows();
      JCoTable data = functionDataSet.getTableParameterList().getTable(DATA);

      int dataRowsCnt = data.getNumRows();

      if (Logger.isInfoEnabled(MDXDataDriver.class))
        Logger.info("No Of Rows = [" + (dataRowsCnt / columnCnt)
                            + "], No Of Columns = [" + columnCnt + "] ",
                    MDXUtils.class);

      if (dataRowsCnt > 0)
      {
        rowsValues = new ArrayList<String[]>(dataRowsCnt / columnCnt / 2);

        int column = 0;

        String[] columnInfo = null;

        do
        {
          column = data.getInt(COLUMN);

          // If the column number is 0, then it is new row
          if (column == 0)
          {
            columnInfo = new String[columnCnt];
            rowsValues.add(columnInfo);
          }

          // Relies on the first cell having COLUMN 0, since columnInfo is only allocated there,
          // and on every COLUMN being below columnCnt.
          columnInfo[column] = data.getString(DATA);
        } while (data.nextRow()); // Read all the data
      }
    }

    return rowsValues;
  }
}
