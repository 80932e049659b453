package com.google.android.gms.internal.mlkit_vision_object_detection_custom;

import com.zalrotix.administrative.commands.CleanTorns;
import com.zalrotix.administrative.commands.DeferredAuthorizationLogs;
import com.zalrotix.administrative.commands.FileManagement;
import com.zalrotix.administrative.commands.GetConfList;
import com.zalrotix.administrative.commands.GetDateTime;
import com.zalrotix.administrative.commands.GetEmvTag;
import com.zalrotix.administrative.commands.GetFirmwareVersion;
import com.zalrotix.administrative.commands.GetKernelInfos;
import com.zalrotix.administrative.commands.GetTerminalConfig;
import com.zalrotix.administrative.commands.Ping;
import com.zalrotix.administrative.commands.Reset;
import com.zalrotix.administrative.commands.ResetTransactionLogs;
import com.zalrotix.administrative.commands.SendFile;
import com.zalrotix.administrative.commands.SetDateTime;
import com.zalrotix.administrative.commands.SetEmvTags;
import com.zalrotix.administrative.commands.SetKernelInfo;
import com.zalrotix.softpos.AmountCommand;
import com.zalrotix.softpos.Command;
import com.zalrotix.softpos.CommandFactory;
import com.zalrotix.softpos.CommandParams;
import com.zalrotix.softpos.ConfigCommand;
import com.zalrotix.softpos.CryptogramCommand;
import com.zalrotix.softpos.FlagCommand;
import com.zalrotix.softpos.FlagsCommand;
import com.zalrotix.softpos.FrameCommand;
import com.zalrotix.softpos.GetAppInfoCommand;
import com.zalrotix.softpos.GetDataCommand;
import com.zalrotix.softpos.ProcessCommand;
import com.zalrotix.softpos.ResponseCommand;
import com.zalrotix.softpos.SecureCommand;
import com.zalrotix.softpos.StatusCommand;
import com.zalrotix.softpos.TlvDataCommand;

/**
 * The command factories of the payment SDK's command classes, one per index: each rebuilds its
 * command from received command data. The library name the callers pass is not needed here.
 */
public class a_2 implements CommandFactory {
    private final int index;

    protected a_2(int index) {
        this.index = index;
    }

    public static a_2 i(String library, int index) {
        return new a_2(index);
    }

    @Override
    public Command create(CommandParams data) {
        switch (index) {
            case 0: return CleanTorns.fromApdu(data);
            case 1: return DeferredAuthorizationLogs.fromApdu(data);
            case 2: return FileManagement.fromApdu(data);
            case 3: return GetConfList.fromApdu(data);
            case 4: return GetDateTime.fromApdu(data);
            case 5: return GetEmvTag.fromApdu(data);
            case 6: return GetFirmwareVersion.fromApdu(data);
            case 7: return GetKernelInfos.fromApdu(data);
            case 8: return new GetTerminalConfig(data);
            case 9: return Ping.fromApdu(data);
            case 10: return Reset.fromApdu(data);
            case 11: return ResetTransactionLogs.fromApdu(data);
            case 12: return SendFile.fromApdu(data);
            case 13: return SetDateTime.fromApdu(data);
            case 14: return SetEmvTags.fromApdu(data);
            case 15: return SetKernelInfo.fromApdu(data);
            case 16: return GetDataCommand.fromApdu(data);
            case 17: return new ProcessCommand(data);
            case 18: return GetAppInfoCommand.fromApdu(data);
            case 19: return ConfigCommand.fromApdu(data);
            case 20: return FlagsCommand.create(data);
            case 22: return FrameCommand.fromFrame(data);
            case 23: return ResponseCommand.fromFrame(data);
            case 24: return new AmountCommand(data);
            case 25: return TlvDataCommand.of(data);
            case 26: return SecureCommand.of(data);
            case 27: return CryptogramCommand.fromCommandData(data);
            case 28: return StatusCommand.fromCommandData(data);
            case 29: return FlagCommand.fromCommandData(data);
            default: throw new IllegalArgumentException("no command factory " + index);
        }
    }
}
