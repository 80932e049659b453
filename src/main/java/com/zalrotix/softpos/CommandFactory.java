/*
 * Functional interface that builds a Command from CommandParams, given as constructor or method
 * references such as ReadDataCommand::new.
 */
package com.zalrotix.softpos;

public interface CommandFactory {
    Command create(CommandParams commandData);
}
