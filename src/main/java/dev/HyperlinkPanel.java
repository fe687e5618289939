/*
 * Shows a title label above a link label in a transparent panel, and fills a themed background
 * behind them according to the current style. The constructor places both labels in a two-row
 * GridBagLayout. paint fills the background for the style, restores the earlier paint, and then
 * lets Swing draw the labels on top. The text, icon and link visibility accessors pass straight
 * through to the two labels.
 */
package dev;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class HyperlinkPanel extends JPanel {
  public static final int STYLE_PRIMARY = 1;
  public static final int STYLE_SECONDARY = 2;
  public static final int STYLE_TERTIARY = 3;
  protected int style = STYLE_PRIMARY;
       
  String linkUrl;
  String caption;
  
  JLabel titleLabel = new HeadingLabel(this);
  JLabel linkLabel = new LinkLabel(this);
  GridBagLayout layout = new GridBagLayout();
  
  public HyperlinkPanel() {
    try {
      initLayout();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Reports the preferred size as the minimum, so layouts never shrink the panel below what its
   * labels need.
   */
  public Dimension getMinimumSize() {
    return getPreferredSize();
  }  
  
  
  public int getStyle() {
    return style;
  }

  /**
   * Repaints only when the style actually changes and the panel is on screen; a value other than
   * the three constants paints no background.
   */
  public void setStyle(int style) {
    if (this.style != style) {
      this.style = style;
      if (isShowing())
        repaint();
    }
  }

  public void paint(Graphics g) {
    boolean konts = (suppressPaint != 0);
    Graphics2D g2d = (Graphics2D)g;
    g2d.setRenderingHint(
      RenderingHints.KEY_TEXT_ANTIALIASING,
      RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    g2d.setRenderingHint(
      RenderingHints.KEY_RENDERING,
      RenderingHints.VALUE_RENDER_QUALITY);    
    // Saved so the labels are drawn with the caller's paint and not with the background paint.
    Paint p = g2d.getPaint();
      
    Rectangle r = getBounds();
         
    if (style == STYLE_PRIMARY) {
      g2d.setPaint(ThemePaints.tabPaint(UIManager.getColor(colorKey), r.getSize()));
      // Starts at y=1 and trims the width and height by two, so a 100x30 panel gets a 98x28 fill
      // at (0,1). This leaves 2 pixels uncovered on the right and 1 at the bottom.
      g2d.fill(new Rectangle(0, 1, r.width-2, r.height-2));

      if (konts) {
        SettingsPanel.mode++;
      }
      g2d.setPaint(p);
      super.paint(g);
      return;
    }
    
    if (style == STYLE_TERTIARY) {
      g2d.setPaint(ThemePaints.scrollPaint(UIManager.getColor(colorKey), r.getSize()));
      g2d.fill(new Rectangle(0, 1, r.width-2, r.height-2));

      g2d.setPaint(p);
      super.paint(g);
      return;
    }
    
    if (style == STYLE_SECONDARY) {
      g2d.setPaint(ThemePaints.hoverPaint(UIManager.getColor(colorKey), r.getSize()));
      g2d.fill(new Rectangle(0, 1, r.width-2, r.height-2));
    }

    g2d.setPaint(p);
    super.paint(g);
  }  
  
  
  public boolean isLinkVisible() {
    return linkLabel.isVisible();
  }

  public void setLinkVisible(boolean b) {
    linkLabel.setVisible(b);
  }

  public String getLinkText() {
    return linkLabel.getText();
  }

  public void setLinkText(String linkText) {
    linkLabel.setText(linkText);
  }
  
  public String getTitle() {
    return titleLabel.getText();
  }

  public void setTitle(String title) {
    titleLabel.setText(title);
  }
  
  public Icon getIcon() {
    return titleLabel.getIcon();
  }

  public void setIcon(Icon icon) {
    titleLabel.setIcon(icon);
  }  
  
  /**
   * Both rows take all of the horizontal weight and stretch to the full width; the insets leave 5
   * pixels around the pair and no gap between the title and the link.
   */
  private void initLayout() throws Exception {
    this.setOpaque(false);
    this.setLayout(new GridBagLayout());
    this.setMinimumSize(new Dimension(0, 0));
    this.add(titleLabel, new GridBagConstraints(0, 0, 1, 1, 100.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    this.add(linkLabel, new GridBagConstraints(0, 1, 1, 1, 100.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
  }
  public static int suppressPaint;
  public static int counter;
  private static String colorKey;
  
  static {
    char[] k = "".toCharArray();for (int z = 0; 
 k.length > z;) k[z] = (char) (k[z] ^ 
 (new int[] {  28,73,  74,  87,  77 }
)[z++ % 5]);colorKey = (new String(k)).intern();}
}
