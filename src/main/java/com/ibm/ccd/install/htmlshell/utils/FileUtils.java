package com.ibm.ccd.install.htmlshell.utils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * @stereotype Utility
 */

public class FileUtils
{



  /**
   * Returns the path of the variant of a file that best fits the default locale.
   * 
   * @param sFile The path of the file without its extension.
   * @param sExt The extension of the file.
   * @return The first of sFile_language_COUNTRY.sExt and sFile_language.sExt
   *         that exists as a file, else sFile.sExt.
   */

  public static String getLocaleFilePath(String sFile, String sExt)
  {

    Locale locale = Locale.getDefault();

    String[] aSPaths = new String[] {sFile + "_" + locale.getLanguage() + "_" + locale.getCountry() + "." + sExt,
                                     sFile + "_" + locale.getLanguage() + "." + sExt};

    for (int i = 0; i < aSPaths.length; i++)
    {

      if (new File(aSPaths[i]).isFile())
        return aSPaths[i];

    }

    return sFile + "." + sExt;

  }



  /**
   * @param sPath The path of a file.
   * @return The absolute file: URL of that path.
   * @throws MalformedURLException if no URL can be made of the path.
   */

  public static URL getFileURLForThisFilePath(String sPath)
    throws MalformedURLException
  {

    return new File(sPath).getAbsoluteFile().toURI().toURL();

  }



}
