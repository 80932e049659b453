package com.eldetec.digikhata.activity.verification;

import com.eldetec.digikhata.utilis.ParentClass;

public class NewOTPActivity extends ParentClass {
}
