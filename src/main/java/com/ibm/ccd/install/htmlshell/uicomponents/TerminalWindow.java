package com.ibm.ccd.install.htmlshell.uicomponents;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * @stereotype Container Object
 */

public class TerminalWindow extends JFrame 
{

  /**
   * Class serialization ID.
   */
  private static final long serialVersionUID = 4665732253896131827L;
  /**
   * The text area component associated with this container object.
   * Set in the constructor; addText depends on it.
   */
  private JTextArea m_jtextarea              = null;



  /**
   * Default text area constants for this terminal window.
   */

  private static final int N_ROWS    = 24;

  private static final int N_COLS    = 80;

  private static final Font FONT_DEFAULT = new Font("Dialog", Font.PLAIN, 10);

  private static final Color COLOR_DEFAULT_BACKGROUND = Color.WHITE;

  private static final Color COLOR_DEFAULT_FOREGROUND = Color.BLACK;



  /**
   * Creates and shows a terminal window with the given title and an
   * empty, read-only text area.
   */

  public TerminalWindow(String sTitle)
  {

    super();

    // Closing disposes only this frame.
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    setTitle(sTitle);

    m_jtextarea = new JTextArea();

    m_jtextarea.setFont(FONT_DEFAULT);

    m_jtextarea.setRows(N_ROWS);

    m_jtextarea.setColumns(N_COLS);

    m_jtextarea.setEditable(false);

    m_jtextarea.setBackground(COLOR_DEFAULT_BACKGROUND);

    m_jtextarea.setForeground(COLOR_DEFAULT_FOREGROUND);

    JScrollPane jsp = new JScrollPane(m_jtextarea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                   JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    getContentPane().setLayout(new BorderLayout());

    getContentPane().add(jsp, BorderLayout.CENTER);

    // pack sizes the frame to 24 rows by 80 columns; the frame stays resizable.
    pack();

    // The constructor shows the window, so callers receive a visible frame.
    setVisible(true);

  }


  public void addText(String txt)
  {

    // Text is appended as is with no newline added, so callers supply their own line breaks.
    m_jtextarea.setText(m_jtextarea.getText() + txt);

  }



}
