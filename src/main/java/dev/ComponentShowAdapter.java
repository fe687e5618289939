/*
 * Tracks which settings panel the wizard is showing: when a panel appears it becomes the owner's
 * model, takes the previous panel's name as its title only after a navigation, then the window is
 * re-packed and the buttons refreshed.
 */
package dev;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Separate type as it accesses WizardDialog's properties.
 */
class ComponentShowAdapter extends ComponentAdapter {

    private final WizardDialog owner;

    ComponentShowAdapter(WizardDialog wizardDialog) {
        owner = wizardDialog;
    }

    public void componentShown(ComponentEvent e) {

        boolean wasGoback = WizardDialog.navigationFlag;

        SettingsPanel prev = owner.model;
        // The shown component must be a SettingsPanel, or the cast throws.
        owner.model = (SettingsPanel) e.getComponent();

		owner.model.updateTitle((prev !=null && owner.navigated)? prev.getName():null);

        // Reset the flag ready for next navigation
        owner.navigated = false;

        owner.packWindow();

        owner.updateButtons();

        // In a non-zero mode the shared flag is set to the opposite of the value read on entry.
        if (SettingsPanel.mode != 0)
            WizardDialog.navigationFlag = !wasGoback;
    }
}
