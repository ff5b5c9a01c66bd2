package com.ibm.ccd.install.htmlshell.uicomponents;

/**
 * Holds the markup of the document shown by an HTMLBrowser.
 */

public class HTMLDocument
{



  /**
   * The HTML markup of this document.
   */

  private String m_sHTMLMarkup = null;



  /**
   * @param sHTMLMarkup The HTML markup of this document.
   */

  public HTMLDocument(String sHTMLMarkup)
  {

    m_sHTMLMarkup = sHTMLMarkup;

  }



}
