/*
 * Opens an RFCOMM connection to a Bluetooth device by MAC address using the Serial Port Profile
 * UUID, and keeps at most one socket in the instance. connectToPrinter checks the connect
 * permission, closes any earlier socket, then creates and connects a new one. closeConnection
 * releases the socket. Failures show up as a false return, plus a short toast for I/O errors.
 */
package com.eldetec.digikhata.utilis;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.UUID;

public class BluetoothPrinterManager {

    private Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothDevice mBluetoothDevice;
    private BluetoothSocket mBluetoothSocket;
    private UUID mUUID;

    public BluetoothPrinterManager(Context context) {
        // Serial Port Profile service UUID; connect fails with IOException unless the remote
        // device offers this service.
        mUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"); // Standard SPP UUID
        mContext = context;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    }

    private void showToast(String message) {

        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public void closeConnection() {
        if (mBluetoothSocket != null) {
            try {
                mBluetoothSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean connectToPrinter(String deviceAddress) {
        try {
            // Without BLUETOOTH_CONNECT granted, it returns false quietly, with no toast.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }


            mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(deviceAddress);
            // The previous socket is closed before the field is overwritten, so the old connection
            // is not left open.
            closeConnection();
            mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(mUUID);
            // Blocks the calling thread until the link is up or an IOException is thrown.
            mBluetoothSocket.connect();

            return true; // Connection successful
        } catch (IOException e) {
            e.printStackTrace();
            showToast("Failed to connect to printer");
            return false; // Connection failed
        }
    }
}
