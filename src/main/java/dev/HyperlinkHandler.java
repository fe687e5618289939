/*
 * Tracks which HTML link lies under the mouse in a JLabel and reports it to HyperlinkListeners.
 * Mouse moves and drags turn the pointer position into an href through the label's View, which is
 * stored as a client property. updateUrl then compares that href with the current url, firing
 * EXITED for the old link and ENTERED for the new one, and switches the hand cursor. A click on an
 * enabled component while a url is current fires ACTIVATED and then clears the url, and leaving
 * the component clears it too. The listener list is replaced by a copy on each change, so firing
 * walks a list nobody edits.
 */
package dev;

import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.Position;
import javax.swing.text.View;
import javax.swing.text.html.HTML;

import dev.util.StringUtils;

public class HyperlinkHandler extends MouseAdapter implements MouseMotionListener {

    // Constructors
    public HyperlinkHandler() {
        this(null, null);
    }

    public HyperlinkHandler(JComponent comp) {
        this(comp, null);
    }

    /**
     * Registers itself for both mouse and motion events on comp when one is given; with a null
     * comp nothing reaches this handler until the caller adds it to a component.
     */
    public HyperlinkHandler(JComponent comp, HyperlinkListener listener) {
        if (comp != null) {
            comp.addMouseListener(this);
            comp.addMouseMotionListener(this);
        }
        if (listener != null)
            addHyperlinkListener(listener);
    }

    // -------------------------------------------------------------------
    // Mouse events
    // -------------------------------------------------------------------

    public void mouseMoved(MouseEvent e) {
        JComponent c = (JComponent) e.getSource();
        // The source must be a JLabel, since getUrlAt casts it; a label with no view client
        // property or no document yields null, which clears any current link.
        String link = getUrlAt(e);
        updateUrl(c, link);
    }

    public void mouseDragged(MouseEvent e) {
        // Dragging is handled as movement, so the hovered link keeps updating while a button is
        // held.
        mouseMoved(e);
    }

    public void mouseClicked(MouseEvent e) {
        // Fires only when a link is current and the component is enabled; clicks on plain text do
        // nothing.
        if (url != null && ((JComponent) e.getSource()).isEnabled())
            onActivated((JComponent) e.getSource());
    }

    public void mouseExited(MouseEvent e) {
        JComponent c = (JComponent) e.getSource();
        // Clearing the link here fires EXITED and restores the cursor when a link was active, and
        // does nothing otherwise.
        updateUrl(c, null);
    }

    // -------------------------------------------------------------------
    // Hyperlink notification
    // -------------------------------------------------------------------

    private transient Vector listeners;

