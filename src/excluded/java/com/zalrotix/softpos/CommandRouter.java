package com.zalrotix.softpos;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommandRouter {
    static {
        System.loadLibrary("Softpos");
    }

    private static final Logger LOG = LoggerFactory.getLogger(CommandRouter.class);

    /**
     * The factories map.
     */
    private final HashMap<Integer, CommandFactory> factories = new HashMap<>();

    /**
     * The list of pending waits.
     */
    private final List<PendingWait> listeners = new LinkedList<>();

    /**
     * Removes a command listener.
     */
    private void removeListener(PendingWait listener) {
        // Removal takes the same lock as addListener and the snapshot in dispatch, so the snapshot
        // never sees the list mid-change.
        LOG.trace("Removed listener for cls: {}", listener.getType().getName());
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public static void addTo(List list, Object obj) {
        // Public wrapper around the private static native acileon(List, Object).
        acileon(list, obj);
    }

    /**
     * Waits for a command or packet of the given class.
     * @param clazz The expected class of the command or the packet.
     * @param timeout The maximum time to wait.
     * @param unit The time unit (e.g. seconds, milliseconds).
     * @param <T> The class type.
     * @return The command object or null if none was received.
     */
    public <T> T waitFor(Class<T> clazz, int timeout, TimeUnit unit) {
        // Only Command or Packet types are accepted, and anything else is refused before a
        // listener is registered.
        if (!Command.class.isAssignableFrom(clazz) &&
                !Packet.class.isAssignableFrom(clazz)) {
            // The argument is neither a Command nor a Packet class
            throw new IllegalArgumentException("Invalid class for waitFor()");
        }

        // One-slot holder filled by the listener. It is also the monitor that this thread waits
        // on.
        List<T> commandHolder = new ArrayList<>(1);
        // The timeout is handed to the listener in nanoseconds, so 2 SECONDS becomes
        // 2,000,000,000.
        PendingWait listener = new PendingWait(clazz, new ListCollector(commandHolder),
                unit.toNanos(timeout));

        try {
            synchronized (commandHolder) {
                addListener(listener);
                // This wait has no timeout of its own. It returns on notify, interrupt or a
                // spurious wake-up, and expiry is only noticed when dispatch runs.
                commandHolder.wait();
            }
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        } finally {
            // Runs on every exit, interrupt included, so the listener does not stay registered.
            removeListener(listener);
        }

        // An empty holder yields null.
        if (commandHolder.size() > 0) {
            return commandHolder.get(0);
        }

        return null;
    }

    /**
     * Adds a command listener.
     */
    private void addListener(PendingWait listener) {
        LOG.trace("Added listener for cls: {}", listener.getType().getName());
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public native void acileon();

    /**
     * Registers a new Command factory for the given command code.
     *
     * @param commandCode The command code
     * @param factory     The Command factory
     */
    public native void acileon(int commandCode, CommandFactory factory);

    /**
     * Creates a new command instance from the given apdu.
     */
    private native Command acileon(CommandParams apdu);

    /**
     * Listens for commands of all classes.
     * @param callback The callback.
     */
    public native void acileon(ResultCallback callback);

    /**
     * Adds the given listener for a class of command.
     * @param cmdClass  The class of command to listen for.
     * @param callback  The callback.
     */
    public native <T extends Command> void acileon(Class<T> cmdClass,
                                                  ResultCallback<T> callback);

    /**
     * Listens for commands of a certain class, with a timeout.
     * @param cmdClass  The class of command to listen for.
     * @param callback  The callback.
     */
    public native <T extends Command> void acileon(
            Class<T> cmdClass, ResultCallback<T> callback, int timeout, TimeUnit unit);

    /**
     * Listens for packets of a certain class.
     * @param packetClass The class of packet to listen for.
     * @param callback The callback.
     * @param <T> The packet class.
     */
    public native <T extends Packet> void aoleinc(Class<T> packetClass,
                                                        ResultCallback<T> callback);

    /**
     * Listens for packets of a certain class, with a timeout.
     * @param packetClass The class of packet to listen for.
     * @param callback The callback.
     * @param timeout The timeout.
     * @param unit The time unit.
     * @param <T> The class to wait for.
     */
    public native  <T extends Packet> void aoleinc(
            Class<T> packetClass, ResultCallback<T> callback, int timeout, TimeUnit unit);

    /**
     * Turns the packet into a command and hands it to all matching listeners.
     * @param packet The Packet to process.
     * @return  TRUE if the packet was used or is null, FALSE otherwise.
     */
    public boolean dispatch(Packet packet) {
        // A null packet is allowed: no command is built, expired listeners are still resolved, and
        // the method returns true.
        CommandParams apdu = packet != null ? packet.getApdu() : null;
        CommandFactory factory;
        Command command = null;
        // A code with no registered factory, or a factory that returns null, leaves command null.
        if (apdu != null && (factory = factories.get(apdu.getCode())) != null) {
            command = factory.create(apdu);
        }
        if (command != null) {
            packet.setCommand(command);
        }
        if (apdu != null && command == null) {
            LOG.warn("Received a command without matching class: {}, ignoring.",
                    Integer.toHexString(apdu.getCode()));
        }

        List<PendingWait> pending;
        synchronized (listeners) {
            // Iterates a copy, so listeners can be added or removed during delivery and the lock
            // is not held while callbacks run.
            pending = new ArrayList<>(listeners);
        }

        boolean used = false;
        for (PendingWait listener : pending) {
            // An expired listener is resolved with null and is never offered the packet.
            if (listener.isExpired()) {
                acileon(listener, null);
                continue;
            }
            // The packet is tried before its command, so a listener that matches both receives the
            // packet.
            if (listener.matches(packet)) {
                acileon(listener, packet);
            } else {
                if (!listener.matches(command)) {
                    continue;
                }
                acileon(listener, command);
            }
            // Every matching listener is resolved, not just the first one. Expired listeners do
            // not count as use.
            used = true;
        }

        // Returns false only for a non-null packet that no live listener took.
        if (packet != null && !used) {
            LOG.warn("The received frame has not been used: {}", packet);
            return false;
        }
        return true;
    }

    /**
     * Prepares the listener to be resolved with the given item.
     * @param listener    The PendingWait listener object.
     * @param item        The item for which the listener is being waited, the result.
     */
    private native void acileon(PendingWait listener, final Object item);

    private static native void acileon(List list, Object obj);
}
