// Stand-in for the Magma platform's Logger, which can't be had here: hands on to java.util.logging.
package com.enterprisehorizons.util;

import java.util.logging.Level;

public final class Logger
{
  public static boolean isInfoEnabled(Class<?> clazz)
  {
    return java.util.logging.Logger.getLogger(clazz.getName()).isLoggable(Level.INFO);
  }

  public static void info(String message, Class<?> clazz)
  {
    java.util.logging.Logger.getLogger(clazz.getName()).info(message);
  }

  public static void warn(String message, Class<?> clazz)
  {
    java.util.logging.Logger.getLogger(clazz.getName()).warning(message);
  }

  public static void error(String message, Class<?> clazz, Throwable th)
  {
    java.util.logging.Logger.getLogger(clazz.getName()).log(Level.SEVERE, message, th);
  }
}
