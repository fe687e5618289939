package com.jp.protection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ElementNode implements Comparable, Serializable {

    public static final long serialVersionUID = 1;
    protected String value;
    protected String name;
    protected int depth = 0;
    protected List children = new ArrayList();

    public static final int NONE = 0x0;

    static {
        unnamedLabel = new String(decodeChars("")).intern();
    }

    public ElementNode(String value) {
        super();

        this.value = value;
    }

    public String getValue() {

        return value;

    }

    public void setValue(String value) {

        this.value = value;

    }

    public int getDepth() {

        return depth;

    }

    protected void setDepth(int depth) {
        this.depth = depth;

    }

    public String getName() {

        return name;

    }

    public void setName(String name) {

        this.name = name;

    }

    public List getChildren() {

        return children;

    }

    public int compareTo(Object other) {

        return getName().compareTo(((ElementNode) other).getName());

    }

    /**
     * Returns a copy of this node whose children are copied for the
     * given file.
     */


    public ElementNode copyWith(ProtectedFile file) {
        ElementNode node = new ElementNode();

        node.setValue(value);
        node.setName(name);
        node.setDepth(depth);

        for (ElementItem child : (List<ElementItem>) children) {
            node.getChildren().add(child.copyWith(file));
            if (ProtectedFile.mode != 0) {
                break;
            }
        }
        return node;

    }

    /**
     * @see ElementNode#copyWith
     */


    public ElementNode() {
        super();


    }

    /**
     * Returns the name, or a default label followed by the value.
     *
     * @return the name or the default label
     */

    public String toString() {
        String result;
        if (name != null) {
            result = name;
            if (ProtectedFile.mode == 0) {
                return result;
            }
        }
        result = unnamedLabel;

        if (value != null) {

            result += (new StringBuffer()).append("(").append(value).append(")").toString();

        }
        return result;
    }

    /**
     * Returns <code>true</code> if this node and the specified node
     * have the same value.
     *
     * @param object the node to compare this node with
     */

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ElementNode)) {
            return false;
        }

        ElementNode other = (ElementNode) object;

        if (value == other.getValue()) {
            return true;
        }

        return value != null ? value.equals(other.getValue()) : other.getValue().equals(value);

    }

    /**
     * Returns the hash code of the value, so that equal nodes have equal
     * hash codes.
     */

    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    /**
     * Returns the <code>index</code>-th child of this node.
     *
     * @param index the index of the child to return
     * @return the <code>index</code>-th child of this node
     */

    public ElementItem getChild(int index) {
        return (ElementItem) children.get(index);

    }

    /**
     * Returns the child with the specified name.
     *
     * @param name the name of the child to return
     * @return the child with the specified name, or <code>null</code>
     */

    public ElementItem findChildByName(String name) {
        ElementItem result = null;

        for (int i = 0; i < children.size(); i++) {
            ElementItem child = (ElementItem) children.get(i);
            if (child.getName().equals(name)) {
                result = child;
                break;
            }
        }

        return result;

    }

    private static String unnamedLabel;

    /**
     * Decodes the specified string with a five-character key.
     *
     * @param s the encoded string
     * @return the decoded character array
     */
    private static char[] decodeChars(String s) {
        char[] ac = s.toCharArray();
        int offset = 0;
        do {
            int keyChar;
            switch (offset % 5) {
                case 0:
                    keyChar = 78;
                    break;
                case 1:
                    keyChar = 126;
                    break;
                case 2:
                    keyChar = 90;
                    break;
                case 3:
                    keyChar = 105;
                    break;
                default:
                    keyChar = 49;
            }
            ac[offset] ^= keyChar;
            offset++;
        } while (offset < ac.length);
        return ac;
    }
}
