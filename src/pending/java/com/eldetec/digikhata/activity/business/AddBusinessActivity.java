package com.eldetec.digikhata.activity.business;

import com.eldetec.digikhata.utilis.ParentClass;

public class AddBusinessActivity extends ParentClass {
}
