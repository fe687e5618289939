/*
 * Turns a label into a clickable link; every constructor registers the label as its own mouse and
 * motion listener. Entering or moving starts hover, which swaps in a hand cursor and an optional
 * hover color, runs the hover timer and fires ENTERED; exiting, hiding or disabling ends hover,
 * restoring both and firing EXITED. A click ends hover, opens href in the browser when activatable
 * and fires ACTIVATED. The listener list is replaced by a copy on every change, so firing walks a
 * snapshot that adds and removes don't disturb.
 */
package dev;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * A label with hyperlink-like behaviour. Opens its href on click and notifies hyperlink listeners.
 * <ul>
 * <li><b>Note</b>, exceptions while notifying listeners are stack traced to stderr.</li>
 * </ul>
 */
public class HyperlinkLabel extends JLabel implements MouseListener, MouseMotionListener {

    /**
     * Read only when an instance's timer is built, so changing it affects only labels created
     * afterwards.
     */
    static public int HOVER_DELAY = 7000;
    /**
     * Each label owns its own timer, tied to this label through CloseActionListener; it is started
     * or restarted during hover and stopped when hover ends, but only while hover is enabled.
     */
    private DataTimer hoverTimer = new DataTimer(HOVER_DELAY, new CloseActionListener(this));
    private boolean hovered = false;
    /**
     * Captured when hover starts and put back when it ends.
     */
    private Cursor savedCursor = null;
    /**
     * Captured only when a hover color is set, and restored from here on hover end.
     */
    private Color savedForeground = null;

    /**
     * When false, a click still fires ACTIVATED but does not open the browser.
     */
    protected boolean activatable = true;

    /**
     * One delegate shared by every instance; installed by updateUI in place of the look-and-feel's
     * label UI.
     */
    private static UnderlineLabelUI labelUI = new UnderlineLabelUI();
    private String href = null;
    private Color hoverColor = null;
    /**
     * Governs only the timer; the cursor and color still change when this is false.
     */
    protected boolean hoverEnabled = true;
    /**
     * Null until the first listener is added; never changed in place, only replaced by an edited
     * copy.
     */
    private transient Vector listeners;

    /**
     * URL text used in place of href when none is set, so the events can still carry a URL.
     */
    private static String fallbackUrl;

    static {
        char[] data = "".toCharArray();
        for (int i = 0, l = data.length; l > 1 ? i < l : i < 1; i++) {
            data[i] ^= (char) (i % 5 == 0 ? 29 : i % 5 == 1 ? 58 : i % 5 == 2 ? 55 : i % 5 == 3 ? 79 : 71);
        }
        fallbackUrl = new String(data).intern();
    }

