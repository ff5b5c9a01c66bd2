package com.ibm.ccd.install.htmlshell.uicomponents;

import javax.swing.JToolTip;

/**
 * The tool tip of an HTMLBrowser; it shows the URL of the link under the mouse.
 */

public class URLToolTip extends JToolTip
{

  /**
   * Class serialization ID.
   */

  private static final long serialVersionUID = -4021787193716434610L;



}
