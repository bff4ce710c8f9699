// Stand-in for the Magma platform's EHRuntimeException, which can't be had here.
package com.enterprisehorizons.exception;

public class EHRuntimeException extends RuntimeException
{
  public EHRuntimeException(String message)
  {
    super(message);
  }

  public EHRuntimeException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
