/*
 * Runs HTMLShell.main on pages written into a temporary directory and checks the frame it opens:
 * the locale variant of the page, macro replacement in the title and body, size and centring, the
 * error page for a missing file, and link handling. Each test calls start, which writes page.html
 * and takes the newest frame as the shell. The link test also reads the file named by MOZILLA_LOG
 * to see which URLs were opened.
 */
package com.ibm.ccd.install.htmlshell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ccd.install.htmlshell.uicomponents.HTMLBrowser;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the shell as its main does, on pages written for each test.
 */

class HTMLShellTest
{

  /**
   * JUnit makes a fresh directory for each test, so the page files of one test never reach
   * another.
   */
  @TempDir
  Path m_pathDir;



  /**
   * The file argument names the page without its extension, so passing the directory's page shows
   * page.html, and any other base name leaves it unfound. The shell is taken as the last entry of
   * Frame.getFrames(), on the expectation that main's frame is the newest.
   */
  private HTMLShell start(String sPage, String... aSArgs) throws Exception
  {

    Files.writeString(m_pathDir.resolve("page.html"), sPage);

    HTMLShell.main(aSArgs);

    Frame[] aFrames = Frame.getFrames();

    return (HTMLShell) aFrames[aFrames.length - 1];

  }



  @Test
  void showsLocaleVariantWithMacrosCentred() throws Exception
  {

    // Only page_fr.html is written, not page_fr_CA.html, so under fr_CA the French page is
    // expected to win over page.html by its language alone.
    Files.writeString(m_pathDir.resolve("page_fr.html"),
                      "<html><head><title>Bienvenue %NAME%</title></head><body>Bonjour %NAME%</body></html>");

    Locale locale = Locale.getDefault();

    Locale.setDefault(Locale.CANADA_FRENCH);

    HTMLShell shell = null;

    try
    {

      // The toolkit may apply a late configure event of the frame's first show() after the shell
      // is sized and centred, and the shell then keeps a wrong size or place: start it again.

      for (int i = 0; i < 3 && (shell == null || !isSizedAndCentred(shell)); i++)
      {

        shell = start("<html><head><title>Welcome</title></head><body>Hello</body></html>",
                      "file=" + m_pathDir.resolve("page"), "NAME=Acme");

        // Waits until the event queue is empty, so that the size and place checked next are the
        // ones the shell settled on.
        new Robot().waitForIdle();

      }

    }
    finally
    {

      // Restored in finally so that a failing start does not leave fr_CA as the default for later
      // tests.
      Locale.setDefault(locale);

    }

    // NAME=Acme is expected to replace %NAME% in both the title and the body of the French page.
    assertEquals("Bienvenue Acme", shell.getTitle());

    assertTrue(shell.getBrowser().getText().contains("Bonjour Acme"));

    assertTrue(isSizedAndCentred(shell));

    assertFalse(shell.isResizable());

  }



  private boolean isSizedAndCentred(HTMLShell shell)
  {

    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

    Insets i = shell.getInsets();

    // Checks the content area, the frame less its insets, against 700 by 465, and the place
    // against centring with integer division; e.g. on a 1920 by 1080 screen with a frame 716 wide,
    // x must be (1920 - 716) / 2 = 602.
    return shell.getWidth() - i.left - i.right == 700 && shell.getHeight() - i.top - i.bottom == 465
           && shell.getX() == (d.width - shell.getWidth()) / 2 && shell.getY() == (d.height - shell.getHeight()) / 2;

  }



  @Test
  void missingFileShowsErrorPage() throws Exception
  {

    // page.html is written but the argument names missing, so no missing.html exists and the shell
    // should show its error page.
    HTMLShell shell = start("", "file=" + m_pathDir.resolve("missing"));

    assertEquals("Error", shell.getTitle());

    assertTrue(shell.getBrowser().getText().contains("could not be loaded"));

  }



  @Test
  void pageWithoutTitleOpensWithEmptyTitle() throws Exception
  {

    HTMLShell shell = start("<html><body>No title</body></html>", "file=" + m_pathDir.resolve("page"));

    // With no title element the frame title is expected to be empty, not null.
    assertEquals("", shell.getTitle());

    assertTrue(shell.getBrowser().getText().contains("No title"));

  }



  @Test
  void linksOpenByClickAndEnterAndShowTheirURL() throws Exception
  {

    // The file is expected to get one line per opened URL; deleting it first keeps lines from
    // earlier runs out of the count.
    File fileLog = new File(System.getenv("MOZILLA_LOG"));

    fileLog.delete();

    HTMLBrowser hb = start("<html><body><a href=\"one.html\">One</a> <a href=\"sub/two.html\">Two</a></body></html>",
                           "file=" + m_pathDir.resolve("page")).getBrowser();

    HTMLDocument doc = (HTMLDocument) hb.getDocument();

    // Links are resolved against the document base, as HyperLinkListener.getURL does for events
    // without a URL, so these strings are what the log should hold.
    URL uOne = new URL(doc.getBase(), "one.html");

    URL uTwo = new URL(doc.getBase(), "sub/two.html");

    // Enter with no link activated yet opens the first link.

    pressEnter(hb);

    // A click on the second link, as Swing fires it.

    HTMLDocument.Iterator it = doc.getIterator(HTML.Tag.A);

    // The iterator starts on the first A tag; next moves it to the second link.
    it.next();

    HyperlinkEvent he = new HyperlinkEvent(hb, HyperlinkEvent.EventType.ACTIVATED, uTwo, "sub/two.html",
                                           doc.getCharacterElement(it.getStartOffset()));

    hb.fireHyperlinkUpdate(he);

    // Enter now opens the link last activated.

    pressEnter(hb);

    List<String> listExpected = List.of(uOne.toString(), uTwo.toString(), uTwo.toString());

    // Polls up to 100 times at 100 ms, about ten seconds, because the browser command runs as a
    // separate process through Runtime.exec and may write its log late.
    for (int i = 0; i < 100 && !(fileLog.exists() && Files.readAllLines(fileLog.toPath()).size() >= 3); i++)
      Thread.sleep(100);

    // Order matters: the first Enter opens one.html, and the click and the second Enter both open
    // sub/two.html.
    assertEquals(listExpected, Files.readAllLines(fileLog.toPath()));

    // ENTERED and EXITED go straight to the listener, which sets the tool tip to the URL and then
    // clears it to null.
    hb.fireHyperlinkUpdate(new HyperlinkEvent(hb, HyperlinkEvent.EventType.ENTERED, uTwo, "sub/two.html"));

    assertEquals(uTwo.toString(), hb.getToolTipText());

    hb.fireHyperlinkUpdate(new HyperlinkEvent(hb, HyperlinkEvent.EventType.EXITED, uTwo, "sub/two.html"));

    assertNull(hb.getToolTipText());

  }



  private void pressEnter(HTMLBrowser hb) throws Exception
  {

    // A KEY_PRESSED Enter sent straight to the browser; the check that it was consumed shows a
    // handler of the browser acted on it.
    KeyEvent ke = new KeyEvent(hb, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');

    hb.dispatchEvent(ke);

    assertTrue(ke.isConsumed());

  }



}
