/*
 * Sets os.name to one sample name per platform and checks the platform code and browser command
 * that PlatformConstants derives from it. The test passes only if both methods read the property
 * on each call.
 */
package com.ibm.ccd.install.htmlshell.osutils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PlatformConstantsTest
{

  @Test
  void platformAndBrowserFollowOsName()
  {

    String sOS = System.getProperty("os.name");

    // Plan 9 stands for a name that matches no platform, so N_UNKNOWN and netscape are expected.
    String[] aSNames = {"HP-UX", "SunOS", "Linux", "Windows 10", "Plan 9"};

    int[] aNPlatforms = {PlatformConstants.N_HPUX, PlatformConstants.N_SOLARIS, PlatformConstants.N_LINUX,
                         PlatformConstants.N_WINDOWS, PlatformConstants.N_UNKNOWN};

    String[][] aASBrowsers = {{"mozilla"}, {"mozilla"}, {"mozilla"},
                              {"cmd.exe", "/c", "start", "iexplore"}, {"netscape"}};

    try
    {

      for (int i = 0; i < aSNames.length; i++)
      {

        System.setProperty("os.name", aSNames[i]);

        assertEquals(aNPlatforms[i], PlatformConstants.getCurrentPlatform(), aSNames[i]);

        assertArrayEquals(aASBrowsers[i], PlatformConstants.getWebBrowserForThisPlatform(), aSNames[i]);

      }

    }
    finally
    {

      // The real os.name is put back even when an assert fails, since other code in the same JVM
      // reads it.
      System.setProperty("os.name", sOS);

    }

  }

}
