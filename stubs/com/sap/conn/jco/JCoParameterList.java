// Stand-in for SAP JCo's JCoParameterList, which can't be had here: holds values, structures and tables by name.
package com.sap.conn.jco;

public class JCoParameterList extends JCoStructure
{
  public JCoStructure getStructure(String name)
  {
    return (JCoStructure) values.computeIfAbsent(name, n -> new JCoStructure());
  }

  public JCoTable getTable(String name)
  {
    return (JCoTable) values.computeIfAbsent(name, n -> new JCoTable());
  }
}