    public HyperlinkLabel(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment);
        registerMouseListeners();
    }

    public HyperlinkLabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
        registerMouseListeners();
    }

    public HyperlinkLabel(String text) {
        super(text);
        registerMouseListeners();
    }

    public HyperlinkLabel(Icon image, int horizontalAlignment) {
        super(image, horizontalAlignment);
        registerMouseListeners();
    }

    public HyperlinkLabel(Icon image) {
        super(image);
        registerMouseListeners();
    }

    public HyperlinkLabel() {
        super();
        registerMouseListeners();
    }

    private void registerMouseListeners() {
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    /**
     * Ends hover so a hidden label keeps no hand cursor or hover color, firing EXITED if it was
     * hovered.
     */
    public void setVisible(boolean f) {
        super.setVisible(f);
        endHover();
    }

    /** True when cursor is still hovering */
    public boolean isHovered() {
        return hovered;
    }

    /**
     * Sets the hover state, applying or restoring the hover foreground color.
     */
    public void setHovered(boolean value) {
        if (hovered != value) {
            hovered = value;
            if (hoverColor != null) {
                if (hovered == true) {
                    savedForeground = getForeground();
                    setForeground(hoverColor);
                } else
                    setForeground(savedForeground);
            }
        }
    }

    public void mouseEntered(MouseEvent e) {
        if (isEnabled() == false) return;
        startHover();
    }

    /**
     * The hovered guard makes repeat calls do nothing; the cursor is saved before being replaced
     * so endHover can restore it.
     */
    public void startHover() {
        if (hovered == false) {
            if (isHoverEnabled()) hoverTimer.restartOrStart();
            hovered = true;
            savedCursor = getCursor();
            setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            if (hoverColor != null) {
                savedForeground = getForeground();
                setForeground(hoverColor);
            }
            repaint();
            fireHyperlinkEvent(HyperlinkEvent.EventType.ENTERED);
        }
    }

    public void mouseExited(MouseEvent e) {
        if (isEnabled() == false) return;
        endHover();
    }

    /**
     * Does nothing when not hovered, so callers such as setVisible and setEnabled may call it at
     * any time.
     */
    public void endHover() {
        if (hovered == true) {
            if (isHoverEnabled()) hoverTimer.stop();
            hovered = false;
            setCursor(savedCursor);
            if (hoverColor != null) setForeground(savedForeground);
            repaint();
            fireHyperlinkEvent(HyperlinkEvent.EventType.EXITED);
        }
    }

    /** True if clicks should open Href links */
    public boolean isActivatable() {
        return activatable;
    }

    /** Determines whether clicks should open Href links */
    public void setActivatable(boolean value) {
        activatable = value;
    }

    /**
     * Hover ends first, so listeners see EXITED before ACTIVATED; ACTIVATED fires even when href
     * is null or the label is not activatable.
     */
    public void mouseClicked(MouseEvent e) {
        if (isEnabled() == false) return;
        endHover();
        if (href != null && activatable) BrowserUtil.openBrowser(href);
        fireHyperlinkEvent(HyperlinkEvent.EventType.ACTIVATED);
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void updateUI() {
        setUI(labelUI);
    }

    /** Returns the hover color, or the foreground if no hover color is set */
    public Color getEffectiveHoverColor() {
        return hoverColor != null ? hoverColor : getForeground();
    }

    /** Sets the override foreground hover color */
    public void setHoverColor(Color value) {
        hoverColor = value;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        href = value;
    }

    public void mouseDragged(MouseEvent e) {
    }

    /**
     * The first move over a label that is not yet hovered starts hover, which covers entering
     * without an enter event; later moves call restartOrStart on the timer.
     */
    public void mouseMoved(MouseEvent e) {
        if (isEnabled() == false) return;
        if (hovered == false) startHover();
        else if (isHoverEnabled()) hoverTimer.restartOrStart();
    }

    /**
     * Ends hover here because the mouse handlers ignore events while disabled, so a later exit
     * would never reset it.
     */
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        endHover();
    }

    public boolean isHoverEnabled() {
        return hoverEnabled;
    }

    public void setHoverEnabled(boolean value) {
        hoverEnabled = value;
    }

    /**
     * Swaps in an edited copy, so a fire loop already holding the old list is unaffected.
     */
    public synchronized void removeHyperlinkListener(HyperlinkListener listener) {
        if (listeners != null && listeners.contains(listener)) {
            Vector v = (Vector) listeners.clone();
            v.removeElement(listener);
            listeners = v;
        }
    }

    /**
     * A listener already present is ignored; the first add creates a list of capacity 2.
     */
    public synchronized void addHyperlinkListener(HyperlinkListener listener) {
        Vector v = listeners == null ? new Vector(2) : (Vector) listeners.clone();
        if (!v.contains(listener)) {
            v.addElement(listener);
            listeners = v;
        }
    }

    protected void fireHyperlinkEvent(HyperlinkEvent.EventType type) {
        try {
            // An href that is not a valid URL throws here; the exception is caught and printed,
            // and no listener hears that event.
            HyperlinkEvent e = new HyperlinkEvent(this, type, new URL(href == null ? fallbackUrl : href), getToolTipText());
            if (listeners != null) {
                // Local copy so a listener added or removed during notification does not change
                // this loop.
                Vector listeners = this.listeners;
                int n = listeners.size();
                for (int i = 0; i < n; i++) {
                    ((HyperlinkListener) listeners.elementAt(i)).hyperlinkUpdate(e);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
