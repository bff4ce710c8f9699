/*
 * Constants shared by the SAP utilities: BAPI function names, their parameter, table and field
 * names, RETURN message types, and limits for parsing and splitting text. MDXUtils uses them
 * unqualified by implementing the interface.
 */
package com.dalrario.sap.util;

public interface ISAPConstants
{
  public final static String BAPI_MDDATASET_CREATE_OBJECT       = "BAPI_MDDATASET_CREATE_OBJECT";
  
  public final static String BAPI_MDDATASET_GET_FLAT_DATA       = "BAPI_MDDATASET_GET_FLAT_DATA";

  public final static String COMMAND_TEXT                       = "COMMAND_TEXT";

  public final static String LINE                               = "LINE";
  
  public final static String DATASETID                          = "DATASETID";
  
  public final static String RETURN                             = "RETURN";
  
  public final static String TYPE                               = "TYPE";
  
  public final static String MESSAGE                            = "MESSAGE";
  
  /**
   * E and A are the RETURN TYPE values that MDXUtils.executeQuery treats as a failed query.
   */
  public final static String E                                  = "E";
  
  public final static String A                                  = "A";
  
  public final static String HEADER                             = "HEADER";
  
  public final static String DATA                               = "DATA";
  
  public final static String ROW                                = "ROW";
  
  public final static String COLUMN                             = "COLUMN";
  
  public final static String FLTP                               = "FLTP";
  
  public final static String VALUE_DATA_TYPE                    = "VALUE_DATA_TYPE";
  
  /**
   * Characters that SAPHelperUtils.getDouble keeps as digits.
   */
  public final static String DIGIT_STR                          = "0123456789";
  
  /**
   * Longest chunk that SAPHelperUtils.splitToArray produces when cutting query text.
   */
  public static final int DATA_LENGTH_LIMIT                     = 70;
}
