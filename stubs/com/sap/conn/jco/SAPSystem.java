// Stand-in for the SAP BW system behind JCo, which can't be had here: its MDX interface answers from CSV cubes,
// the file NAME.csv for the cube [NAME] in the folder that the system property sap.cubes names (stubs/cubes by default).
package com.sap.conn.jco;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SAPSystem
{
  private static final AtomicInteger dataSetIds = new AtomicInteger();

  private static final Pattern CUBE = Pattern.compile("FROM\\s*\\[([^\\]]+)\\]", Pattern.CASE_INSENSITIVE);

  static void execute(JCoFunction function, JCoDestination destination) throws JCoException
  {
    // without a stateful session a data set lives for this call only
    Map<Integer, String> session = destination.session == null ? new HashMap<Integer, String>() : destination.session;
    JCoParameterList exports = function.getExportParameterList();

    if (function.name.equals("BAPI_MDDATASET_CREATE_OBJECT"))
    {
      JCoTable commandText = function.getTableParameterList().getTable("COMMAND_TEXT");
      StringBuilder mdx = new StringBuilder();
      for (int i = 0; i < commandText.getNumRows(); i++)
      {
        commandText.setRow(i);
        mdx.append(commandText.getString("LINE"));
      }
      int dataSetId = dataSetIds.incrementAndGet();
      session.put(dataSetId, mdx.toString());
      exports.setValue("DATASETID", dataSetId);
    }
    else if (function.name.equals("BAPI_MDDATASET_GET_FLAT_DATA"))
    {
      int dataSetId = function.getImportParameterList().getInt("DATASETID");
      String mdx = session.get(dataSetId);
      if (mdx == null)
      {
        error(exports, "Data set [" + dataSetId + "] does not exist");
        return;
      }
      // Only the cube name after FROM is used, and every other part of the MDX is ignored, unlike
      // BW, which evaluates the whole query; every column and row of the CSV comes back.
      Matcher matcher = CUBE.matcher(mdx);
      String cube = matcher.find() ? matcher.group(1) : "";
      Path file = Paths.get(System.getProperty("sap.cubes", "stubs/cubes"), cube + ".csv");
      if (!Files.isRegularFile(file))
      {
        error(exports, "Cube [" + cube + "] does not exist");
        return;
      }
      fill(function.getTableParameterList(), file);
    }
    else
      throw new JCoException("Function [" + function.name + "] does not exist");
  }

  private static void fill(JCoParameterList tables, Path file) throws JCoException
  {
    try
    {
      List<String> lines = Files.readAllLines(file);
      String[] columns = lines.get(0).split(",");
      JCoTable header = tables.getTable("HEADER");
      for (int column = 0; column < columns.length; column++)
      {
        header.appendRow();
        header.setValue("COLUMN", column);
        header.setValue("CAPTION", columns[column]);
      }
      JCoTable data = tables.getTable("DATA");
      for (int row = 1; row < lines.size(); row++)
      {
        String[] cells = lines.get(row).split(",");
        for (int column = 0; column < columns.length; column++)
        {
          data.appendRow();
          data.setValue("ROW", row - 1);
          data.setValue("COLUMN", column);
          data.setValue("DATA", cells[column].trim());
        }
      }
      header.setRow(0);
      if (data.getNumRows() > 0)
        data.setRow(0);
    }
    catch (IOException e)
    {
      throw new JCoException("Cube file [" + file + "] can not be read: " + e.getMessage());
    }
  }

  private static void error(JCoParameterList exports, String message)
  {
    exports.getStructure("RETURN").setValue("TYPE", "E");
    exports.getStructure("RETURN").setValue("MESSAGE", message);
  }
}
