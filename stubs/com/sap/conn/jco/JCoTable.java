// Stand-in for SAP JCo's JCoTable, which can't be had here: rows of values by field name, one of them current.
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JCoTable extends JCoStructure
{
  private final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();

  private int row = -1;

  public void appendRow()
  {
    rows.add(new HashMap<String, Object>());
    setRow(rows.size() - 1);
  }

  public void setRow(int row)
  {
    values = rows.get(row);
    this.row = row;
  }

  public boolean nextRow()
  {
    if (row + 1 >= rows.size())
      return false;
    setRow(row + 1);
    return true;
  }

  public int getNumRows()
  {
    return rows.size();
  }
}
