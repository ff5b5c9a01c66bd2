/*
 * Checks that replaceMoreMacros puts each known key's value in place of its %key% and leaves
 * everything else as it was.
 */
package com.ibm.ccd.install.htmlshell.uicomponents;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

class MacroManagerTest
{

  @Test
  void replacesEachMacroLiterally()
  {

    Hashtable<String, Object> hashtablePars = new Hashtable<String, Object>();

    hashtablePars.put("PRODUCT", "Acme");

    hashtablePars.put("PRICE", "$1 \\2");

    hashtablePars.put("COUNT", Integer.valueOf(3));

    // $1 \2 comes out unchanged because the replace is literal; %OTHER% has no key and the lone %
    // of 100% matches none, so both stay; the Integer 3 goes in through toString.
    assertEquals("Acme costs $1 \\2, Acme x 3, %OTHER% 100%",
                 MacroManager.replaceMoreMacros("%PRODUCT% costs %PRICE%, %PRODUCT% x %COUNT%, %OTHER% 100%",
                                                hashtablePars));

    assertEquals("%PRODUCT%", MacroManager.replaceMoreMacros("%PRODUCT%", null));

  }

}
