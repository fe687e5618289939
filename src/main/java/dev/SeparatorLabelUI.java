/*
 * Paints a label as Swing normally does, then draws a separator line whose placement depends on
 * the PaddedLabel's layout mode. paint recomputes where the icon and text sit with layoutCL inside
 * the area left by the insets. It then draws either from just past the text to the right edge at
 * mid-height, or across the bottom of that area. The scratch insets and rectangles are static, so
 * every instance shares them and each paint call overwrites them.
 */
package dev;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * SeparatorLabelUI is a BasicLabelUI that gives the PaddedLabel
 * a separator line after the label's text, or along its bottom
 * edge, depending on the label's layout mode.
 *
 * @see javax.swing.plaf.basic.BasicLabelUI
 * @see PaddedLabel
 */
class SeparatorLabelUI extends BasicLabelUI {
  public final static int OFFSET = 2;
  static private Insets insets=new Insets(0,0,0,0);
  static private Rectangle viewRect=new Rectangle();
  static private Rectangle iconRect=new Rectangle();
  static private Rectangle textRect=new Rectangle();
  public SeparatorLabelUI() {
  }

  public void paint(final Graphics graphics,final JComponent componentArg) {
    
    super.paint(graphics,componentArg);
  
    
    final PaddedLabel paddedLabel = (PaddedLabel) componentArg;
    final String text = paddedLabel.getText();
    final Icon icon = (paddedLabel.isEnabled()) ? paddedLabel.getIcon() : paddedLabel
        .getDisabledIcon();

    final FontMetrics fm = graphics.getFontMetrics();
    
    // Passing the shared Insets lets getInsets fill that object in place.
    insets = componentArg.getInsets(insets);
    viewRect.x = insets.left;
    viewRect.y = insets.top;
    viewRect.width = componentArg.getWidth() - (insets.left + insets.right);
    viewRect.height = componentArg.getHeight() - (insets.top + insets.bottom);

    // The output rectangles are zeroed before layoutCL so no values from an earlier paint carry
    // over.
    iconRect.x=iconRect.y=iconRect.width=iconRect.height=0;
    textRect.x=textRect.y=textRect.width=textRect.height=0;
    
    // layoutCL fills iconRect and textRect with the icon and text bounds inside viewRect.
    layoutCL(paddedLabel,fm,text,icon,viewRect,iconRect,textRect);

    // The 4-pixel gap is added only for non-empty text: text at x=10 with width 50 gives endx 64,
    // while empty or null text gives endx equal to textRect.x.
    final int endx = textRect.x+textRect.width+(text!=null&&!"".equals(text)?4:0);
    // With a top inset of 2 and a view height of 20, midy is 2 + 10 = 12.
    final int midy = viewRect.y + viewRect.height/2;
    final int stopx = viewRect.x + viewRect.width;
    
    // layout mode 0: etched line after the text
    if(paddedLabel.getLayoutMode()==PaddedLabel.MODE_ETCHED_LINE) {

      // The shadow line with a highlight line one pixel below it gives the etched look.
      graphics.setColor(SystemColor.controlShadow);    
      graphics.drawLine(endx,midy,stopx,midy);
      graphics.setColor(SystemColor.controlLtHighlight);
      graphics.drawLine(endx,midy+1,stopx,midy+1);
    }
    // layout mode 1: single line after the text
    if(paddedLabel.getLayoutMode()==PaddedLabel.MODE_LINE) {
      // A null accent color falls back to the system shadow color.
      graphics.setColor(paddedLabel.getAccentColor()==null?SystemColor.controlShadow:paddedLabel.getAccentColor());
      graphics.drawLine(endx,midy,stopx,midy);
    }
    // layout mode 2: single line along the bottom edge
    if(paddedLabel.getLayoutMode()==PaddedLabel.MODE_BOTTOM_LINE) {
      graphics.setColor(paddedLabel.getAccentColor()==null?SystemColor.controlShadow:paddedLabel.getAccentColor());
      // This mode ignores the text and spans the full view width on its last pixel row.
      int sepy = viewRect.y+viewRect.height-1;
      graphics.drawLine(viewRect.x,sepy,viewRect.x+viewRect.width,sepy);
    }
    
    
  }
}
