package com.ibm.ccd.install.htmlshell.uicomponents;

import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;

/**
 * An HTML editor kit whose documents load synchronously, so that the
 * document of a page is complete as soon as setPage returns.
 */

public class HTMLEditorKitSynchronousDocLoad extends HTMLEditorKit
{

  /**
   * Class serialization ID.
   */

  private static final long serialVersionUID = 2760537346290373981L;



  /**
   * Creates a document that JEditorPane loads synchronously.
   */

  public Document createDefaultDocument()
  {

    Document doc = super.createDefaultDocument();

    // A negative priority makes JEditorPane.setPage load on the calling thread.
    ((javax.swing.text.html.HTMLDocument) doc).setAsynchronousLoadPriority(-1);

    return doc;

  }



}
