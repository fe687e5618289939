/*
 * Holds a blue palette and static helpers that build fills for custom-painted controls. darken and
 * lighten scale a colour's channels by a ratio, and the paint methods pair the two into
 * GradientPaints. Most of them return the flat colour instead when the system property named by
 * propertyNames[0] is set or the screen has under 16 bits per pixel. tabPaint and scrollPaint make
 * the colour translucent under that property and use a flat, darker colour on low-depth screens.
 * The three paintRounded methods draw into a Graphics2D, clip to a rounded rectangle, and restore
 * the caller's clip and rendering hints afterwards.
 */
package dev;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.RoundRectangle2D;
import java.security.AccessController;

import javax.swing.UIManager;

import sun.security.action.GetPropertyAction;

public class ThemePaints {
    public static Color primaryColor = new Color(29, 86, 177);
    public static Color primaryDark = new Color(9, 66, 157);
    public static Color primaryMid = new Color(49, 106, 197);
    public static Color primaryLight = new Color(59, 116, 207);
    public static Color paleColor = new Color(198, 215, 243);
    public static Color borderColor = new Color(168, 185, 223);
    public static Color shadowColor = new Color(178, 195, 223);
    public static Color navyColor = new Color(0, 0, 128);
    public static Color blueColor = Color.blue;
    /**
     * Ratios for darken and lighten: values just under 1 give slight shifts, so darken by 0.9
     * turns a channel of 200 into 180.
     */
    public static final double HOVER_RATIO = 0.9;
    public static final double PRESSED_RATIO = 0.97;
    public static final double GRADIENT_RATIO = 0.4;
    public static final double BORDER_RATIO = 0.97;
    public static final double HIGHLIGHT_RATIO = 0.99;
    public static final double TRACK_RATIO = 0.97;
    public static final double TOP_RATIO = 0.995;
    public static final double BOTTOM_RATIO = 0.97;
    public static final double FILL_RATIO = 0.97;
    private static String[] propertyNames;

    public static Color darken(Color color, double d) {
        // Each channel is multiplied by d and truncated, and alpha is kept: with d = 0.9, (100,
        // 200, 50) becomes (90, 180, 45). d must stay between 0 and 1, because above 1 a channel
        // can pass 255 and the Color constructor throws.
        return new Color(Math.max((int) (color.getRed() * d), 0), Math.max((int) (color.getGreen() * d), 0), Math.max((int) (color.getBlue() * d), 0), color.getAlpha());
    }

    public static Color lighten(Color color, double d) {
        int r = color.getRed();
        int g = color.getGreen();
        int b = color.getBlue();
        // Dividing by d barely moves small channels, so nonzero channels are first raised to the
        // floor 1/(1-d), truncated. For d = 0.97 that floor is 33, so a channel of 10 becomes 33
        // and then 34 after the division.
        int max = (int) (1.0 / (1.0 - d));
        // Zero channels stay zero unless all three are, in which case black becomes a grey at the
        // floor, such as (33, 33, 33) for d = 0.97.
        if (r == 0 && g == 0 && b == 0) {
            return new Color(max, max, max, color.getAlpha());
        }
        if (r > 0 && r < max) {
            r = max;
        }
        if (g > 0 && g < max) {
            g = max;
        }
        if (b > 0 && b < max) {
            b = max;
        }
        // Dividing by a d below 1 brightens, and results are capped at 255: 250 / 0.97 is about
        // 257, which becomes 255.
        return new Color(Math.min((int) (r / d), 255), Math.min((int) (g / d), 255), Math.min((int) (b / d), 255), color.getAlpha());
    }

    public static Paint verticalGradient(Color color, Color color2, Dimension dim) {
        // The gradient runs down the vertical centre line from 45% of the height above the middle
        // to 45% below, with solid colour beyond: for height 20 it goes from y = 1 to y = 19. Only
        // the size is used, so the points are measured from the origin.
        float dy = 0.45f * dim.height;
        return new GradientPaint(dim.width / 2, (dim.height / 2) - dy, color, dim.width / 2, (dim.height / 2) + dy, color2);
    }

    public static Paint buttonPaint(Color color, Dimension size) {
        // Buttons share the tab fill.
        return tabPaint(color, size);
    }

    public static Paint hoverPaint(Color color, Dimension size) {
        // Hover, pressed and focus fills are identical: a slightly lighter top fading to a colour
        // 10% darker at the bottom.
        return (hasOverrideProperty() || pixelDepth() < 16) ? color : verticalGradient(lighten(color, 0.97), darken(color, 0.9), size);
    }

