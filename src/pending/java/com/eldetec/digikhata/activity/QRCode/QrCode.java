package com.eldetec.digikhata.activity.QRCode;

import com.eldetec.digikhata.utilis.ParentClass;

public class QrCode extends ParentClass {
}
