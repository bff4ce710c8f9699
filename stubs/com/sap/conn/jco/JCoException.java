// Stand-in for SAP JCo's JCoException, which can't be had here.
package com.sap.conn.jco;

public class JCoException extends Exception
{
  public JCoException(String message)
  {
    super(message);
  }
}
