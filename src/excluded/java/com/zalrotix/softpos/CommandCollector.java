/*
 * Routes six kinds of command (notify, flags, control, app info, device and reader) into native
 * code. Each handler field is a lambda bound to this instance that calls a static deliver method.
 * That method forwards to the private native acileon overload for the command's type. The
 * dispatcher and sender are fixed at construction. The display-entry and input-source lists start
 * empty, and no Java code here reads them.
 */
package com.zalrotix.softpos;

import java.util.LinkedList;
import java.util.List;

public class CommandCollector {

    // Members
    private final Sender sender;

    private final Dispatcher dispatcher;

    /**
     * Created empty for each collector; the reference is final, so the list object itself is never
     * replaced.
     */
    private final List<DisplayEntry> entries = new LinkedList<>();

    private final List<InputSource> inputs = new LinkedList<>();

    /**
     * Handing one of these fields to a caller lets it push commands into this collector without
     * access to the private native overloads. The six fields differ only in the command type they
     * accept.
     */
    private final Handler<NotifyCommand> notifyHandler = command -> deliverNotify(this, command);

    private final Handler<FlagsCommand> flagsHandler = command -> deliverFlags(this, command);

    private final Handler<ControlCommand> controlHandler = command -> deliverControl(this, command);

    private final Handler<GetAppInfoCommand> getAppInfoCommandHandler = command -> deliverAppInfo(this, command);

    private final Handler<DeviceCommand> deviceHandler = command -> deliverDevice(this, command);

    private final Handler<ReaderCommand> readerHandler = command -> deliverReader(this, command);

    static {
        // Runs once when the class is initialised, before any native method here can be called. If
        // the library cannot be found, class loading fails with UnsatisfiedLinkError.
        System.loadLibrary("Softpos");
    }

    /**
     * These static methods let the lambdas and outside callers reach the private overloads. The
     * overload called is chosen at compile time by the declared type of value, so each method must
     * keep its exact parameter type.
     */
    public static void deliverNotify(CommandCollector target, NotifyCommand value) {
        target.acileon(value);
    }

    public static void deliverFlags(CommandCollector target, FlagsCommand value) {
        target.acileon(value);
    }

    public static void deliverDevice(CommandCollector target, DeviceCommand value) {
        target.acileon(value);
    }

    public static void deliverControl(CommandCollector target, ControlCommand value) {
        target.acileon(value);
    }

    public static void deliverAppInfo(CommandCollector target, GetAppInfoCommand value) {
        target.acileon(value);
    }

    public static void deliverReader(CommandCollector target, ReaderCommand value) {
        target.acileon(value);
    }

    /**
     * Six private overloads share one name; Java picks among them by the argument's static type,
     * not its runtime type.
     */
    private native void acileon(FlagsCommand command);

    private native void acileon(ControlCommand command);

    private native void acileon(GetAppInfoCommand command);

    private native void acileon(DeviceCommand command);

    private native void acileon(ReaderCommand command);

    private native void acileon(NotifyCommand command);

    /**
     * Constructor
     *
     * @param dispatcher The Dispatcher.
     * @param sender     The Sender.
     */
    public CommandCollector(Dispatcher dispatcher, Sender sender) {
        // Both references are stored as given and never null-checked.
        this.dispatcher = dispatcher;
        this.sender = sender;
    }

    public native void acileon();

    /**
     * Adds an input.
     *
     * @param input The Input.
     */
    public native void acileon(final InputSource input);

    /**
     * Gets entries
     *
     * @return List of Entries
     */
    public native List<DisplayEntry> aoleinc();

    public native void noaceli();
}
