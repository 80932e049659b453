// Stands in for the missing part of the bundled payment SDK: the factories of the settings (0) and info (1) commands.
package com.zalrotix.softpos;

public class DescriptorFactory implements CommandFactory {
    private final int index;

    public DescriptorFactory(int index) {
        this.index = index;
    }

    @Override
    public Command create(CommandParams data) {
        return index == 0 ? new SettingsCommand(data) : new InfoCommand(data);
    }
}
