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
 * The factories of the SoftPOS command classes: the factory of kind rebuilds command number kind
 * (each class passes its own number) from received parameters. i(library, kind) names the native
 * library the commands belong to. Not part of ML Kit.
 */
public class a_2 implements CommandFactory {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    public static CommandFactory i(String library, int kind) {
        return new a_2(kind);
    }

    @Override
    public Command create(CommandParams params) {
        return factory(kind).create(params);
    }

    private static CommandFactory factory(int kind) {
        switch (kind) {
            case 0: return CleanTorns::fromApdu;
            case 1: return DeferredAuthorizationLogs::fromApdu;
            case 2: return FileManagement::fromApdu;
            case 3: return GetConfList::fromApdu;
            case 4: return GetDateTime::fromApdu;
            case 5: return GetEmvTag::fromApdu;
            case 6: return GetFirmwareVersion::fromApdu;
            case 7: return GetKernelInfos::fromApdu;
            case 8: return GetTerminalConfig::new;
            case 9: return Ping::fromApdu;
            case 10: return Reset::fromApdu;
            case 11: return ResetTransactionLogs::fromApdu;
            case 12: return SendFile::fromApdu;
            case 13: return SetDateTime::fromApdu;
            case 14: return SetEmvTags::fromApdu;
            case 15: return SetKernelInfo::fromApdu;
            case 16: return GetDataCommand::fromApdu;
            case 17: return ProcessCommand::new;
            case 18: return GetAppInfoCommand::fromApdu;
            case 19: return ConfigCommand::fromApdu;
            case 20: return FlagsCommand::create;
            case 22: return FrameCommand::fromFrame;
            case 23: return ResponseCommand::fromFrame;
            case 24: return AmountCommand::new;
            case 25: return TlvDataCommand::of;
            case 26: return SecureCommand::of;
            case 27: return CryptogramCommand::fromCommandData;
            case 28: return StatusCommand::fromCommandData;
            case 29: return FlagCommand::fromCommandData;
            default: throw new IllegalArgumentException("no command factory " + kind);
        }
    }
}
