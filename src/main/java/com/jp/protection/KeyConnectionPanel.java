package com.jp.protection;

/**
 * The connection settings used by {@link ActivationDialog#activateSilently()}.
 */

public class KeyConnectionPanel extends ConnectionPanel {

    /**
     * The page offers no Next: it is confirmed with OK.
     */

    public boolean isApplicable() {

        return false;

    }
}
