package com.eldetec.digikhata.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.BluetoothPrinterManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Bluetooth printer picker. Lists the paired devices; the one tapped is saved as the printer
 * ("printer_mac_address"). With mode "print" the receipt text in "print_string" is then sent to it;
 * with mode "settings" the printer is only tested and saved.
 */
public class MainActivity extends ParentClass {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final ArrayList<BluetoothDevice> devices = new ArrayList<>();
    private String mode = "";
    private String printString = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mode = getIntent().getStringExtra("mode") == null ? "" : getIntent().getStringExtra("mode");
        printString = getIntent().getStringExtra("print_string") == null ? "" : getIntent().getStringExtra("print_string");

        ImageButton ibBack = findViewById(R.id.ibBack);
        ibBack.setOnClickListener(view -> finish());

        ListView listViewDevices = findViewById(R.id.listViewDevices);
        ArrayList<String> names = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && hasConnectPermission()) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                devices.add(device);
                names.add((device.getName() == null ? "" : device.getName()) + "\n" + device.getAddress());
            }
        }
        if (devices.isEmpty())
            Toast.makeText(this, "No paired printer found", Toast.LENGTH_SHORT).show();
        listViewDevices.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listViewDevices.setOnItemClickListener((parent, view, position, id) -> deviceSelected(devices.get(position)));
    }

    private boolean hasConnectPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    private void deviceSelected(BluetoothDevice device) {
        String address = device.getAddress();
        MyApplication.executorService.execute(() -> {
            boolean ok;
            if (mode.equals("print")) {
                ok = print(address, printString);
            } else {
                BluetoothPrinterManager manager = new BluetoothPrinterManager(this);
                ok = manager.connectToPrinter(address);
                manager.closeConnection();
            }
            boolean success = ok;
            runOnUiThread(() -> {
                if (success) {
                    SharedPreferenceClass.setValue("printer_mac_address", address);
                    SharedPreferenceClass.setValue("printer_name", device.getName() == null ? "" : device.getName());
                    Toast.makeText(this, mode.equals("print") ? "Printed" : "Printer saved", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(this, "Failed to connect to printer", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    private boolean print(String address, String text) {
        try {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            try (BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID)) {
                socket.connect();
                OutputStream out = socket.getOutputStream();
                out.write(text.getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
