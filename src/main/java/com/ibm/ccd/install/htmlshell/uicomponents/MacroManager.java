package com.ibm.ccd.install.htmlshell.uicomponents;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * @stereotype Utility
 */

public class MacroManager
{



  /**
   * Replaces every %key% in the text with the value of that key in the table.
   * 
   * @param sText The text in which to replace macros.
   * @param hashtablePars The macros and their values; null leaves the text as is.
   * @return The text with each macro replaced by its value's string form.
   */

  public static String replaceMoreMacros(String sText, Hashtable hashtablePars)
  {

    if (hashtablePars == null)
      return sText;

    for (Enumeration e = hashtablePars.keys(); e.hasMoreElements();)
    {

      Object oKey = e.nextElement();

      // String.replace is literal, so a $ or \ in a value stays as it is.
      sText = sText.replace("%" + oKey + "%", hashtablePars.get(oKey).toString());

    }

    return sText;

  }



}
