// Stand-in for SAP JCo's JCoFunction, which can't be had here: execute hands the call to the SAP system stand-in.
package com.sap.conn.jco;

public class JCoFunction
{
  final String name;

  private final JCoParameterList importParameterList = new JCoParameterList();

  private final JCoParameterList exportParameterList = new JCoParameterList();

  private final JCoParameterList tableParameterList = new JCoParameterList();

  JCoFunction(String name)
  {
    this.name = name;
  }

  public JCoParameterList getImportParameterList()
  {
    return importParameterList;
  }

  public JCoParameterList getExportParameterList()
  {
    return exportParameterList;
  }

  public JCoParameterList getTableParameterList()
  {
    return tableParameterList;
  }

  public void execute(JCoDestination destination) throws JCoException
  {
    SAPSystem.execute(this, destination);
  }
}