    public static Paint pressedPaint(Color color, Dimension size) {
        return (hasOverrideProperty() || pixelDepth() < 16) ? color : verticalGradient(lighten(color, 0.97), darken(color, 0.9), size);
    }

    public static Paint focusPaint(Color color, Dimension size) {
        return (hasOverrideProperty() || pixelDepth() < 16) ? color : verticalGradient(lighten(color, 0.97), darken(color, 0.9), size);
    }

    public static Paint sideGradientPaint(Color color, Dimension dimension) {
        if (hasOverrideProperty() || pixelDepth() < 16) {
            return color;
        }
        // A cyclic gradient from a much lighter top (a channel of 80 divided by 0.4 becomes 200)
        // to the plain colour at mid-height, mirrored so the bottom edge turns light again.
        return new GradientPaint(dimension.width / 2, 0.0f, lighten(color, 0.4), dimension.width / 2, dimension.height / 2, color, true);
    }

    public static Paint trackPaint(Color color, Dimension size) {
        // The reverse of the hover fill: darker at the top, lighter at the bottom.
        return (hasOverrideProperty() || pixelDepth() < 16) ? color : verticalGradient(darken(color, 0.97), lighten(color, 0.97), size);
    }

    public static Paint headerPaint(Color color, Dimension size) {
        // Top only 0.5% lighter and bottom 3% darker, a subtler shift than the hover fill.
        return (hasOverrideProperty() || pixelDepth() < 16) ? color : verticalGradient(lighten(color, 0.995), darken(color, 0.97), size);
    }

    public static Paint tabPaint(Color color, Dimension size) {
        // Under the override property the colour keeps its RGB but gets alpha 96 of 255, so what
        // lies beneath shows through.
        Color result = hasOverrideProperty() ? new Color(color.getRed(), color.getGreen(), color.getBlue(), 96) : color;
        if (pixelDepth() < 16) {
            // Below 16 bits per pixel a flat colour 5% darker replaces the gradient.
            return darken(result, 0.95f);
        }
        // Horizontal gradient along the middle row, from 10% darker at the left edge to the full
        // colour at the right edge.
        return new GradientPaint(0.0f, size.height / 2, darken(result, 0.9f), size.width, size.height / 2, result);
    }

    public static Paint scrollPaint(Color color, Dimension size) {
        Color result = hasOverrideProperty() ? new Color(color.getRed(), color.getGreen(), color.getBlue(), 96) : color;
        if (pixelDepth() < 16) {
            return darken(result, 0.95f);
        }
        // Same rules as tabPaint, but vertical, from 8% darker at the top to the full colour at
        // the bottom.
        return new GradientPaint(size.width / 2, 0.0f, darken(result, 0.92f), size.width / 2, size.height, result);
    }

    public static boolean isThemed() {
        boolean isThemed = false;
        // True only under the Windows look and feel when the desktop property named by
        // propertyNames[1] is true and the system property named by propertyNames[2] is unset. A
        // missing desktop property counts as false.
        if (UIManager.getLookAndFeel() instanceof WindowsLookAndFeel) {
            Boolean xpStyle = (Boolean) Toolkit.getDefaultToolkit().getDesktopProperty(propertyNames[1]);
            if (xpStyle == null)
                xpStyle = Boolean.FALSE;
            if (xpStyle)
                isThemed = AccessController.doPrivileged(new GetPropertyAction(propertyNames[2])) == null;
        }
        return isThemed;
    }

    public static boolean hasOverrideProperty() {
        // True whenever the system property named by propertyNames[0] is set to any value.
        return System.getProperty(propertyNames[0]) != null;
    }

    public static int pixelDepth() {
        // Bits per pixel of the default toolkit's colour model; the paint methods treat anything
        // under 16 as too few for gradients.
        return Toolkit.getDefaultToolkit().getColorModel().getPixelSize();
    }

