package com.zalrotix.softpos;

/**
 * Provides the result of a command execution.
 *
 * @param <T> Result type
 */
public interface ResultProvider<T> {
    /**
     * Any Exception may escape; CommandExecutor requires its command to implement this.
     */
    T getExecutionResult() throws Exception;
}
