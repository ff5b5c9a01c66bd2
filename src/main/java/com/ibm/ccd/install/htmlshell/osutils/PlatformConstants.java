package com.ibm.ccd.install.htmlshell.osutils;

import java.util.regex.Pattern;

/**
 * @stereotype Constants
 */

public class PlatformConstants
{
  
  
  
  /**
   * Constants for the platform.
   */

  public static final int N_UNKNOWN   = 0;

  /**
   * These values must stay distinct, since platform checks compare them with ==.
   */
  public static final int N_AIX       = 1;

  public static final int N_HPUX      = 2;

  public static final int N_SOLARIS   = 3;

  public static final int N_LINUX     = 4;

  public static final int N_WINDOWS   = 5;

  
  
  /**
   * Java system property for the operating system on which this program is running.
   */
  
  private static final String S_JAVA_OS_PROPERTY = "os.name";
  
  
  
  /**
   * Some regular expression patterns used for checking the OS on which
   * the currently executing JVM is running.
   */

  private static final String S_AIX_PATTERN       = "^.*aix.*$";

  private static final String S_HPUX_PATTERN      = "^.*hp-ux.*$";

  private static final String S_SOLARIS_PATTERN   = "^.*solaris.*$";

  private static final String S_LINUX_PATTERN     = "^.*linux.*$";

  private static final String S_WINDOWS_PATTERN   = "^.*windows.*$";

  
  
  /**
   * Various executable names for various platforms.
   */
  
  private static final String[] A_S_NETSCAPE = new String[] {"netscape"};
  
  private static final String[] A_S_MOZILLA  = new String[] {"mozilla"};

  /**
   * Runtime.exec needs each argument as a separate element. "start" is a cmd.exe built-in, so it
   * is run through "cmd.exe /c".
   */
  private static final String[] A_S_IEXPLORE = new String[] {"cmd.exe", "/c", "start", "iexplore"};

  
  
  /**
   * Return the command of the web browser to be used for
   * viewing HTML documents.
   * 
   * @return The web browser executable name that can be launched.
   */
  
  public static String[] getWebBrowserForThisPlatform()
  {
    
    // Each check calls getCurrentPlatform again, re-reading os.name each time.
    if (getCurrentPlatform() == N_AIX)
      return A_S_MOZILLA;

    if (getCurrentPlatform() == N_SOLARIS)
      return A_S_MOZILLA;
    
    if (getCurrentPlatform() == N_HPUX)
      return A_S_MOZILLA;
    
    if (getCurrentPlatform() == N_LINUX)
      return A_S_MOZILLA;
    
    if (getCurrentPlatform() == N_WINDOWS)
      return A_S_IEXPLORE;
    
    
    // Reached for N_UNKNOWN and any platform not listed above.
    return A_S_NETSCAPE;
    
  }
  
    
  
  
  /**
   * Returns the unique constant associated with the platform
   * on which we are running.
   * 
   * @return The unique id of the platform.
   */

  public static int getCurrentPlatform() 
  {

    int nReturn = N_UNKNOWN;

    // Lower-cased so the lower-case patterns match values such as "Linux" or "Windows 10".
    String sOS = System.getProperty(S_JAVA_OS_PROPERTY).toLowerCase();

    // Pattern.matches must match the whole string, hence the "^.*" and ".*$" wrappers. The first
    // match wins, so the order of checks decides between overlapping names.
    if (Pattern.matches(S_AIX_PATTERN, sOS))
      nReturn = N_AIX;
    else if (Pattern.matches(S_HPUX_PATTERN, sOS))
      nReturn = N_HPUX;
    else if (Pattern.matches("^.*sunos.*$", sOS))
      nReturn = N_SOLARIS;
    else if (Pattern.matches(S_LINUX_PATTERN, sOS))
      nReturn = N_LINUX;
    else if (Pattern.matches(S_WINDOWS_PATTERN, sOS))
      nReturn = N_WINDOWS;

    // N_UNKNOWN when no pattern matched.
    return nReturn;

  }


}
