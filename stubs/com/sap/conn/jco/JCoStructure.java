// Stand-in for SAP JCo's JCoStructure, which can't be had here: holds values by field name.
package com.sap.conn.jco;

import java.util.HashMap;
import java.util.Map;

public class JCoStructure
{
  protected Map<String, Object> values = new HashMap<String, Object>();

  /**
   * Any field name is accepted here, unlike JCo, which throws for a field the structure does not
   * define.
   */
  public void setValue(String name, Object value)
  {
    values.put(name, value);
  }

  public String getString(String name)
  {
    Object value = values.get(name);
    return value == null ? null : value.toString();
  }

  public int getInt(String name)
  {
    return Integer.parseInt(getString(name));
  }
}