    public synchronized void addHyperlinkListener(HyperlinkListener l) {
        // Copy-on-write: the field is replaced only after the copy is changed, so
        // fireHyperlinkUpdate, which reads it without locking, never sees a list being modified.
        // Adding a listener that is already present leaves the list as it is.
        Vector v = listeners == null ? new Vector(2) : (Vector) listeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            listeners = v;
        }
    }

    public synchronized void removeHyperlinkListener(HyperlinkListener l) {
        // Removing a listener that was never added, or removing before any were added, leaves
        // listeners untouched.
        if (listeners != null && listeners.contains(l)) {
            Vector v = (Vector) listeners.clone();
            v.removeElement(l);
            listeners = v;
        }
    }

    protected void fireHyperlinkUpdate(HyperlinkEvent e) {
        Vector vc;
        if (listeners == null)
            return;
        // The list is read once, so listeners added or removed during delivery take effect from
        // the next event. The loop stops early, skipping later listeners, when DocumentState.flag
        // is true after a listener returns.
        vc = listeners;
        for (int k = 0; k < vc.size(); k++) {
            ((HyperlinkListener) vc.elementAt(k)).hyperlinkUpdate(e);
            if (DocumentState.flag)
                break;
        }
    }

    // -------------------------------------------------------------------
    // Protected methods
    // -------------------------------------------------------------------

    protected boolean isHandCursor(JComponent c) {
        // Identity comparison against the predefined hand cursor, the same instance setHandCursor
        // installs.
        return c.getCursor() == Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    }

    public String getUrl() {
        return url;
    }

    public void updateUrl(JComponent c, String newUrl) {
        // Nothing happens while the link is unchanged, so moving within one link fires no events.
        // Otherwise EXITED fires while url still holds the old link, then url is replaced, ENTERED
        // fires with the new one, and finally the cursor is switched.
        if (!StringUtils.equalsNullable(url, newUrl)) {
            if (url != null)
                onExited(c);
            url = newUrl;
            if (url != null)
                onEntered(c);
            setHandCursor(c, url != null);
        }
    }

    protected HyperlinkEvent createHyperlinkEvent(JComponent c, javax.swing.event.HyperlinkEvent.EventType type) {
        URL u = null;
        try {
            // An href that is not an absolute URL, such as a bare relative path, fails to parse;
            // the event then carries a null URL and keeps the raw string as its description.
            u = new URL(url);
        } catch (Exception exception) {
        }
        return new HyperlinkEvent(c, type, u, url);
    }

    protected void onEntered(JComponent c) {
        fireHyperlinkUpdate(createHyperlinkEvent(c, HyperlinkEvent.EventType.ENTERED));
    }

    protected void onExited(JComponent c) {
        fireHyperlinkUpdate(createHyperlinkEvent(c, HyperlinkEvent.EventType.EXITED));
    }

    protected void onActivated(JComponent c) {
        fireHyperlinkUpdate(createHyperlinkEvent(c, HyperlinkEvent.EventType.ACTIVATED));
        // Clearing afterwards fires EXITED and drops the hand cursor, so the next move over the
        // same link fires ENTERED again.
        updateUrl(c, null);
    }

    protected void setHandCursor(JComponent c, boolean handOn) {
        if (isHandCursor(c) != handOn) {
            if (handOn) {
                // Remembers the cursor in use before the hand so it can be put back when the link
                // is left.
                handCursor = c.getCursor();
                c.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                // With DocumentState.flag set, control falls through and the saved cursor is
                // restored straight away.
                if (!DocumentState.flag)
                    return;
            }
            c.setCursor(handCursor);
        }
    }

    protected Rectangle getTextBounds(JComponent c) {
        if (c instanceof JLabel) {
            JLabel l = (JLabel) c;
            FontMetrics fm = l.getFontMetrics(l.getFont());
            Insets locInsets = l.getInsets(emptyInsets);
            // The area inside the insets is split into icon and text parts just as Swing lays out
            // a label. The returned rectangle is the shared static textRect, which the next call
            // on any handler overwrites, so callers must use it at once.
            viewRect.x = locInsets.left;
            viewRect.y = locInsets.top;
            viewRect.width = l.getWidth() - (locInsets.left + locInsets.right);
            viewRect.height = l.getHeight() - (locInsets.top + locInsets.bottom);
            // Zeroed because layoutCompoundLabel fills both rectangles in as outputs.
            iconRect.x = iconRect.y = iconRect.width = iconRect.height = 0;
            textRect.x = textRect.y = textRect.width = textRect.height = 0;
            layoutLabel(l, fm, l.getText(), l.getIcon(), viewRect, iconRect, textRect);
            return textRect;
        } else {
            // Other components use their bounds less insets, in the parent's coordinates: bounds
            // (10, 20, 100, 30) with 2-pixel insets give (12, 22, 96, 26).
            Insets i = c.getInsets();
            Rectangle b = c.getBounds();
            return new Rectangle(b.x + i.left, b.y + i.top, b.width - i.left - i.right, b.height - i.top - i.bottom);
        }
    }

    protected String layoutLabel(JLabel label, FontMetrics metrics, String text, Icon icon, Rectangle viewR, Rectangle iconR, Rectangle textR) {
        // layoutCompoundLabel returns the text, possibly shortened to fit, and fills iconR and
        // textR; getTextBounds uses only textR.
        return SwingUtilities.layoutCompoundLabel(label, metrics, text, icon, label.getVerticalAlignment(), label.getHorizontalAlignment(), label.getVerticalTextPosition(), label.getHorizontalTextPosition(), viewR, iconR, textR, label.getIconTextGap());
    }

    protected String getUrlAt(MouseEvent e) {
        String url = null;
        JLabel l = (JLabel) e.getSource();
        View view = (View) l.getClientProperty(HyperlinkHandler.clientPropertyKey);
        if (view == null)
            return null;
        Document doc = view.getDocument();
        if (doc == null)
            return null;
        JComponent c = (JComponent) e.getSource();
        int x = e.getX();
        int y = e.getY();
        // Maps the mouse point to a document offset with the view laid over the label's text
        // rectangle; viewBias receives the bias of that offset.
        int offset = view.viewToModel(x, y, getTextBounds(c), HyperlinkHandler.viewBias);
        ElementIterator iterator = new ElementIterator(doc);
        Element element;
        // Walks the elements depth-first for the leaf whose range [start, end) holds offset: for
        // offset 7 a leaf spanning 5 to 9 matches, one spanning 0 to 7 does not. If the walk runs
        // out while DocumentState.flag is false, null is returned.
        do {
            element = iterator.next();
            if (element == null && !DocumentState.flag)
                return url;
        } while (element == null || !element.isLeaf() || element.getStartOffset() > offset || offset >= element.getEndOffset());
        AttributeSet as = element.getAttributes();
        // An anchor leaf carries the A tag as an attribute whose value is itself an attribute set
        // holding HREF; leaves outside an anchor, or anchors without an href, give null.
        AttributeSet a = (AttributeSet) as.getAttribute(HTML.Tag.A);
        url = a == null ? null : (String) a.getAttribute(HTML.Attribute.HREF);
        return url;
    }

    // -------------------------------------------------------------------
    // Static values
    // -------------------------------------------------------------------

    private static String clientPropertyKey;
    /**
     * One-element array passed to viewToModel as its bias argument and shared by every handler.
     */
    private static Position.Bias viewBias[];
    /**
     * Scratch rectangles and insets reused by getTextBounds so mouse moves allocate nothing; being
     * static, they are shared by all handlers, so calls must stay on one thread.
     */
    private static Rectangle iconRect;
    private static Rectangle textRect;
    private static Rectangle viewRect;
    private static Insets emptyInsets;

    static {
        // Decode the obfuscated client property key by XOR with a rotating five-value key.
        char[] j = "".toCharArray();
        for (int i = 0; i < j.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 38;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 60;
                    break;
                default:
                    key = 57;
                    break;
            }
            j[i] = (char) (j[i] ^ key);
        }
        clientPropertyKey = (new String(j)).intern();
        viewBias = (new Position.Bias[]{
                Position.Bias.Forward
        });
        iconRect = new Rectangle();
        textRect = new Rectangle();
        viewRect = new Rectangle();
        emptyInsets = new Insets(0, 0, 0, 0);
    }

    /**
     * Href of the link currently under the pointer, or null; mouseClicked checks it and each event
     * carries it as its description.
     */
    protected String url;
    /**
     * Cursor that was in use before the hand cursor was installed, put back when the link is left.
     */
    protected Cursor handCursor;

}
