/*
 * Detects one specific USB device attached over OTG, asks the user for permission to use it, then
 * opens it and reads one bulk packet, showing the text in a toast. onCreate fetches UsbManager,
 * registers UsbDeviceReceiver and scans devices already attached; a match calls
 * requestUsbPermission, the system replies with the permission broadcast, and the receiver then
 * calls onUsbPermissionGranted, which runs setupDevice before readFromDevice. connection and the
 * endpoint fields keep the open device between these calls and onResume.
 */
package com.eldetec.digikhata.activity.home;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eldetec.digikhata.R;

import java.nio.ByteBuffer;

public class ScannerCheckActivity extends AppCompatActivity {
    /**
     * requestUsbPermission builds the same action string literally, so both must change together.
     */
    private static final String ACTION_USB_PERMISSION = "com.digikhata.USB_PERMISSION";
    private UsbDeviceConnection connection;
    private UsbEndpoint endpointIn;
    private UsbEndpoint endpointOut;
    private UsbDeviceReceiver usbDeviceReceiver;
    private UsbManager usbManager;

    /**
     * Receives broadcasts matching the filter from onCreate, which names only the permission
     * action.
     */
    public class UsbDeviceReceiver extends BroadcastReceiver {
        public UsbDeviceReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // "device" and "permission" are the extra keys UsbManager uses for the device and the
            // grant result.
            UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra("device");
            if (ScannerCheckActivity.ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    // A denied request or a missing device does nothing further.
                    if (intent.getBooleanExtra("permission", false)) {
                        if (usbDevice != null) {
                            checkIfNfcScanner(usbDevice);
                        }
                    }
                }
            } else if ("android.hardware.usb.action.USB_DEVICE_ATTACHED".equals(action)) {
                requestUsbPermission(usbDevice);
            }
        }

        /**
         * Unlike the outer checkIfNfcScanner, this one runs after permission is granted: it shows
         * both ids and opens the device instead of asking again.
         */
        private void checkIfNfcScanner(UsbDevice usbDevice) {
            int vendorId = usbDevice.getVendorId();
            int productId = usbDevice.getProductId();
            Toast.makeText(ScannerCheckActivity.this, "vendorId: " + vendorId, Toast.LENGTH_SHORT).show();
            Toast.makeText(ScannerCheckActivity.this, "productId: " + productId, Toast.LENGTH_SHORT).show();
            // Both ids must match this one pair; any other device is only reported in the toasts.
            if (vendorId == 65535 && productId == 53) {
                Toast.makeText(ScannerCheckActivity.this, "NFC Scanner detected via OTG.", Toast.LENGTH_SHORT).show();
                ScannerCheckActivity.this.onUsbPermissionGranted(usbDevice);
            }
        }
    }

    private void checkConnectedUsbDevices() {
        // Asks the system for UsbManager again instead of using the field; every attached device
        // is checked and each match gets its own permission request.
        for (UsbDevice device : ((UsbManager) getSystemService(Context.USB_SERVICE)).getDeviceList().values()) {
            if (device != null) {
                checkIfNfcScanner(device);
            }
        }
    }

    private void checkIfNfcScanner(UsbDevice usbDevice) {
        int vendorId = usbDevice.getVendorId();
        int productId = usbDevice.getProductId();
        if (vendorId == 65535 && productId == 53) {
            Toast.makeText(this, "NFC Scanner detected via OTG.", Toast.LENGTH_SHORT).show();
            requestUsbPermission(usbDevice);
        }
    }

    private void setupDevice(UsbDevice usbDevice) {
        // Only interface 0 is used; when openDevice returns null the endpoint fields keep their
        // earlier values.
        UsbInterface usbInterface = usbDevice.getInterface(0);
        this.connection = this.usbManager.openDevice(usbDevice);
        if (this.connection == null) {
            return;
        }
        // The true flag forces the kernel driver off the interface so bulk transfers reach the
        // app.
        this.connection.claimInterface(usbInterface, true);
        // Only bulk endpoints are kept; if several share a direction, the last one found wins.
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    this.endpointIn = endpoint;
                } else if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    this.endpointOut = endpoint;
                }
            }
        }
    }

    private void readFromDevice() {
        if (this.connection != null && this.endpointIn != null) {
            // The buffer holds one max-size packet; bulkTransfer blocks up to 1000 ms and returns
            // the byte count or a negative value on failure, so only positive counts are decoded,
            // using the default charset.
            ByteBuffer buffer = ByteBuffer.allocate(this.endpointIn.getMaxPacketSize());
            int bulkTransfer = this.connection.bulkTransfer(this.endpointIn, buffer.array(), buffer.capacity(), 1000);
            if (bulkTransfer > 0) {
                String str = new String(buffer.array(), 0, bulkTransfer);
                System.out.println("Data read from NFC scanner: ".concat(str));
                Toast.makeText(this, "Data: ".concat(str), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void requestUsbPermission(UsbDevice usbDevice) {
        // setPackage keeps the broadcast inside this app, and FLAG_MUTABLE lets the system add the
        // device and grant extras to the intent.
        this.usbManager.requestPermission(usbDevice, PendingIntent.getBroadcast(this, 0, new Intent("com.digikhata.USB_PERMISSION").setPackage(getPackageName()), PendingIntent.FLAG_MUTABLE));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // usbManager must be set before checkConnectedUsbDevices, since a match calls
        // requestUsbPermission on this field.
        this.usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        this.usbDeviceReceiver = new UsbDeviceReceiver();
        // From API 33 a receiver for a non-system broadcast has to declare whether it is exported;
        // here it is registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.usbDeviceReceiver, new IntentFilter(ACTION_USB_PERMISSION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.usbDeviceReceiver, new IntentFilter(ACTION_USB_PERMISSION));
        }
        checkConnectedUsbDevices();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(this.usbDeviceReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads again on each resume once a device has been set up.
        if (this.connection != null && this.endpointIn != null) {
            readFromDevice();
        }
    }

    public void onUsbPermissionGranted(UsbDevice usbDevice) {
        setupDevice(usbDevice);
        readFromDevice();
    }
}