    public static void paintRoundedTop(Graphics2D graphics2D, Color color, Rectangle rect, int radius) {
        // The two hints and the clip are saved here and restored at the end, so the caller's
        // Graphics2D comes back as it was apart from its paint.
        Object savedRenderingHint = graphics2D.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        Object savedRenderImpl = graphics2D.getRenderingHint(RenderingHints.KEY_RENDERING);
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        Shape savedClip = graphics2D.getClip();
        if (radius > 0)
            graphics2D.clip(new RoundRectangle2D.Float(rect.x, rect.y, rect.width, rect.height, 2 * radius, 2 * radius));
        Color topLight = lighten(color, 0.92);
        Color topShade = darken(color, 0.95);
        graphics2D.setPaint(verticalGradient(darken(topShade, 0.8), Color.WHITE, rect.getSize()));
        // The lower part is drawn first, starting 4 pixels above the middle so it overlaps the
        // upper part, with a full-height gradient from a dark shade to white.
        graphics2D.fillRect(rect.x, rect.y + rect.height / 2 - 4, rect.width, rect.height);
        graphics2D.setPaint(verticalGradient(Color.WHITE, darken(topLight, 0.8), rect.getSize()));
        // The upper part is drawn over it, starting 10 pixels above rect and ending at the middle.
        // Its own top corners fall outside rect, so only its bottom arcs show, and it is one pixel
        // wider so its right edge reaches the clip.
        graphics2D.fillRoundRect(rect.x, rect.y - 10, rect.width + 1, rect.height / 2 + 10, 10, 10);
        graphics2D.setClip(savedClip);
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, savedRenderingHint);
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, savedRenderImpl);
        // When SettingsPanel.mode is nonzero each call flips DocumentState.flag, which
        // HyperlinkHandler reads while firing events, setting the cursor and searching for links.
        if (SettingsPanel.mode != 0)
            DocumentState.flag = !DocumentState.flag;
    }

    public static void paintRoundedBody(Graphics2D graphics2D, Color color, Rectangle rect, int radius) {
        Object savedRenderingHint = graphics2D.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        Object savedRenderImpl = graphics2D.getRenderingHint(RenderingHints.KEY_RENDERING);
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        Shape savedClip = graphics2D.getClip();
        if (radius > 0)
            graphics2D.clip(new RoundRectangle2D.Float(rect.x, rect.y, rect.width, rect.height, 2 * radius, 2 * radius));
        Color basic = darken(color, 0.99);
        // Base fill from a much lighter top to a colour 15% darker at the bottom; a channel of 70
        // in basic becomes 200 at the top (70 / 0.35).
        graphics2D.setPaint(verticalGradient(lighten(basic, 0.35), darken(basic, 0.85), rect.getSize()));
        graphics2D.fillRect(rect.x, rect.y, rect.width, rect.height);
        // A faint white sheen (alpha 24 of 255) covers the upper half, then an even fainter
        // 2-pixel band straddles the middle line.
        graphics2D.setPaint(new Color(250, 255, 255, 24));
        graphics2D.fillRect(rect.x, rect.y, rect.width, rect.height / 2);
        graphics2D.setPaint(new Color(250, 255, 255, 4));
        graphics2D.fillRect(rect.x, rect.y + rect.height / 2 - 1, rect.width, 2);
        graphics2D.setClip(savedClip);
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, savedRenderingHint);
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, savedRenderImpl);
    }

    public static void paintRoundedFill(Graphics2D graphics2D, Color color, Rectangle rect, int radius) {
        Object savedRenderingHint = graphics2D.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        Object savedRenderImpl = graphics2D.getRenderingHint(RenderingHints.KEY_RENDERING);
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        Shape savedClip = graphics2D.getClip();
        if (radius > 0)
            graphics2D.clip(new RoundRectangle2D.Float(rect.x, rect.y, rect.width, rect.height, 2 * radius, 2 * radius));
        // Uses the same light-to-dark pair as hoverPaint, but always as a gradient, even on
        // low-depth screens and under the override property.
        graphics2D.setPaint(verticalGradient(lighten(color, 0.97), darken(color, 0.9), rect.getSize()));
        graphics2D.fill(rect);
        graphics2D.setClip(savedClip);
        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, savedRenderingHint);
        graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, savedRenderImpl);
    }

    // Decodes an obfuscated string constant by XOR with a rotating five-value key.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 3;
                    break;
                case 1:
                    key = 73;
                    break;
                case 2:
                    key = 111;
                    break;
                case 3:
                    key = 72;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    static {
        // Index 0 names the override system property read by hasOverrideProperty; index 1 names
        // the desktop property and index 2 the system property that isThemed checks.
        String[] names = new String[3];
        names[0] = decode("");
        names[1] = decode("");
        names[2] = decode("");
        propertyNames = names;
    }
}
