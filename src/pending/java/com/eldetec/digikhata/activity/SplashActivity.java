package com.eldetec.digikhata.activity;

import com.eldetec.digikhata.utilis.ParentClass;

public class SplashActivity extends ParentClass {
}
