package dev;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * The strip at the top of a dialog, painted with the header gradient under its components
 */
public class HeaderPanel extends JPanel {

	public HeaderPanel() {
		new DocumentState(this);
	}

	protected void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setPaint(ThemePaints.headerPaint(getBackground(), getSize()));
		g2d.fillRect(0, 0, getWidth(), getHeight());
	}
}
