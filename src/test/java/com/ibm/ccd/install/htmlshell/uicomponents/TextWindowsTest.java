/*
 * Opens the status window through DisplayOutput.main and builds a TerminalWindow directly, then
 * reads back the text each one shows through getText.
 */
package com.ibm.ccd.install.htmlshell.uicomponents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

/**
 * The status window program and the terminal window.
 */

class TextWindowsTest
{

  private static String getText(JFrame frame)
  {

    // Expects the content pane's first child to be a JScrollPane whose view is a JTextArea; any
    // other layout throws ClassCastException.
    return ((JTextArea) ((JScrollPane) frame.getContentPane().getComponent(0)).getViewport().getView()).getText();

  }



  @Test
  void statusWindowListsServicesAfterIntroduction()
  {

    // TOP and RMI_SERVICES ("admin scheduler") come from Surefire's environment.

    DisplayOutput.main(new String[0]);

    Frame[] aFrames = Frame.getFrames();

    String sText = getText((DisplayOutput) aFrames[aFrames.length - 1]);

    assertTrue(sText.startsWith("\nFollowing is the list"), sText);

    // The space-separated RMI_SERVICES value is expected to appear one name per line after the
    // introduction.
    assertTrue(sText.endsWith("problem.\n \n\nadmin\nscheduler"), sText);

  }



  @Test
  void terminalWindowAppendsTextAsGiven()
  {

    TerminalWindow tw = new TerminalWindow("Terminal");

    tw.addText("first");

    tw.addText(" second\n");

    // addText adds no separator of its own, so the two pieces join exactly as given.
    assertEquals("first second\n", getText(tw));

    // Disposed so the frame does not stay open into later tests.
    tw.dispose();

  }

}
