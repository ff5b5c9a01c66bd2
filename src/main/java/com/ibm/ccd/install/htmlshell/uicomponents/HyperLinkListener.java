package com.ibm.ccd.install.htmlshell.uicomponents;

import com.ibm.ccd.install.htmlshell.osutils.PlatformConstants;

import java.io.IOException;
import java.net.URL;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.html.HTML;

/**
 * The default hyper link listener of an HTMLBrowser: it opens activated
 * links in the platform's web browser and shows the URL of the link under
 * the mouse as the browser's tool tip.
 */

public class HyperLinkListener implements HyperlinkListener
{



  /**
   * The browser whose hyper links this listener acts on.
   */

  private HTMLBrowser m_hbBrowser = null;



  /**
   * @param hbBrowser The browser whose hyper links this listener acts on.
   */

  public HyperLinkListener(HTMLBrowser hbBrowser)
  {

    m_hbBrowser = hbBrowser;

  }



  /**
   * Opens an activated link, and sets or clears the tool tip as the mouse
   * enters or leaves a link.
   */

  public void hyperlinkUpdate(HyperlinkEvent he)
  {

    try
    {

      if (he.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
        openInWebBrowser(getURL(he));
      else if (he.getEventType() == HyperlinkEvent.EventType.ENTERED)
        m_hbBrowser.setToolTipText(getURL(he).toString());
      else if (he.getEventType() == HyperlinkEvent.EventType.EXITED)
        m_hbBrowser.setToolTipText(null);

    }
    catch (IOException ioe)
    {

      // A link that cannot be resolved or opened is only reported.
      ioe.printStackTrace();

    }

  }



  /**
   * @return The URL of the link; where the event carries none, as for
   *         the Enter key, the href of the source element's A tag resolved
   *         against the base of the document.
   */

  private URL getURL(HyperlinkEvent he)
    throws IOException
  {

    if (he.getURL() != null)
      return he.getURL();

    AttributeSet as = (AttributeSet) he.getSourceElement().getAttributes().getAttribute(HTML.Tag.A);

    return new URL(((javax.swing.text.html.HTMLDocument) m_hbBrowser.getDocument()).getBase(),
                   (String) as.getAttribute(HTML.Attribute.HREF));

  }



  /**
   * Runs the web browser of this platform on the given URL.
   */

  private void openInWebBrowser(URL u)
    throws IOException
  {

    String[] aSBrowser = PlatformConstants.getWebBrowserForThisPlatform();

    String[] aSCommand = new String[aSBrowser.length + 1];

    System.arraycopy(aSBrowser, 0, aSCommand, 0, aSBrowser.length);

    aSCommand[aSBrowser.length] = u.toString();

    Runtime.getRuntime().exec(aSCommand);

  }



}
