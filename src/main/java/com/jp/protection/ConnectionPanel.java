package com.jp.protection;

import java.awt.BorderLayout;

import com.selbenor.ServerSettingsPanel;

import dev.ConnectionConfig;
import dev.SettingsPanel;

/**
 * A wizard page where the connection to the activation server is entered.
 * It can always be confirmed with OK, which runs the activation once the
 * entered settings are complete.
 */
public abstract class ConnectionPanel extends SettingsPanel {

    protected ServerSettingsPanel serverPanel = new ServerSettingsPanel();

    /**
     * The connection settings filled from the page
     */

    protected ConnectionConfig connectionConfig = new ConnectionConfig();

    public ConnectionPanel() {
        setName(getClass().getName());
        setLayout(new BorderLayout());
        add(serverPanel, BorderLayout.CENTER);
    }

    /**
     * Returns the connection settings as entered on the page.
     *
     * @return the connection settings as entered on the page
     */

    public ConnectionConfig getConnectionConfig() {
        serverPanel.saveTo(connectionConfig);

        return connectionConfig;

    }

    /**
     * Returns 1 if the entered settings are complete, otherwise 0.
     */

    public int getStatus() {

        return serverPanel.validateForm() ? 1 : 0;

    }

    public boolean isComplete() {

        return true;

    }
}
