/*
 * Paints a label as Swing normally does, then draws an underline below its text while the
 * HyperlinkLabel is hovered. The underline is skipped when text is null or the component has a
 * client property under disableUnderlineKey. The text bounds come from layoutCL over the area
 * inside the insets, using static scratch objects that every instance shares and each paint
 * overwrites. The line uses the label's effective hover color.
 */
package dev;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 *
 * UnderlineLabelUI is a BasicLabelUI that paints an underline
 * when the HyperlinkLabel instance is in the hover state.
 *
 * @see javax.swing.plaf.basic.BasicLabelUI
 * @see HyperlinkLabel
 */
class UnderlineLabelUI extends BasicLabelUI {
  public final static int OFFSET = 2;
  static private Insets             insets=new Insets(0,0,0,0);
  static private Rectangle          viewRect=new Rectangle();
  static private Rectangle          iconRect=new Rectangle();
  static private Rectangle          textRect=new Rectangle();
  static private String             disableUnderlineKey=null;

  static {
   disableUnderlineKey = "".intern();
  }

  public UnderlineLabelUI() {
    super();
  }

  public void paint(final Graphics graphics,final JComponent componentArg) 
  {
    
    super.paint(graphics,componentArg);
    

    final HyperlinkLabel hyperlinkLabel = (HyperlinkLabel) componentArg;
    final String text = hyperlinkLabel.getText();
    // The return comes after super.paint, so the label itself is still painted when no underline
    // is drawn.
    if(!hyperlinkLabel.isHovered()||text==null||componentArg.getClientProperty(disableUnderlineKey)!=null)
      return;
    final Icon icon = (hyperlinkLabel.isEnabled()) ? hyperlinkLabel.getIcon() : hyperlinkLabel
        .getDisabledIcon();

    final FontMetrics fm = graphics.getFontMetrics();
    
    insets = componentArg.getInsets(insets);
    viewRect.x = insets.left;
    viewRect.y = insets.top;
    viewRect.width = componentArg.getWidth() - (insets.left + insets.right);
    viewRect.height = componentArg.getHeight() - (insets.top + insets.bottom);

    iconRect.x=iconRect.y=iconRect.width=iconRect.height=0;
    textRect.x=textRect.y=textRect.width=textRect.height=0;
    layoutCL(hyperlinkLabel,fm,text,icon,viewRect,iconRect,textRect);

    int startX = textRect.x;
    // With textRect.y 3 and ascent 12, the baseline is 15 and the underline is drawn at y 17,
    // spanning textRect's width.
    int baseline = textRect.y + fm.getAscent();

    graphics.setColor(hyperlinkLabel.getEffectiveHoverColor());

    graphics.drawLine(
         startX,baseline+UnderlineLabelUI.OFFSET,
         startX+textRect.width,baseline+UnderlineLabelUI.OFFSET
      );
  }
}
