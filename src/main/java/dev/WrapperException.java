package dev;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * <p>Runtime exception that can wrap the throwable that caused it.</p>
 */
public class WrapperException
 extends RuntimeException
{
  private Throwable cause = null;
  private static String causeHeader = "".intern();

  /**
   * <p>Create the exception</p>
   */
  public WrapperException()
  {
  }

  /**
   * <p>Create the exception with a message.</p>
   *
   * @param msg String
   */
  public WrapperException(String msg)
  {
    super(msg);
  }


  /**
   * <p>Create the exception with the specified cause</p>
   */
  public WrapperException(Throwable cause)
  {
    super(cause.getMessage());
    this.cause = cause;
  }

  /**
   * <p>Create the exception with a message and a cause</p>
   */
  public WrapperException(String msg, Throwable cause)
  {
    super(msg);
    this.cause = cause;
  }

  /**
   * <p>Get the embedded exception (cause) that caused the exception</p>
   *
   * @return Throwable || null
   */
  public Throwable getWrappedCause()
  {
    return cause;
  }

  /**
   * <p>Overridden to print both the cause and current exception</p>
   */
  public void printStackTrace(PrintStream ps)
  {
    if (cause != null)
    {
      ps.print (causeHeader);
      cause.printStackTrace(ps);
    }

    super.printStackTrace(ps);
  }

  /**
   * <p>Overridden to print both the cause and current exception</p>
   */
  public void printStackTrace(PrintWriter pw)
  {
    if (cause != null)
    {
      pw.print (causeHeader);
      cause.printStackTrace(pw);
    }

    super.printStackTrace(pw);
  }
}
