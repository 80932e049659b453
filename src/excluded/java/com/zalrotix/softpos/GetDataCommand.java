package com.zalrotix.softpos;

import com.zalrotix.softpos.CommandExecutor.Callback;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.a_2;

/**
 * GetData command.
 */
public class GetDataCommand extends Command implements Executable<byte[]> {
    /**
     * Command code of this request; fromApdu throws IllegalArgumentException for any other value.
     */
    public static final int COMMAND = 0x50;

    /**
     * Sub codes are written in decimal: SUB_CODE_16 is 0x10 and SUB_CODE_32 is 0x20.
     */
    private static final int SUB_CODE_16 = 16;
    private static final int SUB_CODE_17 = 17;
    private static final int SUB_CODE_18 = 18;
    private static final int SUB_CODE_19 = 19;
    private static final int SUB_CODE_32 = 32;

    public static final CommandFactory CONVERTER = a_2.i("Softpos", 16);

    /**
     * Sends the given sub code with an empty payload rather than a null one.
     */
    private GetDataCommand(int subCode) {
        super(COMMAND, subCode, new byte[0]);
    }

    /**
     * Builds command from APDU
     *
     * @param apdu APDU representing the command.
     * @return Resulting command.
     * @throws IllegalArgumentException when APDU has wrong command value.
     */
    public static GetDataCommand fromApdu(CommandParams apdu) {
        return new GetDataCommand(apdu);
    }

    private GetDataCommand(int subCode, byte[] data) {
        super(COMMAND, SUB_CODE_32, data);
    }

    /**
     * Rebuilds a command from a received APDU. The base constructor parses it before the command
     * value is compared with COMMAND.
     */
    private GetDataCommand(CommandParams apdu) {
        super(apdu);
        checkCommandValue(apdu, COMMAND);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public native String getCommandName();

    /**
     * Create a GetData Executor.
     *
     * @param channel Channel to connect to a reader.
     * @param callback Callback that extends the interface.
     * @return Executor
     */
    public static native Executor<GetDataCommand, byte[]> getExecutor(Channel channel, Callback callback, byte index, final boolean index2);

    /**
     * Create a GetData Executor.
     *
     * @param channel Channel to connect to a reader.
     * @param callback Callback that extends the interface.
     * @return Executor
     */
    public static native Executor<GetDataCommand, byte[]> getExecutor(Channel channel, Callback callback);

    /**
     * Create a GetData Executor.
     *
     * @param channel Channel to connect to a reader.
     * @param callback Callback that extends the interface.
     * @return Executor
     */
    public static native Executor<GetDataCommand, byte[]> getExecutorReset(Channel channel, Callback callback);

    /**
     * Create a GetData Executor.
     *
     * @param channel Channel to connect to a reader.
     * @param callback Callback that extends the interface.
     * @return Executor
     */
    public static native Executor<GetDataCommand, byte[]> getExecutorStatus(Channel channel, Callback callback);

    /**
     * Create a GetData Executor.
     *
     * @param channel Channel to connect to a reader.
     * @param callback Callback that extends the interface.
     * @return Executor
     */
    public static native Executor<GetDataCommand, byte[]> getExecutorAlt(Channel channel, Callback callback);

    /**
     * {@inheritDoc}
     */
    @Override
    public native byte[] getExecutionResult();
}
